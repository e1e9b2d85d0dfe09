/*
 * Checks the "me" tab and its address and order screens with Robolectric for the user the @Before
 * method logs in. Tests open MainActivity and switch to bottom-panel index 3, or build the entry
 * screens directly, then wait for server data to reach the views. Two tests change server state
 * and put it back: the network-change test renames the user and restores the name in a finally
 * block, and the address test adds an address and deletes it again. Lists are laid out 720 pixels
 * wide so their rows exist as views.
 */
package com.android.bsch.lhproject.frament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.MyorderclassificationActivity;
import com.android.bsch.lhproject.activity.mallsmodular.newaddress.NewAddressActivity;
import com.android.bsch.lhproject.activity.mallsmodular.receiptaddress.ReceiptAddressActivity;
import com.android.bsch.lhproject.adapter.MyoderAdapter;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The "me" tab and its entries (addresses, orders) for the logged-in demo user against the stand-in server. */
public class UserCentreTest extends ServerTest {
    /**
     * Every test here starts logged in.
     */
    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    @Test
    public void meTabShowsTheUsersData() throws Exception {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.bottom_panel)).getChildAt(3).performClick();
        // Index 3 of the bottom panel is the "me" tab; its name view may not exist until the tab's
        // fragment is created, hence the null check.
        waitFor(() -> a.findViewById(R.id.user_name_tv) != null && text(a, R.id.user_name_tv).equals("示例用户"));
        assertEquals("120", text(a, R.id.user_integral_tv));
        assertEquals("京A12345", text(a, R.id.license_plate_number));
        assertEquals("(您已拥有1张保养券)", text(a, R.id.by_txt)); // one unused voucher
        // For this user the third piece is shown and the second hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.piece_three).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.piece_two).getVisibility());
    }

    /** Left before the profile has come, the "me" tab takes it without crashing. */
    @Test
    public void meTabLeftBeforeTheProfileComesDoesNotCrash() throws Exception {
        // Nothing is asserted: the test passes if tearing the activity down while the profile
        // request is still pending throws nothing.
        callsHeldDuring(() -> {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            ((ViewGroup) main.get().findViewById(R.id.bottom_panel)).getChildAt(3).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the tab is shown and asks for the profile
            // Pause, stop and destroy in lifecycle order, leaving the tab's request outstanding.
            main.pause().stop().destroy();
        });
    }

    /** A network change reloads the profile of the "me" tab on screen, and with no screen it breaks nothing. */
    @Test
    public void networkChangeReloadsTheShownProfile() throws Exception {
        // A Wi-Fi NetworkInfo in CONNECTED state, attached as the extra of the connectivity
        // broadcast.
        Intent connected = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Sent first with no MainActivity on screen; idling the looper delivers it, and the test
        // goes on only if that breaks nothing.
        RuntimeEnvironment.getApplication().sendBroadcast(connected);
        shadowOf(Looper.getMainLooper()).idle();
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.bottom_panel)).getChildAt(3).performClick();
        waitFor(() -> a.findViewById(R.id.user_name_tv) != null && text(a, R.id.user_name_tv).equals("示例用户"));
        // Changes the nickname on the server only, so the screen keeps the old one until something
        // reloads it.
        rename("小明");
        try {
            RuntimeEnvironment.getApplication().sendBroadcast(connected);
            // The second broadcast must bring the new nickname onto the shown tab.
            waitFor(() -> text(a, R.id.user_name_tv).equals("小明"));
        } finally {
            // Restored whatever happens, so later tests see the usual name.
            rename("示例用户");
        }
    }

    /** A new default address made on the form is listed as the only default; deleting it leaves the list as it was. */
    @Test
    public void addressAddedThroughTheScreenIsListedAndDeleted() throws Exception {
        ReceiptAddressActivity list = Robolectric.buildActivity(ReceiptAddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.receipt_address_recyclerview);
        // Two addresses exist before the new one is added.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        click(list.findViewById(R.id.new_address_bt));
        // The form's intent is kept because the result is later fed back to the list screen with
        // it.
        Intent form = shadowOf(list).getNextStartedActivity();
        NewAddressActivity add = Robolectric.buildActivity(NewAddressActivity.class, form).setup().get();
        ((TextView) add.findViewById(R.id.recepic_name_et)).setText("李四");
        ((TextView) add.findViewById(R.id.recepic_phone_et)).setText("13900001111");
        ((TextView) add.findViewById(R.id.recepic_detailed_et)).setText("望京街10号");
        click(add.findViewById(R.id.recepic_region_tv));
        // Confirms the region popup with its default choice; the region text it writes is read
        // back, so the listed address can be checked without knowing it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.city_confrim).performClick();
        String region = ((TextView) add.findViewById(R.id.recepic_region_tv)).getText().toString();
        // A name of spaces only is no name.
        ((TextView) add.findViewById(R.id.recepic_name_et)).setText("  ");
        // Saving must stop at the missing-name toast and leave the form open.
        click(add.findViewById(R.id.new_address_bt));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((TextView) add.findViewById(R.id.recepic_name_et)).setText("李四");
        // Turning sb_custom on is what makes the new address the default.
        click(add.findViewById(R.id.sb_custom));
        click(add.findViewById(R.id.new_address_bt));
        waitFor(add::isFinishing);
        // Robolectric does not pass results back on its own, so the form's result code and intent
        // are handed to the list screen, which then reloads.
        shadowOf(list).receiveResult(form, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Measured with unspecified specs, then laid out 4000 pixels tall so all three rows are
        // bound.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        // The new address is the third row.
        View added = rows.getChildAt(2);
        assertEquals("李四", ((TextView) added.findViewById(R.id.recepic_tv_name)).getText().toString());
        assertEquals(region + "望京街10号", ((TextView) added.findViewById(R.id.recepic_address_tv)).getText().toString());
        assertTrue(((Checkable) added.findViewById(R.id.all_shop_select)).isChecked());
        // The first row's default box is cleared, so only one address is the default.
        assertFalse(((Checkable) rows.getChildAt(0).findViewById(R.id.all_shop_select)).isChecked());

        // The row's delete link and then the dialog's yes button must bring the list back to two
        // rows.
        click(added.findViewById(R.id.liner_delete));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    /** Each tab lists the user's orders in its state. */
    @Test
    public void ordersTabsListTheOrdersOfTheirState() throws Exception {
        MyorderclassificationActivity a = Robolectric.buildActivity(MyorderclassificationActivity.class,
                new Intent().putExtra("FINI_FLAG", "")).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabs);
        // orders() is -1 until the current page's list exists, so the wait also covers page
        // creation.
        waitFor(() -> orders(a) == 4);
        tabs.getTabAt(2).select(); // 已支付
        // Two of the four orders are in that tab's state.
        waitFor(() -> orders(a) == 2);
        XRecyclerView list = current(a);
        // Laid out first, so the rows' texts can be collected from the view tree.
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        assertTrue(texts(list).contains("主订单号：T202612010002"));
    }

    /** The list of the tab shown now. */
    private static XRecyclerView current(Activity a) {
        // The pager's adapter tracks the fragment on screen; its view may still be null while the
        // page is created.
        MyoderAdapter pages = (MyoderAdapter) ((ViewPager) a.findViewById(R.id.pager)).getAdapter();
        Fragment page = pages.getCurrentFragment();
        return page == null || page.getView() == null ? null : (XRecyclerView) page.getView().findViewById(R.id.forum_recycler);
    }

    /** The demo user's nickname changed on the server, as the profile editor saves it. */
    private static void rename(String nickname) throws Exception {
        // Only the nickname varies: the other fields are fixed values for user 1001, and the
        // response is not checked.
        ApiService.newInstance().getApiInterface().putSaveEdit(SharedPreferenceUtil.getInstance().getToken(), "1001", nickname, "", "1", "",
                "", "13800138000", "", "", "", "", "", "", "", "android", "1.0", "test").execute();
    }

    private static int orders(Activity a) {
        XRecyclerView list = current(a);
        // -1 stands for no list yet, so it never equals an expected count.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getInnerAdapter().getItemCount();
    }

    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // one click a frame; no double-click guard
        // Unlike the services helper, the looper is not idled after the click, so work the click
        // posts waits for the next idle.
        v.performClick();
    }
}
