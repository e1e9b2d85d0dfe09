/*
 * Robolectric tests that drive the login, phone-code login and forgotten-password screens through
 * their views. Helpers type into fields and click buttons, and the tests wait on asynchronous
 * results such as the screen finishing or a dialog's text. The string printed() returns for a
 * given prefix, while its action runs, is typed as the picture code or the sms code.
 */
package com.android.bsch.lhproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.usermodular.forgetpassword.ForgetPasswordActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.utils.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Log-in by password and by sms code, and a new password by sms code, against the stand-in server. */
public class LoginTest extends ServerTest {
    /**
     * This is the account the tests log in as; its stored id must come out as 1001.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void passwordLogInStoresTheUserAndOpensHome() throws Exception {
        LoginActivity a = passwordLogIn(PHONE, "demo1234");
        // The screen finishes on success; the stored id and token and the started home screen with
        // its HOME_FLAG extra are then checked.
        waitFor(a::isFinishing);
        assertEquals("1001", SharedPreferenceUtil.getInstance().getID());
        assertFalse(SharedPreferenceUtil.getInstance().getToken().isEmpty());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HOME_FLAG", next.getStringExtra("HOME_FLAG"));
    }

    @Test
    public void wrongPasswordAndUnknownUserAreRefused() throws Exception {
        // Each case holds the phone, the password, and the text the error dialog must show.
        String[][] cases = {{PHONE, "demo12345", "用户名或密码错误"}, {"13900000000", "demo1234", "该用户不存在"}};
        for (String[] c : cases) {
            LoginActivity a = passwordLogIn(c[0], c[1]);
            // The refusal appears in a dialog, while the screen stays open and starts nothing.
            waitFor(() -> dialogText().contains(c[2]));
            assertFalse(a.isFinishing());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        // Neither refusal may leave a token or id stored.
        assertEquals("", SharedPreferenceUtil.getInstance().getToken());
        assertEquals("", SharedPreferenceUtil.getInstance().getID());
    }

    /** MainActivity sends a logged-out user here: picture code, then the sms code, then log-in. */
    @Test
    public void phoneCodeLogIn() throws Exception {
        // EXIT "exit" is the extra that the sign-out in SettingActivity sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class).putExtra("EXIT", "exit");
        LoginPhoneActivity[] a = new LoginPhoneActivity[1];
        // Opening the screen loads the picture code, and the text printed for it is what gets
        // typed into the code field.
        String picture = printed("picture code for", () -> a[0] = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get());
        // The sms request depends on the picture's session, so the test waits until the screen
        // holds its cookie.
        waitFor(() -> ReflectionHelpers.getField(a[0], "sessionCookie") != null);
        type(a[0], R.id.phone, PHONE);
        type(a[0], R.id.code, picture);
        String sms = printed("sms to " + PHONE, () -> click(a[0], R.id.register_time_bt));
        // The sms button is disabled once the code is sent.
        waitFor(() -> !a[0].findViewById(R.id.register_time_bt).isEnabled());

        // This code always differs from the real one: 000001 when the real code is 000000,
        // otherwise 000000.
        type(a[0], R.id.edit_code, sms.equals("000000") ? "000001" : "000000");
        click(a[0], R.id.id_login_bt);
        // The wrong code is refused at once, without storing a token.
        assertTrue(dialogText().contains("验证码错误"));
        assertEquals("", SharedPreferenceUtil.getInstance().getToken());

        type(a[0], R.id.edit_code, sms);
        click(a[0], R.id.id_login_bt);
        waitFor(a[0]::isFinishing);
        assertEquals("1001", SharedPreferenceUtil.getInstance().getID());
        assertFalse(SharedPreferenceUtil.getInstance().getToken().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(a[0]).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tap on the picture shows a new one: its code, typed, sends the sms (the server matches it in the picture's session). */
    @Test
    public void aNewPicturesCodeSendsTheSms() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class).putExtra("EXIT", "exit");
        LoginPhoneActivity[] a = new LoginPhoneActivity[1];
        printed("picture code for", () -> a[0] = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get());
        waitFor(() -> ReflectionHelpers.getField(a[0], "sessionCookie") != null);
        // The first session is kept so the test can tell when a tap on the picture has replaced
        // it.
        Object first = ReflectionHelpers.getField(a[0], "sessionCookie");
        String picture = printed("picture code for", () -> click(a[0], R.id.squared_img));
        // The new picture's code only matches in its own session, so the test waits for the cookie
        // to change before typing it.
        waitFor(() -> !first.equals(ReflectionHelpers.getField(a[0], "sessionCookie")));
        type(a[0], R.id.phone, PHONE);
        type(a[0], R.id.code, picture);
        printed("sms to " + PHONE, () -> click(a[0], R.id.register_time_bt));
        waitFor(() -> !a[0].findViewById(R.id.register_time_bt).isEnabled());
    }

    /** Forgotten password: a new one set by sms code works and the old one no longer does. */
    @Test
    public void forgetPasswordSetsANewPassword() throws Exception {
        // The finally block restores demo1234 so that the other tests can still log in with it.
        try {
            resetPassword("newpass99");
            waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
            // The old password must now be refused.
            passwordLogIn(PHONE, "demo1234");
            waitFor(() -> dialogText().contains("用户名或密码错误"));
            // The new password must log in and finish the screen.
            waitFor(passwordLogIn(PHONE, "newpass99")::isFinishing);
        } finally {
            resetPassword("demo1234");
        }
    }

    /** Opens the forget-password screen from the log-in screen and sets password by the sms code. */
    private static void resetPassword(String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_forget_password);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        type(a, R.id.forget_account, PHONE);
        String sms = printed("sms to " + PHONE, () -> click(a, R.id.forget_time_bt));
        waitFor(() -> !a.findViewById(R.id.forget_time_bt).isEnabled());
        type(a, R.id.forget_code, sms);
        type(a, R.id.forget_pw, password);
        type(a, R.id.forget_pw2, password);
        // A successful submit finishes the screen, which is what the wait below checks.
        click(a, R.id.forget_submit);
        waitFor(a::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.time)); // the code button's countdown ends
    }

    private static LoginActivity passwordLogIn(String user, String password) {
        // Each password login is opened with the same EXIT extra as after sign-out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("EXIT", "exit");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(a, R.id.id_phonenumber_edit, user);
        type(a, R.id.pad_edit, password);
        click(a, R.id.id_login_bt);
        return a;
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns all the text in the latest dialog, or an empty string when none has been shown,
        // so the contains() checks never meet null.
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }
}
