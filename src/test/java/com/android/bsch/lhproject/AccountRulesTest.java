/*
 * Robolectric tests on the ServerTest base. SettingActivity, opened with FLAG "user", serves as
 * the host activity for the login presenter, the sign-out popup and the verification presenter.
 * Each test collects the callbacks into a list and waits for it to fill before asserting.
 */
package com.android.bsch.lhproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import com.android.bsch.lhproject.activity.usermodular.SettingActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPresenterImpl;
import com.android.bsch.lhproject.activity.usermodular.login.LoginView;
import com.android.bsch.lhproject.interfaces.VerificationView;
import com.android.bsch.lhproject.model.Verification;
import com.android.bsch.lhproject.presenter.VerificationPresenterImpl;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The stored login as the app's code writes and reads it, the phone check and the sms code request. */
public class AccountRulesTest extends ServerTest {

    /**
     * This gives the presenters a live activity context.
     */
    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("FLAG", "user")).setup().get();
    }

    @Test
    public void loginIsSeenEverywhereAndSignOutWipesIt() throws Exception {
        SettingActivity activity = settings();
        // Callbacks arrive after the server replies, so they are recorded and the test waits until
        // one is present.
        final List<String> events = new ArrayList<>();
        new LoginPresenterImpl(activity, new LoginView() {
            public void validationError(String error) { events.add(error); }
            public void loginSuccess() { events.add("ok"); }
            public void loginError() { events.add("refused"); }
        }).doLogin("13800138000", "demo1234");
        waitFor(() -> !events.isEmpty());
        // Exactly one callback, the success one, must have fired.
        assertEquals("[ok]", events.toString());
        // A successful login must be visible alike through LoginCheck, BaseApplication and the
        // stored preferences.
        assertTrue(LoginCheck.checkLogin());
        assertEquals("1001", BaseApplication.getId());
        assertEquals("13800138000", BaseApplication.getUserName());
        assertEquals("13800138000", SharedPreferenceUtil.getInstance().getUserSharedPre("phone"));

        // Sign-out takes two steps: the button opens a popup window, and the row with the sign-out
        // text in it confirms.
        activity.findViewById(R.id.exit_login_bt).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
        menu.findViewsWithText(rows, "退出登录", android.view.View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        // Afterwards the id reads as an empty string, not null, and the screen starts the phone
        // login screen with EXIT "exit" and finishes.
        assertFalse(LoginCheck.checkLogin());
        assertEquals("", BaseApplication.getId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("exit", next.getStringExtra("EXIT"));
        assertTrue(activity.isFinishing());
    }

    /** The phone check registration rests on: a mobile number is 11 digits from 13 to 19. */
    @Test
    public void phoneNumbersAreCheckedAsRegistrationDoes() {
        // The three numbers are one valid number, one starting with 12, and one with only 10
        // digits.
        assertTrue(TextValidate.ValidatePhone("13800138000"));
        assertFalse(TextValidate.ValidatePhone("12800138000"));
        assertFalse(TextValidate.ValidatePhone("1380013800"));
    }

    @Test
    public void smsCodeIsAskedOnlyForAnElevenDigitNumber() throws Exception {
        final List<String> events = new ArrayList<>();
        VerificationPresenterImpl presenter = new VerificationPresenterImpl(settings(), new VerificationView() {
            public void onPhoneCode(Verification v) { events.add("code " + v.getCode().length()); }
            public void onEmailCode(Verification v) { events.add("mail"); }
            public void onVerificationError(String error) { events.add(error); }
        });
        // The 10-digit number is rejected synchronously; its error is asserted without waiting.
        presenter.doPhoneCode("1380013800");
        assertEquals("[请输入11位手机号]", events.toString());
        events.clear();
        presenter.doPhoneCode("13800138000");
        waitFor(() -> !events.isEmpty());
        // Only the length of the returned code, 6, is checked.
        assertEquals("[code 6]", events.toString());
    }
}
