package com.android.bsch.lhproject.activity.usermodular.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.ui.CityLinkageView;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Registration, reached from the log-in screen after a third-party sign-in, against the stand-in server. */
public class RegisterTest extends ServerTest {
    private static final String NEW_PHONE = "13911112222";

    @Test
    public void newPhoneRegistersAndThenLogsInByCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("EXIT", "exit")).setup().get();
        RegisterActivity a = fill(NEW_PHONE);
        type(a, R.id.register_code_edit, ReflectionHelpers.getField(a, "code"));
        click(a, R.id.id_login_bt);
        waitFor(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        String id = SharedPreferenceUtil.getInstance().getID();
        assertNotEquals("1001", id);
        assertFalse(SharedPreferenceUtil.getInstance().getToken().isEmpty());

        SharedPreferenceUtil.getInstance().saveId("");
        SharedPreferenceUtil.getInstance().saveToken("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class).putExtra("EXIT", "exit");
        LoginPhoneActivity[] p = new LoginPhoneActivity[1];
        String picture = printed("picture code for", () -> p[0] = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get());
        type(p[0], R.id.phone, NEW_PHONE);
        type(p[0], R.id.code, picture);
        type(p[0], R.id.edit_code, printed("sms to " + NEW_PHONE, () -> click(p[0], R.id.register_time_bt)));
        waitFor(() -> !p[0].findViewById(R.id.register_time_bt).isEnabled());
        click(p[0], R.id.id_login_bt);
        waitFor(p[0]::isFinishing);
        assertEquals(id, SharedPreferenceUtil.getInstance().getID());
    }

    @Test
    public void wrongCodeAndRegisteredPhoneAreRefused() throws Exception {
        RegisterActivity a = fill("13911113333");
        String sent = ReflectionHelpers.getField(a, "code");
        type(a, R.id.register_code_edit, sent.equals("000000") ? "000001" : "000000");
        click(a, R.id.id_login_bt);
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());

        a = fill("13800138000");
        type(a, R.id.register_code_edit, ReflectionHelpers.getField(a, "code"));
        click(a, R.id.id_login_bt);
        waitFor(() -> dialogText().contains("该手机号已注册"));
        assertFalse(a.isFinishing());
    }

    /** Opens the screen as LoginActivity does after a QQ sign-in, types the phone key by key, gets its sms code, fills the rest. */
    private static RegisterActivity fill(String phone) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("qq_id", "qq-" + phone).putExtra("wx_id", "").putExtra("xl_id", "");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        for (int i = 1; i <= phone.length(); i++) {
            type(a, R.id.id_phonenumber_edit, phone.substring(0, i));
        }
        printed("sms to " + phone, () -> click(a, R.id.register_time_bt));
        waitFor(() -> ReflectionHelpers.getField(a, "code") != null);
        type(a, R.id.pad_edit, "pass1234");
        type(a, R.id.register_confirm_pasd_edit, "pass1234");
        ((CityLinkageView) a.findViewById(R.id.city_linkage)).setmCurrentProviceName("北京市", "北京市", "朝阳区");
        click(a, R.id.agreement_linear);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        return a;
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }
}
