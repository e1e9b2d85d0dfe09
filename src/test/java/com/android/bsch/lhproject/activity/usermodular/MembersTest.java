/*
 * Drives the member screens under Robolectric against the test server that ServerTest sets up.
 * Each test builds activities from the intents earlier screens started and hands results back with
 * receiveResult. It then waits on the main looper until the server's answers reach the views. The
 * before-each step logs in and grants the camera permission, so the scan tests can build
 * ZxingActivity. Codes are typed into the EditText found inside the scanner's container and
 * confirmed. The private find, click and idle helpers walk view trees and run posted main-looper
 * work.
 */
package com.android.bsch.lhproject.activity.usermodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import java.net.URLEncoder;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Members against the stand-in server: a referee found by scanning and bound from the membership row, and a distributor's gifts. */
public class MembersTest extends ServerTest {
    @Before
    public void logInFirst() throws Exception {
        logIn();
        // Granted on the shadow application before any test builds ZxingActivity, which the scan
        // tests open both from the referee screen and directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void refereeFoundAndBoundThenTheMembershipRowOpensTheMember() throws Exception {
        // setup() takes MainActivity through create, start and resume. Child 3 of the bottom panel
        // is the tab that holds the user name and the membership row used below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_panel)).getChildAt(3).performClick();
        // The name only appears once the logged-in user's data has come back from the server, so
        // the test polls rather than asserting at once.
        waitFor(() -> main.findViewById(R.id.user_name_tv) != null && text(main, R.id.user_name_tv).equals("示例用户"));
        // No member yet: the row offers binding a referee.
        click(main.findViewById(R.id.my_user_linear));
        // Robolectric never launches started activities itself, so the intent MainActivity started
        // for AddRefereeActivity is taken and built by hand.
        AddRefereeActivity add = Robolectric.buildActivity(AddRefereeActivity.class, waitForNext(main, AddRefereeActivity.class)).setup().get();

        // A number one digit short: the screen's own check.
        ((EditText) add.findViewById(R.id.phone)).setText("1390013900");
        // Ten digits, one fewer than the eleven-digit number asserted for the bound member further
        // down.
        click(add.findViewById(R.id.confirm));
        // The validation message is read from the latest dialog's decor view, so this screen
        // reports it in a dialog, not a toast.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入正确的手机号"));

        // The member's code, scanned: found by its id, then bound.
        click(add.findViewById(R.id.scan_btn));
        // This intent is kept, because receiveResult must be given the same intent for the result
        // to reach the request that started the scanner.
        Intent scan = shadowOf(add).getNextStartedActivity();
        ZxingActivity scanner = Robolectric.buildActivity(ZxingActivity.class, scan).setup().get();
        // Runs the scanner's posted setup work before its container is searched.
        idle();
        // The entry field and the confirm TextView are found by type and text inside this
        // container. The typed link carries type, from and hjuser_id parameters.
        ViewGroup frame = scanner.findViewById(R.id.fl_my_container);
        ((EditText) find(frame, EditText.class, null)).setText("http://wx.shop.example/bsp/phoneweb/share/envoy.html?type=1&from=app&hjuser_id=6001");
        find(frame, TextView.class, "确定").performClick();
        assertTrue(scanner.isFinishing());
        // Hands the finished scanner's result code and intent back to the referee screen, which
        // looks the member up and binds it.
        shadowOf(add).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Binding finishes asynchronously, and the referee screen closes when it does.
        waitFor(add::isFinishing);
        Intent member = shadowOf(add).getNextStartedActivity();
        Activity manager = Robolectric.buildActivity(MyMembershipManagerActivity1.class, member).setup().get();
        waitFor(() -> text(manager, R.id.user_name_tv).equals("王海"));
        assertEquals("13900139001", text(manager, R.id.user_phone_tv));
        assertEquals("北京市北京市朝阳区", text(manager, R.id.user_addresss_tv));

        // Now the row opens the member.
        click(main.findViewById(R.id.my_user_linear));
        // Once a referee is bound, the same row starts MyMembershipManagerActivity1 instead of
        // AddRefereeActivity; waitForNext checks that.
        waitForNext(main, MyMembershipManagerActivity1.class);
        // Built without an intent, this screen loads the bound member by itself and shows only the
        // street part of the address.
        Activity plain = Robolectric.buildActivity(MyMembershipManagerActivity.class).setup().get();
        waitFor(() -> text(plain, R.id.user_name_tv).equals("王海"));
        assertEquals("建国路88号", text(plain, R.id.user_addresss_tv));
    }

    /** A scanned code with the member's id but without the parts of a member's code is passed over. */
    @Test
    public void shortScannedCodeIsPassedOver() throws Exception {
        // Built directly with a FLAG extra of "user" rather than reached through the main screen.
        AddRefereeActivity add = Robolectric.buildActivity(AddRefereeActivity.class, new Intent().putExtra("FLAG", "user")).setup().get();
        click(add.findViewById(R.id.scan_btn));
        Intent scan = shadowOf(add).getNextStartedActivity();
        ZxingActivity scanner = Robolectric.buildActivity(ZxingActivity.class, scan).setup().get();
        idle();
        // The link typed below has hjuser_id but lacks the type and from parameters the first
        // test's link carried.
        ViewGroup frame = scanner.findViewById(R.id.fl_my_container);
        ((EditText) find(frame, EditText.class, null)).setText("http://wx.shop.example/bsp/phoneweb/share/envoy.html?hjuser_id=6001");
        find(frame, TextView.class, "确定").performClick();
        shadowOf(add).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        // No bind happened, so the referee screen is still open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void scannedDistributorShowsItsGifts() throws Exception {
        // Opened with a Flag extra of MAIN, so confirming a code starts a screen from the scanner
        // itself, not a result for a caller.
        ZxingActivity scanner = Robolectric.buildActivity(ZxingActivity.class, new Intent().putExtra("Flag", "MAIN")).setup().get();
        idle();
        ViewGroup frame = scanner.findViewById(R.id.fl_my_container);
        ((EditText) find(frame, EditText.class, null)).setText("http://wx.shop.example/connect/oauth2?appid=lh&redirect_uri="
                + URLEncoder.encode("http://wx.shop.example/bsp/gift.html?distributors_userId=1020&set_meal=1&response_type=code", "UTF-8"));
        // The outer link's redirect_uri is URL-encoded, so the gift page's distributors_userId and
        // set_meal sit nested inside one parameter and must be decoded to reach
        // DistributorsUserActivity2.
        find(frame, TextView.class, "确定").performClick();
        Intent open = shadowOf(scanner).getNextStartedActivity();
        assertEquals(DistributorsUserActivity2.class.getName(), open.getComponent().getClassName());
        DistributorsUserActivity2 gifts = Robolectric.buildActivity(DistributorsUserActivity2.class, open).setup().get();
        RecyclerView list = gifts.findViewById(R.id.xrecycler_view);
        // The server returns two gifts for this distributor and package.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates child views only after measure and layout. Width is exactly 720,
        // and height spec 0 is UNSPECIFIED.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 4000);
        // The second row's button opens goods 2005, carrying the distributor id 1020 taken from
        // the scanned link.
        list.getChildAt(1).findViewById(R.id.year_boton).performClick();
        Intent goods = shadowOf(gifts).getNextStartedActivity();
        assertEquals(GoodsDetailsWebView.class.getName(), goods.getComponent().getClassName());
        assertEquals("2005", goods.getStringExtra("GOODSID"));
        assertEquals("1020", goods.getStringExtra("distributors_userId"));

        // A package the distributor does not offer: the server says so and the list stays empty.
        DistributorsUserActivity2 none = Robolectric.buildActivity(DistributorsUserActivity2.class,
                new Intent(open).putExtra("set_meal", "7")).setup().get();
        // The intent is copied with set_meal 7 replacing 1, and the server's refusal appears in a
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该套餐不存在"));
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.xrecycler_view)).getAdapter().getItemCount());
        assertFalse(none.isFinishing());
    }

    /**
     * Depth-first search that returns the first view in pre-order that is an instance of type. A
     * null text matches any view, and a non-null text compares against the TextView text, so type
     * must then be TextView or a subclass. Returns null when nothing matches.
     */
    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        // The instanceof check sits in the loop condition, so a leaf view ends the search of its
        // branch at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A click past ButterKnife's guard, which a post lifts. */
    private static void click(View v) {
        // Runs pending posts first, advancing the clock by a second, so earlier screen work is
        // settled before the click lands.
        idle();
        v.performClick();
        // idle() runs only what is due now, without moving the clock, so work the click posted
        // runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() {
        // Moves the main looper's clock forward one second, running delayed posts that fall due in
        // that window as well as immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
