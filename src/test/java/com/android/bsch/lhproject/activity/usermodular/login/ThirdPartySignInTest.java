/*
 * Drives one device identity through the QQ and Weibo paths with Robolectric, against the server
 * the tests talk to. The first test chains three phases that share the id saved in
 * SharedPreferenceUtil. A QQ tap on the log-in screen with no linked account starts
 * RegisterActivity with a qq_id, and the filled form registers and finishes. After each logOut,
 * first the typed phone and password and then the QQ tap must sign back into that same id. The
 * second test binds and unbinds Weibo from EditUserInformationActivity and checks each state on
 * the profile the server returns.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.usermodular.EditUserInformationActivity;
import com.android.bsch.lhproject.activity.usermodular.register.RegisterActivity;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.ui.CityLinkageView;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Third-party sign-in (the stand-in's device identity): QQ on the log-in screen leads to registration, then the typed password or QQ logs in; the profile binds Weibo. */
public class ThirdPartySignInTest extends ServerTest {
    /**
     * Typed digit by digit during registration, then reused as the log-in name for the password
     * phase.
     */
    private static final String PHONE = "13911114444";

    @Test
    public void unknownQqIdRegistersAndThenTheTypedPasswordAndQqLogIn() throws Exception {
        LoginActivity login = open();
        click(login, R.id.image_qq_share);
        // The QTap answer is asynchronous, so the started activity is only peeked until it
        // appears, then consumed on the next line.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        // A non-empty qq_id shows the device's QQ identity was carried into registration; an
        // absent extra would make isEmpty throw and fail the test.
        assertFalse(toRegister.getStringExtra("qq_id").isEmpty());

        // Built from the very intent the log-in screen sent, so RegisterActivity receives the
        // qq_id extra.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        // Each prefix is typed in turn, from "1" up to all 11 digits, so the field sees the number
        // grow one digit at a time as from a keyboard.
        for (int i = 1; i <= PHONE.length(); i++) {
            type(a, R.id.id_phonenumber_edit, PHONE.substring(0, i));
        }
        click(a, R.id.register_time_bt);
        // The verification code lands in the activity's private code field only after the server
        // answers, so it is polled by reflection and then typed back as the user would.
        waitFor(() -> ReflectionHelpers.getField(a, "code") != null);
        type(a, R.id.register_code_edit, ReflectionHelpers.getField(a, "code"));
        ((CityLinkageView) a.findViewById(R.id.city_linkage)).setmCurrentProviceName("北京市", "北京市", "朝阳区");
        click(a, R.id.agreement_linear);
        // The agree button belongs to the agreement dialog, not the activity layout, so it is
        // looked up on the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        type(a, R.id.pad_edit, "mypass88");
        // The confirmation differs by one character, so the next submit must stop at the toast for
        // differing passwords and leave the screen open.
        type(a, R.id.register_confirm_pasd_edit, "mypass89");
        click(a, R.id.id_login_bt);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.register_confirm_pasd_edit, "mypass88");
        click(a, R.id.id_login_bt);
        // Registration ends by finishing the screen; the id it stores is kept to compare with both
        // later log-ins.
        waitFor(a::isFinishing);
        String id = SharedPreferenceUtil.getInstance().getID();

        // Clearing id and token makes the next LoginActivity start as for a signed-out user.
        logOut();
        LoginActivity again = open();
        type(again, R.id.id_phonenumber_edit, PHONE);
        type(again, R.id.pad_edit, "mypass88");
        click(again, R.id.id_login_bt);
        waitFor(again::isFinishing);
        // The password log-in must restore the very account id that registration created.
        assertEquals(id, SharedPreferenceUtil.getInstance().getID());

        logOut();
        LoginActivity byQq = open();
        click(byQq, R.id.image_qq_share);
        // Now that the QQ identity is linked, the same tap logs in directly and finishes instead
        // of opening registration.
        waitFor(byQq::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(byQq).getNextStartedActivity().getComponent().getClassName());
        assertEquals(id, SharedPreferenceUtil.getInstance().getID());
        assertFalse(SharedPreferenceUtil.getInstance().getToken().isEmpty());
    }

    /**
     * The most recently shown dialog; throws IndexOutOfBoundsException if no dialog has been shown
     * yet.
     */
    private static Dialog last() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.get(shown.size() - 1);
    }

    /** The profile binds the device's Weibo identity and unbinds it again (its rows follow the answers). */
    @Test
    public void weiboIsBoundAndUnboundFromTheProfile() throws Exception {
        logIn();
        EditUserInformationActivity a = Robolectric.buildActivity(EditUserInformationActivity.class).setup().get();
        // The Weibo row starts unbound, and its status text changes only once the server has
        // answered.
        waitFor(() -> "未绑定".equals(text(a, R.id.wb_status)));
        click(a, R.id.wb_layout);
        waitFor(() -> "解绑".equals(text(a, R.id.wb_status)));
        assertFalse(xlId().isEmpty());
        click(a, R.id.wb_layout);
        // Unbinding asks for confirmation first; the yes button is found by its text in the last
        // dialog's view tree.
        click(last().getWindow().getDecorView(), "是");
        waitFor(() -> "未绑定".equals(text(a, R.id.wb_status)));
        // After unbinding, the server's profile must carry an empty xl_id rather than the bound
        // one.
        assertEquals("", xlId());
    }

    /**
     * Reads xl_id from a fresh profile request with the saved token and id, so the check reflects
     * the server rather than the screen; a failed call has a null body and this throws.
     */
    private static String xlId() throws Exception {
        return ApiService.newInstance().getApiInterface().personalInfo(SharedPreferenceUtil.getInstance().getToken(),
                SharedPreferenceUtil.getInstance().getID(), "android", "1.0", "test").execute().body().getInfo().getXl_id();
    }

    /** Clicks the view under root that shows text. */
    private static void click(View root, String text) {
        // Depth-first over the whole tree: every matching TextView is clicked, not just the first,
        // and Buttons match too since Button extends TextView.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    private static LoginActivity open() {
        // setup() runs the activity through create, start and resume, so its buttons can be
        // clicked at once.
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("EXIT", "exit")).setup().get();
    }

    /**
     * Saved as empty strings, not removed, so both stores read back empty.
     */
    private static void logOut() {
        SharedPreferenceUtil.getInstance().saveId("");
        SharedPreferenceUtil.getInstance().saveToken("");
    }
}
