/*
 * Binds a QQ identity to a registered phone from the sms log-in screen, then shows that the same
 * identity logs in by itself. The first QQ log-in brings up a dialog asking for a phone.
 * Confirming it starts the binding screen, which uses a picture code and an sms code captured
 * through printed. After binding, logOut clears the stored id and token, and a second QQ log-in
 * must restore id 1001 without any dialog.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Third-party sign-in on the sms log-in screen (the stand-in's device identity), whose unbound id is bound to a phone. */
public class ThirdPartyBindingTest extends ServerTest {
    /** On the sms log-in screen an unbound QQ identity is bound to a registered phone, and then logs that user in. */
    @Test
    public void qqOnTheSmsScreenIsBoundToAPhoneAndThenLogsIn() throws Exception {
        LoginPhoneActivity p = Robolectric.buildActivity(LoginPhoneActivity.class, new Intent().putExtra("EXIT", "exit")).setup().get();
        click(p, R.id.qq_login);
        // The dialog list is checked for emptiness first because last() reads its final element
        // and would throw on an empty list.
        waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty() && texts(last().getWindow().getDecorView()).contains("请绑定手机号"));
        click(last().getWindow().getDecorView(), "确定");
        Intent toBind = shadowOf(p).getNextStartedActivity();
        assertEquals("qq_id", toBind.getStringExtra("TYPE"));
        ThirdPartyBindingActivity[] b = new ThirdPartyBindingActivity[1];
        // A one-element array lets the lambda hand back the activity that is built while the
        // picture code is printed.
        String picture = printed("picture code for", () -> b[0] = Robolectric.buildActivity(ThirdPartyBindingActivity.class, toBind).setup().get());
        waitFor(() -> ReflectionHelpers.getField(b[0], "sessionCookie") != null);
        type(b[0], R.id.phone, "13800138000");
        type(b[0], R.id.code, picture);
        type(b[0], R.id.edit_code, printed("sms to 13800138000", () -> click(b[0], R.id.register_time_bt)));
        // The screen keeps the requested sms code in its code field, so log-in waits until that
        // field is set.
        waitFor(() -> ReflectionHelpers.getField(b[0], "code") != null);
        click(b[0], R.id.id_login_bt);
        waitFor(b[0]::isFinishing);
        // Binding logged in the user of 13800138000, whose stored id is 1001.
        assertEquals("1001", SharedPreferenceUtil.getInstance().getID());

        logOut();
        LoginPhoneActivity again = Robolectric.buildActivity(LoginPhoneActivity.class, new Intent().putExtra("EXIT", "exit")).setup().get();
        click(again, R.id.qq_login);
        // Now that the identity is bound, it logs in directly and the screen finishes.
        waitFor(again::isFinishing);
        assertEquals("1001", SharedPreferenceUtil.getInstance().getID());
    }

    private static Dialog last() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.get(shown.size() - 1);
    }

    private static void logOut() {
        SharedPreferenceUtil.getInstance().saveId("");
        SharedPreferenceUtil.getInstance().saveToken("");
    }

    /** Clicks the view under root that shows text. */
    private static void click(View root, String text) {
        // Every TextView whose whole text equals text gets clicked, so two matches mean two
        // clicks; the walk continues into the children either way.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            click(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
