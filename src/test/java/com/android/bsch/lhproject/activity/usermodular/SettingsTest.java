/*
 * Drives the settings screens of an account that logs in by sms code, then checks both the screens
 * and what the server has stored. The @Before method fills in the sms log-in screen with codes
 * captured through printed, so each test starts with a token and id held by SharedPreferenceUtil.
 * Each test starts SettingActivity and follows the started intent into the next screen. It
 * confirms the result with direct API calls: one helper reads the stored email, the other tries a
 * log-in with a given password.
 */
package com.android.bsch.lhproject.activity.usermodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.BindEmailActivity;
import com.android.bsch.lhproject.activity.PassawadSetingActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Settings of the service-provider ("business") account, logged in by sms code: bind an email, change the log-in password. */
public class SettingsTest extends ServerTest {
    /**
     * The account used by every log-in in this class, both on screen and in the direct newLogin
     * call.
     */
    private static final String PHONE = "13800138001";

    @Before
    public void logInBySms() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class).putExtra("EXIT", "exit");
        // A one-element array, because the lambda passed to printed cannot assign a local
        // variable; the built activity is read back from slot 0.
        LoginPhoneActivity[] p = new LoginPhoneActivity[1];
        String picture = printed("picture code for", () -> p[0] = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get());
        // The picture code belongs to the session the screen opens, so typing waits until the
        // activity holds a session cookie.
        waitFor(() -> ReflectionHelpers.getField(p[0], "sessionCookie") != null);
        type(p[0], R.id.phone, PHONE);
        type(p[0], R.id.code, picture);
        type(p[0], R.id.edit_code, printed("sms to " + PHONE, () -> click(p[0], R.id.register_time_bt)));
        // The send button is disabled once the sms request goes through, so its state shows the
        // code was sent before log-in is clicked.
        waitFor(() -> !p[0].findViewById(R.id.register_time_bt).isEnabled());
        click(p[0], R.id.id_login_bt);
        // The log-in screen finishing is the signal that log-in succeeded and the token and id are
        // stored.
        waitFor(p[0]::isFinishing);
    }

    @Test
    public void emailIsBoundByTheMailedCodeOnly() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("FLAG", "user")).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.passdward).getVisibility());
        click(settings, R.id.bind_email);
        Intent toBind = shadowOf(settings).getNextStartedActivity();
        BindEmailActivity a = Robolectric.buildActivity(BindEmailActivity.class, toBind).setup().get();
        // This address has no top-level domain, so the format check refuses it with a toast and no
        // code is requested.
        type(a, R.id.email_edit, "shop01@example");
        click(a, R.id.btn_getCode);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        type(a, R.id.email_edit, "shop01@example.com");
        String code = printed("mail to shop01@example.com", () -> click(a, R.id.btn_getCode));
        // A code that must differ from the mailed one: if the mail carried 000000, 000001 is
        // typed, otherwise 000000.
        type(a, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        click(a, R.id.btn_bind_email);
        waitFor(() -> "绑定失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // storedEmail reads the email fresh from the server, so this proves the refused code bound
        // nothing.
        assertEquals("", storedEmail());

        // A second screen is built from the same intent and reuses the code already mailed,
        // because the first screen is left in its failed state.
        BindEmailActivity b = Robolectric.buildActivity(BindEmailActivity.class, toBind).setup().get();
        type(b, R.id.email_edit, "shop01@example.com");
        type(b, R.id.et_code, code);
        click(b, R.id.btn_bind_email);
        waitFor(b::isFinishing);
        assertEquals("shop01@example.com", storedEmail());
        SettingActivity back = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("FLAG", "user")).setup().get();
        assertEquals("shop01@example.com", text(back, R.id.tv_email));
    }

    @Test
    public void passwordChangesAfterTheOldOneIsTyped() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("FLAG", "user")).setup().get();
        click(settings, R.id.passdward);
        PassawadSetingActivity a = Robolectric.buildActivity(PassawadSetingActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        type(a, R.id.id_phonenumber_edit, "shop4321");
        type(a, R.id.pad_edit, "newpass99");
        type(a, R.id.register_confirm_pasd_edit, "newpass99");
        click(a, R.id.id_login_bt);
        // The screen refuses the wrong old password with a toast and stays open for the retry.
        assertEquals("旧密码输入不正确", ShadowToast.getTextOfLatestToast());
        type(a, R.id.id_phonenumber_edit, "shop1234");
        click(a, R.id.id_login_bt);
        waitFor(a::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Direct log-ins through the API show the server itself swapped the password, not only the
        // screen.
        assertEquals("error", login("shop1234").getStatus());
        assertEquals("success", login("newpass99").getStatus());
    }

    private static String storedEmail() throws Exception {
        // A synchronous call to the personal-center endpoint with the stored token and id; a null
        // body or user makes the test fail with an exception.
        return ApiService.newInstance().getApiInterface().presonalCenter(SharedPreferenceUtil.getInstance().getToken(),
                SharedPreferenceUtil.getInstance().getID(), "android", "1.0", "test").execute().body().getInfo().getUser().getEmail();
    }

    private static ResultModel<UserInfo> login(String password) throws Exception {
        // The password is sent as its MD5 hash; the assertions above expect the status "error" or
        // "success".
        return ApiService.newInstance().getApiInterface().newLogin("1", PHONE, MD5.getMd5Value(password), "", "", "android", "1.0", "test")
                .execute().body();
    }
}
