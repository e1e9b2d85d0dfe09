/*
 * Drives the mall's purchase flows end to end, building each Robolectric activity from the Intent
 * the previous screen started, as read from its shadow. Server-side state ties the steps together:
 * goods added on one screen are read back by the cart, order and order list screens built later,
 * and placing an order takes its goods out of the cart. Some tests set up server state directly
 * through ApiService calls made with the logged-in token, and the cart selection test deletes what
 * it added in a finally block. Orders are finally looked up on the order list's unpaid tab by
 * their trade number through the private texts helper.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.MyorderclassificationActivity;
import com.android.bsch.lhproject.activity.ZfhdJieguoActivity;
import com.android.bsch.lhproject.activity.Vehiclelistactivity;
import com.android.bsch.lhproject.activity.cart.CartActivity;
import com.android.bsch.lhproject.activity.mallsmodular.confirmorder.ConfirmOrderActivity;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.adapter.MyoderAdapter;
import com.android.bsch.lhproject.model.MemberOne;
import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mall's main path: a home goods row, its page, the cart, the order confirmation and the payment screen. */
public class MallTest extends ServerTest {

    @Test
    public void homeGoodsToCartToOrderToUnpaidPayment() throws Exception {
        logIn();
        // The user allowed what the app asks for at the start of its screens.
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the app's manifest, so every permission
        // it asks for is granted before MainActivity starts.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.rv_vip_area) != null
                && ((RecyclerView) home.findViewById(R.id.rv_vip_area)).getAdapter() != null);
        RecyclerView rows = home.findViewById(R.id.rv_vip_area);
        // Scrolling to position 3 makes the home list create the row that holds the goods list,
        // which is then awaited.
        rows.scrollToPosition(3);
        waitFor(() -> home.findViewById(R.id.main_goods_recyclerView) != null);
        ListView goods = home.findViewById(R.id.main_goods_recyclerView);
        // The best seller comes first: the car wash, ¥25.00.
        View row = goods.getAdapter().getView(0, null, goods);
        // getView builds row 0 straight from the adapter, so no layout pass is needed to read it.
        assertEquals("标准洗车券", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.relay).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailsWebView.class.getName(), open.getComponent().getClassName());

        GoodsDetailsWebView page = Robolectric.buildActivity(GoodsDetailsWebView.class, open).setup().get();
        // The idle lets the goods page finish its start-up work before the cart button is tapped.
        idle(500);
        page.findViewById(R.id.shopping_cart).performClick();
        // Waiting for 1 before the second tap keeps the adds in order; two adds at 25.00 each give
        // the 50.00 checked below.
        waitFor(() -> text(page, R.id.cart_num).equals("1"));
        page.findViewById(R.id.shopping_cart).performClick();
        waitFor(() -> text(page, R.id.cart_num).equals("2"));
        assertEquals("￥50.00", text(page, R.id.cart_amount));
        page.findViewById(R.id.cart_img).performClick();
        Intent toCart = shadowOf(page).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), toCart.getComponent().getClassName());

        CartActivity cart = Robolectric.buildActivity(CartActivity.class, toCart).setup().get();
        ExpandableListView list = cart.findViewById(R.id.cart_list);
        // A single group means the cart holds one shop, the one whose goods were just added.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        idle(100);
        cart.findViewById(R.id.select_all).performClick();
        assertEquals("¥50.00", text(cart, R.id.cart_amount));
        // The 2 is the quantity of the one goods line, not a count of lines.
        assertEquals("去结算(2)", text(cart, R.id.go_next));
        idle(100);
        cart.findViewById(R.id.go_next).performClick();
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent toConfirm = shadowOf(cart).getNextStartedActivity();
        assertEquals(GoodsOrderConfirm.class.getName(), toConfirm.getComponent().getClassName());

        GoodsOrderConfirm confirm = Robolectric.buildActivity(GoodsOrderConfirm.class, toConfirm).setup().get();
        // context_ly becomes visible once the order data has been bound, so the total is read only
        // after that.
        waitFor(() -> confirm.findViewById(R.id.context_ly).getVisibility() == View.VISIBLE);
        assertEquals("实付款:¥50.00", text(confirm, R.id.total_amount));
        confirm.findViewById(R.id.cnfirm_order).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        // The payment screen gets the amount without a currency sign; it adds the ¥ itself, as the
        // check on payment_money_tv shows.
        assertEquals("50.00", toPay.getStringExtra("money"));
        assertNotNull(toPay.getStringExtra("tradesn"));

        // The ordered goods have left the cart.
        CartActivity emptied = Robolectric.buildActivity(CartActivity.class).setup().get();
        // The cart is built without an Intent and must load zero groups, showing that the ordered
        // goods were taken out of it.
        ExpandableListView none = emptied.findViewById(R.id.cart_list);
        waitFor(() -> none.getExpandableListAdapter() != null);
        assertEquals(0, none.getExpandableListAdapter().getGroupCount());

        // Alipay answers "cancelled": the screen's own result page says not paid.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, toPay).setup().get();
        assertEquals("¥50.00", text(pay, R.id.payment_money_tv));
        pay.findViewById(R.id.alipay_to_pay).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(ZfhdJieguoActivity.class.getName(), result.getComponent().getClassName());
        // The result page is started with type 6001, which this test expects for the cancelled
        // payment.
        assertEquals("6001", result.getStringExtra("type"));

        // The order is in the "me" tab's order list, on the unpaid tab, with its price and cancel button.
        Activity orders = Robolectric.buildActivity(MyorderclassificationActivity.class,
                new Intent().putExtra("FINI_FLAG", "")).setup().get();
        ((TabLayout) orders.findViewById(R.id.tabs)).getTabAt(1).select();
        String mine = "主订单号：" + toPay.getStringExtra("tradesn");
        // texts returns the rows from the one with this trade number on, so this waits until that
        // order has appeared on the tab.
        waitFor(() -> texts(orders, mine).startsWith(mine));
        // The row text must hold the goods with quantity 2, a field of exactly 50.00 between
        // separators, and the cancel button's text.
        assertTrue(texts(orders, mine).matches(".*标准洗车券X2.*\\|50\\.00\\|.*取消订单.*"));
    }

    @Test
    public void buyNowNeedsACarAndDeliveryThenMakesAnUnpaidOrder() throws Exception {
        logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("id", "2005")
                .putExtra("SERVICE", "ELSE").putExtra("MARK", "GOODS").putExtra("IsPackage", "0 ").putExtra("not_sale", "0");
        Activity page = Robolectric.buildActivity(ProductDetailsActivity.class, open).setup().get();
        waitFor(() -> text(page, R.id.commodity_price_tv).equals("129.00"));
        // Buying now from goods 2005 starts ConfirmOrderActivity rather than the cart route's
        // order screen.
        page.findViewById(R.id.shopping_accounts_bt).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent toConfirm = shadowOf(page).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), toConfirm.getComponent().getClassName());
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, toConfirm).setup().get();
        assertEquals("¥129.00", text(confirm, R.id.Current_lump_sum_tv));
        View rows = confirm.findViewById(R.id.confirm_recyclerview);
        // Both specs 0 mean UNSPECIFIED; measure and layout make the rows, and with them
        // select_distribution_mode, exist to be tapped.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        // Goods (not a service): no delivery before a car, no order before a delivery.
        confirm.findViewById(R.id.immediate_order_button).performClick();
        // Ordering with no delivery chosen is refused with this toast.
        assertEquals("您还未选择配送方式", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.select_distribution_mode).performClick();
        // Asking for delivery before any car is chosen is refused with this toast, so the car must
        // come first.
        assertEquals("您还没有选择车辆", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.liner_top3).performClick();
        Intent toCars = shadowOf(confirm).getNextStartedActivity();
        assertEquals(Vehiclelistactivity.class.getName(), toCars.getComponent().getClassName());
        // receiveResult hands the confirmation screen the car picker's answer under request code
        // 1005, as the picker would on return.
        shadowOf(confirm).receiveResult(toCars, 1005, new Intent().putExtra("name", "大众 朗逸").putExtra("carid", "7001"));
        idle(1000);
        confirm.findViewById(R.id.select_distribution_mode).performClick();
        Intent toDelivery = shadowOf(confirm).getNextStartedActivity();
        // The delivery picker is opened with the chosen car's id, 7001.
        assertEquals("7001", toDelivery.getStringExtra("car_id"));
        // The picked shop is built from JSON so it carries exactly the id 303 and the car id 7001.
        MemberOne shop = new Gson().fromJson("{\"id\":\"303\",\"car_id\":\"7001\"}", MemberOne.class); // as the picker gives it
        shadowOf(confirm).receiveResult(toDelivery, 1002, new Intent().putExtra("type", "1").putExtra("memberOne", shop));
        idle(1000);
        // Another car: the delivery picked for the first one is to be picked again.
        shadowOf(confirm).receiveResult(toCars, 1005, new Intent().putExtra("name", "丰田 卡罗拉").putExtra("carid", "7002"));
        // After switching to car 7002, ordering asks for delivery again, so the delivery picked
        // for 7001 was dropped.
        confirm.findViewById(R.id.immediate_order_button).performClick();
        assertEquals("您还未选择配送方式", ShadowToast.getTextOfLatestToast());
        shadowOf(confirm).receiveResult(toDelivery, 1002, new Intent().putExtra("type", "1").putExtra("memberOne", shop));
        idle(1000);
        confirm.findViewById(R.id.immediate_order_button).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        // One unit at 129.00 gives 129.00 to pay.
        assertEquals("129.00", toPay.getStringExtra("money"));

        Activity orders = Robolectric.buildActivity(MyorderclassificationActivity.class,
                new Intent().putExtra("FINI_FLAG", "")).setup().get();
        ((TabLayout) orders.findViewById(R.id.tabs)).getTabAt(1).select();
        String mine = "主订单号：" + toPay.getStringExtra("tradesn");
        waitFor(() -> texts(orders, mine).startsWith(mine));
        assertTrue(texts(orders, mine).matches(".*车载应急工具包X1.*\\|129\\.00\\|.*取消订单.*"));
    }

    /** Goods ordered with two services: the goods row's delivery button still asks for a car first. */
    @Test
    public void goodsDeliveryBesideTwoServicesAsksForACar() throws Exception {
        logIn();
        // The order is placed straight through ApiService with execute, which blocks until the
        // server answers; its info becomes the Intent extra.
        OrderResponsexd order = ApiService.newInstance().getApiInterface().uploadOrder(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), "[{\"id\":\"2005\",\"quantity\":\"1\"},{\"id\":\"2001\",\"quantity\":\"1\"},"
                        + "{\"id\":\"2002\",\"quantity\":\"1\"}]", "android", "1.0", "test").execute().body().getInfo();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConfirmOrderActivity.class).putExtra("orderrespnse", order)).setup().get();
        View rows = confirm.findViewById(R.id.confirm_recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        // findViewById returns the first match in the tree, which here is the goods row's delivery
        // button.
        confirm.findViewById(R.id.select_distribution_mode).performClick(); // the goods row's
        assertEquals("您还没有选择车辆", ShadowToast.getTextOfLatestToast());
        // No activity is started: the car check stops the tap before the delivery picker opens.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /** A good picked alone and then its whole shop counts once; after picking all, a good taken off stays in the cart. */
    @Test
    public void cartSelectionCountsEachGoodOnceAndKeepsWhatIsTakenOff() throws Exception {
        logIn();
        String token = SharedPreferenceUtil.getInstance().getToken(), user = BaseApplication.getId();
        // Each call adds one unit of a goods of shop 301 to the logged-in user's cart.
        for (String goods : new String[]{"2001", "2002"}) { // 机油保养套餐 ¥199.00 and 标准洗车券 ¥25.00 of shop 301
            ApiService.newInstance().getApiInterface().getaddReduceCart(token, user, goods, "301", "1", "0", "android", "1.0", "test").execute();
        }
        // The finally block deletes both cart lines even when an assertion fails, so later tests
        // do not start with them.
        try {
            CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
            ExpandableListView list = cart.findViewById(R.id.cart_list);
            waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
            ExpandableListAdapter goods = list.getExpandableListAdapter();
            // Picking child 0 alone gives 199.00, so that line is 2001.
            goods.getChildView(0, 0, false, null, list).findViewById(R.id.selete_img).performClick();
            assertEquals("¥199.00", text(cart, R.id.cart_amount));
            goods.getGroupView(0, false, null, list).findViewById(R.id.pt_select_sattus).performClick();
            // Picking the whole shop adds only the other goods: 199.00 + 25.00 = 224.00, and the
            // count stays 2 rather than counting 2001 twice.
            assertEquals("¥224.00", text(cart, R.id.cart_amount));
            assertEquals("去结算(2)", text(cart, R.id.go_next));

            // click is used here, unlike the other taps, for the whole-cart select_all button.
            click(cart, R.id.select_all); // all picked already: clears
            click(cart, R.id.select_all);
            goods.getChildView(0, 0, false, null, list).findViewById(R.id.selete_img).performClick();
            // Unpicking child 0 leaves it in the cart: there are still 2 children, and only 25.00
            // is counted.
            assertEquals(2, goods.getChildrenCount(0));
            assertEquals("¥25.00", text(cart, R.id.cart_amount));
        } finally {
            ApiService.newInstance().getApiInterface().cartDel(token, user, "android", "1.0", "test",
                    "[{\"shop_id\":\"301\",\"goods_id\":\"2001\"},{\"shop_id\":\"301\",\"goods_id\":\"2002\"}]").execute();
        }
    }

    /** The texts of the order rows on the tab shown now, from the row showing {@code start} on. */
    private static String texts(Activity a, String start) {
        // The helper returns an empty string until the current tab's fragment and its view exist,
        // so a waitFor using it keeps polling.
        Fragment page = ((MyoderAdapter) ((ViewPager) a.findViewById(R.id.pager)).getAdapter()).getCurrentFragment();
        if (page == null || page.getView() == null) {
            return "";
        }
        View list = page.getView().findViewById(R.id.forum_recycler);
        // Measuring and laying out the list binds its rows so their texts can be read.
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        String all = texts(list);
        // When start is absent the whole text comes back, so a startsWith check on it fails until
        // that row appears.
        return all.contains(start) ? all.substring(all.indexOf(start)) : all;
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running whatever falls due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
