/*
 * Exercises the service-side screens with Robolectric against the server the tests talk to, each
 * test logged in first by the @Before method. A test builds an activity, waits for its
 * asynchronous list or text to arrive, then lays lists out at a fixed 720-pixel width so rows
 * exist as child views to find by text and tap. Touches are synthesized as MotionEvents, and
 * clicks go through a helper that advances the main looper so click guards have lapsed. Results
 * are checked on screen and, for read marks and deletes, by calling the API directly with the
 * saved token.
 */
package com.android.bsch.lhproject.frament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.MemberContactusActivity;
import com.android.bsch.lhproject.activity.PhysicalexaminationandmaintenancerecordActivity;
import com.android.bsch.lhproject.activity.StationdetailsActivity;
import com.android.bsch.lhproject.activity.Stationtypesetting;
import com.android.bsch.lhproject.activity.VipstationdetailsActivity;
import com.android.bsch.lhproject.activity.citycenter.StationselectionActivity;
import com.android.bsch.lhproject.activity.mallsmodular.ServiceDetailsActivity;
import com.android.bsch.lhproject.activity.usermodular.MySubscribeActivity;
import com.android.bsch.lhproject.activity.usermodular.TiJianOrderDetail;
import com.android.bsch.lhproject.activity.usermodular.InfoDetailks;
import com.android.bsch.lhproject.activity.usermodular.InformationCentreActivity;
import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.adapter.ServiceProviderAdapter;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The services side against the stand-in server: the services tab, messages, customer service, check appointments, stations and shops. */
public class ServicesTest extends ServerTest {
    /**
     * Runs before each test, so every screen below opens for a logged-in user.
     */
    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    /** The tab lists the shops nearest first from the device's position; the distance header turns the order round. */
    @Test
    public void serviceTabListsShopsByDistanceFromTheFix() throws Exception {
        // Granted before MainActivity is built, so the permission is already in place when the tab
        // asks for a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("lhproject.location", "39.9087,116.4600"); // where the location stand-in puts the device
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.bottom_panel)).getChildAt(1).performClick();
        // Index 1 of the bottom panel is the services tab; shops() is null until the list and its
        // adapter exist, so the poll also covers their creation.
        waitFor(() -> shops(a) != null && shops(a).getItemCount() == 3);
        // Cleared once the list has loaded, so the property does not leak into later tests in the
        // same JVM.
        System.clearProperty("lhproject.location");
        assertEquals("朝阳汽车服务中心", shops(a).getItem(0).getShop_name());
        // The nearest shop sits at the device's own position, so its distance string is "0.0".
        assertEquals("0.0", shops(a).getItem(0).getDistance());
        assertEquals("东城快修店", shops(a).getItem(1).getShop_name());
        // The distance header reverses the order, so the farthest shop then comes first.
        click(a.findViewById(R.id.way));
        waitFor(() -> shops(a).getItemCount() == 3 && shops(a).getItem(0).getShop_name().equals("望京汽修"));

        RecyclerView list = a.findViewById(R.id.rv_frag);
        // An exact 720-pixel width and an unspecified height (spec 0), then a 4000-pixel-tall
        // layout, so all three rows are bound as children for row() to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 4000);
        row(list, "东城快修店").performClick(); // sells no goods
        // getNextStartedActivity consumes the intent, so it is read once and reused to build the
        // details screen.
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceDetailsActivity.class.getName(), details.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(ServiceDetailsActivity.class, details).setup().get();
        WebView page = d.findViewById(R.id.detils_web);
        // The page URL is loaded only after the shop details arrive, so the last loaded URL is
        // polled.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The URL must name shop 304 and carry a one-decimal distance in km, with the services and
        // hours form-encoded, so the comma appears as %2C and the colon as %3A.
        assertTrue(shadowOf(page).getLastLoadedUrl().matches(".*/phoneweb/shop/304\\.html\\?distance=\\d\\.\\dkm&services=%E5%BF%AB%E4%BF%AE%2C%E8%A1%A5%E8%83%8E&time=08%3A00-20%3A00"));
    }

    /**
     * Unwraps XRecyclerView's wrapping adapter to the app's adapter; returns null while the view
     * or adapter is missing, so waitFor predicates may call it early.
     */
    private static ServiceProviderAdapter shops(Activity a) {
        XRecyclerView list = a.findViewById(R.id.rv_frag);
        return list == null || list.getAdapter() == null ? null : (ServiceProviderAdapter) list.getAdapter().getInnerAdapter();
    }

    /** The first tab lists its messages; tapping an unread one marks it read on the server and opens it. */
    @Test
    public void messageTappedIsMarkedReadAndOpened() throws Exception {
        InformationCentreActivity a = Robolectric.buildActivity(InformationCentreActivity.class,
                new Intent().putExtra("source", "1")).setup().get();
        RecyclerView list = a.findViewById(R.id.imdor_center_xrecycler);
        // Both messages must be loaded before the unread count is read from the server, so the
        // count is taken before any tap.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("2", unread());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 2000);
        // A tap at the row's left edge, far from the swipe area on the right, so it reads as a tap
        // and not a swipe.
        tap(list, list.getChildAt(0));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(InfoDetailks.class.getName(), opened.getComponent().getClassName());
        assertEquals("保养提醒", opened.getStringExtra("TITLE"));
        // The server count drops from 2 to 1 once the tapped message is marked read.
        assertEquals("1", unread());
    }

    /** A tap on a message while another is swiped open closes that one and opens nothing. */
    @Test
    public void tapBesideASwipedMessageOnlyClosesIt() throws Exception {
        InformationCentreActivity a = Robolectric.buildActivity(InformationCentreActivity.class,
                new Intent().putExtra("source", "1")).setup().get();
        RecyclerView list = a.findViewById(R.id.imdor_center_xrecycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 2000);
        View open = list.getChildAt(0);
        // All events share one down time, t, with event times 50 ms apart.
        long t = SystemClock.uptimeMillis();
        float y = open.getTop() + open.getHeight() / 2f, right = open.getRight();
        // Dragging left from 20 to 260 pixels short of the right edge, a 240-pixel move, swipes
        // the first row open, which shows as a positive horizontal scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right - 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, right - 120, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, right - 260, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, right - 260, y, 0));
        assertTrue(open.getScrollX() > 0);
        // Tapping the second row while the first is open must scroll the first back to 0.
        tap(list, list.getChildAt(1));
        assertEquals(0, open.getScrollX());
        // The looper runs a full second, so any delayed click would have fired; none may start an
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void customerServiceGivesTheServersPhone() throws Exception {
        // The phone row is about calling, so CALL_PHONE is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity a = Robolectric.buildActivity(MemberContactusActivity.class, new Intent().putExtra("FLAG", "user")).setup().get();
        // The click is repeated inside the poll, dismissing each dialog it shows, until a dialog
        // holds the number the server supplied; early clicks may show the dialog before that
        // number has arrived.
        waitFor(() -> {
            click(a.findViewById(R.id.phine_lay));
            String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            ShadowDialog.getLatestDialog().dismiss();
            return shown.contains("客服电话：400-800-1234");
        });
    }

    /** The checks tab lists the user's check appointments with their shops; one opens with its code while it is open. */
    @Test
    public void checkAppointmentOpensWithItsShopAndCode() throws Exception {
        Activity a = Robolectric.buildActivity(MySubscribeActivity.class, new Intent().putExtra("flag", "体检")).setup().get();
        ListView list = a.findViewById(R.id.examination_recycler);
        // Both appointments are in the list once it has loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // A null view and id 0 suffice for performItemClick to reach the item listener for
        // position 0.
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(a).getNextStartedActivity();
        Activity d = Robolectric.buildActivity(TiJianOrderDetail.class, opened).setup().get();
        // The order number arrives asynchronously, so it gates the other field checks.
        waitFor(() -> text(d, R.id.order_number_tv).equals("BY202612080001"));
        assertEquals("朝阳汽车服务中心", text(d, R.id.server_company_name_tv));
        assertEquals("010-65550001", text(d, R.id.server_company_phone_tv));
        assertEquals("北京市朝阳区建国路88号", text(d, R.id.server_company_addr_tv));
        assertEquals("全合成机油 5W-30", text(d, R.id.oil_type));
        // The code panel is shown because this appointment is still open.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ewm_rly).getVisibility());
    }

    @Test
    public void maintenanceRecordsListTheUsersChances() throws Exception {
        Activity a = Robolectric.buildActivity(PhysicalexaminationandmaintenancerecordActivity.class).setup().get();
        XRecyclerView list = a.findViewById(R.id.recive_id);
        // Exactly one record once the inner adapter has loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getInnerAdapter().getItemCount() == 1);
    }

    /** A type's slots for a day count free, booked and disabled stations; the customer's booking screen shows the same. */
    @Test
    public void stationScreensShowTheServersStations() throws Exception {
        Activity type = Robolectric.buildActivity(VipstationdetailsActivity.class, new Intent().putExtra("type_id", "13001")).setup().get();
        // Type 13001 has two free stations and one disabled.
        waitFor(() -> text(type, R.id.available).equals("可用：2"));
        assertEquals("禁用：1", text(type, R.id.useless));
        assertEquals("联盟服务商：朝阳汽车服务中心", text(type, R.id.xiCar_id));
        // The customer's picker for the same type at shop 301 must show the same free count.
        Activity pick = Robolectric.buildActivity(StationselectionActivity.class, new Intent().putExtra("shop_id", "301")
                .putExtra("gwtypeid", "13001").putExtra("appoint", "1")).setup().get();
        waitFor(() -> text(pick, R.id.available).equals("可用：2"));
        assertEquals("预计占用时间：1h", text(pick, R.id.xiCar_time));
        Activity one = Robolectric.buildActivity(StationdetailsActivity.class, new Intent().putExtra("id", "14001")).setup().get();
        // Station 14001's name and number come from the server.
        waitFor(() -> text(one, R.id.et_fupp).equals("1号洗车位"));
        assertEquals("XC001", text(one, R.id.et_fuppw));
    }

    /** On a first visit the guide's tip, once seen, leaves the tips overlay; a tap on it gives the date label and next-day arrow back. */
    @Test
    public void stationGuideTipsOverlayGoesOnATap() throws Exception {
        // Saving "0" under isFalstbig makes this open as a first visit, which is what shows the
        // guide.
        SharedPreferenceUtil.getInstance().saveData("isFalstbig", "0");
        Activity pick = Robolectric.buildActivity(StationselectionActivity.class, new Intent().putExtra("shop_id", "301")
                .putExtra("gwtypeid", "13001").putExtra("appoint", "1")).setup().get();
        // The guide's button lives in the decor view, not the content layout, so it is looked up
        // there once it has appeared.
        waitFor(() -> pick.getWindow().getDecorView().findViewById(R.id.ivIsee) != null);
        click(pick.getWindow().getDecorView().findViewById(R.id.ivIsee));
        assertEquals(View.VISIBLE, pick.findViewById(R.id.rl_tips_root).getVisibility());
        click(pick.findViewById(R.id.rl_tips_root));
        assertEquals(View.GONE, pick.findViewById(R.id.rl_tips_root).getVisibility());
        assertTrue(pick.findViewById(R.id.time).isClickable());
        assertTrue(pick.findViewById(R.id.user_massess_img).isClickable());
    }

    /** Deleting a station type through its row's button and the dialog drops it on the server. */
    @Test
    public void stationTypeDeletedFromTheList() throws Exception {
        // Station types belong to a shop account, so this test logs in again as one, in place of
        // the @Before user.
        logIn("shop01", "shop1234");
        Activity a = Robolectric.buildActivity(Stationtypesetting.class).setup().get();
        XRecyclerView list = a.findViewById(R.id.rv_frag);
        waitFor(() -> list.getAdapter().getInnerAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 4000);
        // The delete button is the row's sc view, taken from the row that shows the type's name.
        click(row(list, "工位类型名称：保养工位").findViewById(R.id.sc));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> list.getAdapter().getInnerAdapter().getItemCount() == 1);
        // The server's own list must shrink to one, not just the screen's.
        assertEquals(1, ApiService.newInstance().getApiInterface().stationType(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), "android", "1.0", "test").execute().body().getInfo().size());
    }

    /** A click past the double-click guards; ButterKnife's guard is lifted by a post, which runs before the test goes on. */
    private static void click(View v) {
        // Advancing the main clock a second first lets any time-based guard from an earlier click
        // lapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row that shows text. */
    private static View row(ViewGroup list, String text) {
        // Searches only the current children, so the list must have been laid out first; the first
        // row holding the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * The server's unread count for the logged-in user, returned as a string.
     */
    private static String unread() throws Exception {
        return ApiService.newInstance().getApiInterface().getUnreadMsgNum(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), "android", "1.0", "test", "1").execute().body().getInfo().getUnread_msg_num();
    }

    /**
     * Ten pixels in from the row's left edge and half way down; a down and up 50 ms apart with no
     * move make a tap.
     */
    private static void tap(View list, View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + 10, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
