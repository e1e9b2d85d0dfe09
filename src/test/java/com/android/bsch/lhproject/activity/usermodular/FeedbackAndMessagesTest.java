/*
 * Exercises feedback submission, the message centre and two simple screens through
 * Robolectric-built activities, after a shared log-in in the @Before step. Each test drives views
 * by id, then checks toasts, dialogs, visibility or adapter counts. The feedback and delete tests
 * also confirm the effect on the server, either by opening the record list again or by querying
 * the message list through ApiService. The private touch helper dispatches MotionEvents and drains
 * the main looper, so a swipe is handled before the next assertion.
 */
package com.android.bsch.lhproject.activity.usermodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.Numberactivity;
import com.android.bsch.lhproject.activity.SuggestionDetailsActivity;
import com.android.bsch.lhproject.activity.SuggestionRecordActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.GetPackModle;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback, the message centre's swipe-to-delete, help answers and the settings rows, for the logged-in demo member. */
public class FeedbackAndMessagesTest extends ServerTest {
    /**
     * Runs before every test, so each one starts as the logged-in member.
     */
    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    @Test
    public void feedbackIsStoredAndListedInTheRecords() throws Exception {
        SuggestionDetailsActivity a = Robolectric.buildActivity(SuggestionDetailsActivity.class).setup().get();
        click(a, R.id.gn_yj);
        type(a, R.id.recepic_content_et, "希望支持夜间预约保养");
        type(a, R.id.mobile_type, "Pixel 8");
        // "abc" is neither a phone number, a QQ number nor an email, so the first submit must be
        // rejected with a dialog. getShownDialogs lists every dialog shown so far, so the last
        // entry is the newest.
        type(a, R.id.lianxi, "abc");
        click(a, R.id.tj_text);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertTrue(texts(shown.get(shown.size() - 1).getWindow().getDecorView()).contains("手机号、QQ号或邮箱号格式不正确"));
        // An 11-digit mobile number lets the second submit go through. Success shows as the
        // activity finishing plus a toast.
        type(a, R.id.lianxi, "13800138000");
        click(a, R.id.tj_text);
        waitFor(a::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // A new record screen loads its list afresh, so the text appearing there shows the
        // feedback was stored.
        SuggestionRecordActivity records = Robolectric.buildActivity(SuggestionRecordActivity.class).setup().get();
        waitFor(() -> texts(records.findViewById(R.id.screens_list)).contains("希望支持夜间预约保养"));
    }

    /** A list screen whose call finds the login expired wipes it and opens the log-in screen. */
    @Test
    public void expiredLoginInAListOpensTheLogIn() throws Exception {
        // Replaces the stored token so that the record list's request is answered as an expired
        // log-in.
        SharedPreferenceUtil.getInstance().saveToken("expired");
        ActivityController<SuggestionRecordActivity> records = Robolectric.buildActivity(SuggestionRecordActivity.class);
        exitRefusedDuring(() -> {
            records.setup();
            // The condition never holds, so this wait only lets queued work run for as long as
            // waitFor allows.
            waitFor(() -> false);
        });
        // getNextStartedActivity returns the first intent this activity started that no earlier
        // call has taken.
        Intent login = shadowOf(records.get()).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("out", login.getStringExtra("EXIT"));
    }

    /** The read-message broadcast reloads the shown messages without doubling them. */
    @Test
    public void readBroadcastKeepsEachMessageOnce() throws Exception {
        InformationCentreActivity a = Robolectric.buildActivity(InformationCentreActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.imdor_center_xrecycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The count after the first load is the baseline. A reload that appended instead of
        // replacing would raise it.
        int shown = list.getAdapter().getItemCount();
        callsHeldDuring(() -> {
            a.sendBroadcast(new Intent(InformationCentreActivity.READ_SUCCESS));
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    @Test
    public void swipedMessageIsDeletedByItsButton() throws Exception {
        InformationCentreActivity a = Robolectric.buildActivity(InformationCentreActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.imdor_center_xrecycler);
        // Exactly two messages must be loaded and both rows attached, because the gesture uses
        // child 0's on-screen position.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        View row = list.getChildAt(0);
        // y is the row's vertical centre, and x is measured from its right edge. For example, with
        // right = 1080 the drag runs from 1060 to 820.
        float y = row.getTop() + row.getHeight() / 2f, right = row.getRight();
        touch(list, MotionEvent.ACTION_DOWN, right - 20, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 120, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 260, y);
        touch(list, MotionEvent.ACTION_UP, right - 260, y);
        // A leftward drag of 240 px must leave the row scrolled open.
        assertTrue(row.getScrollX() > 0);
        // A tap 10 px inside the right edge lands on the content the swipe revealed.
        touch(list, MotionEvent.ACTION_DOWN, right - 10, y);
        touch(list, MotionEvent.ACTION_UP, right - 10, y);
        waitFor(() -> "消息删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
        // Reads the list straight from the server with the current token, so the deletion is
        // checked where it is stored and not only in the adapter.
        List<GetPackModle> left = ApiService.newInstance().getApiInterface().getmessageList(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), 1, 1, "", "android", "1.0", "test").execute().body().getInfo();
        assertEquals(1, left.size());
        assertFalse("10001".equals(left.get(0).getId()));
    }

    @Test
    public void helpAnswerOpensOnTheFirstTap() {
        // With FLAG "loding", the answer starts hidden, and a single click must show it.
        Numberactivity a = Robolectric.buildActivity(Numberactivity.class, new Intent().putExtra("FLAG", "loding")).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.que_1_desc).getVisibility());
        a.findViewById(R.id.que_1).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.que_1_desc).getVisibility());
    }

    @Test
    public void memberSettingsHidePasswordAndEmailRows() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("FLAG", "user")).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.passdward).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.bind_email).getVisibility());
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // downTime and eventTime are both now, with metaState 0. Each call starts a new downTime,
        // so the events of one gesture do not share one.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Returns the event to the MotionEvent pool once dispatch is done.
        e.recycle();
        // Runs what the touch posted, such as scrolling or a click, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
