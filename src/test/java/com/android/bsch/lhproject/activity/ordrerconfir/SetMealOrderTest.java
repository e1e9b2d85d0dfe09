/*
 * Checks a distributor's set-meal goods from its goods page to order confirmation and payment
 * under Robolectric. `page` builds GoodsDetailsWebView with the extras the set meal's gift list
 * passes, and `confirm` taps its buy button, builds OilXiaGoodsOrderConfirm2 from the started
 * Intent and waits for its content. Totals, the default address, a discount coupon's share and the
 * payment hand-off are read from the confirmation screen. A second login, stored in
 * SharedPreferenceUtil, switches the user for the no-address case.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.model.Coupon;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A distributor's set meal goods, from its goods page to the order confirmation and the payment. */
public class SetMealOrderTest extends ServerTest {

    @Test
    public void setMealGoodsIsOrderedToTheDefaultAddress() throws Exception {
        logIn();
        OilXiaGoodsOrderConfirm2 confirm = confirm();
        // The set meal's single goods at 129.00, with no coupon, is the full amount to pay.
        assertEquals("实付款:¥129.00", text(confirm, R.id.total_amount));
        assertEquals("张明", text(confirm, R.id.name));
        assertEquals("北京市北京市朝阳区建国路88号", text(confirm, R.id.address));
        // The goods list must name the toolkit, showing the goods from the page reached the
        // confirmation.
        assertTrue(texts(confirm.findViewById(R.id.goodsliet)).contains("|车载应急工具包|"));
        confirm.findViewById(R.id.cnfirm_order).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        // Confirming hands the order to payment with the same amount and a server order number.
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("129.00", pay.getStringExtra("money"));
        assertTrue(pay.getStringExtra("tradesn").startsWith("LH"));

        // A user without an address is asked for one and no order is made.
        ResultModel<UserInfo> reply = ApiService.newInstance().getApiInterface().newLogin("1", "shop01",
                MD5.getMd5Value("shop1234"), "", "", "android", "1.0", "test").execute().body();
        SharedPreferenceUtil.getInstance().saveId(reply.getCommonParams().getAdminInfo().getId());
        SharedPreferenceUtil.getInstance().saveToken(reply.getCommonParams().getAdminInfo().getLogin_token());
        // The same page and button, now as the user with no address.
        OilXiaGoodsOrderConfirm2 none = confirm();
        none.findViewById(R.id.cnfirm_order).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Nothing is started, so no order goes to payment.
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    /** A discount coupon for the set meal's goods takes its share off that goods: 20% of 129.00. */
    @Test
    public void discountCouponOfTheGoodsTakesItsShareOff() throws Exception {
        logIn();
        OilXiaGoodsOrderConfirm2 confirm = confirm();
        confirm.findViewById(R.id.hb_ly).performClick();
        Intent picker = shadowOf(confirm).getNextStartedActivity();
        // A discount coupon whose amount is the factor paid: 0.8 leaves 80%, and in_goods 2005
        // ties it to the set meal's goods.
        Coupon coupon = new Coupon();
        coupon.setId("9106");
        coupon.setType_en("zhekouquan");
        coupon.setIs_default("1");
        coupon.setAmount("0.8");
        coupon.setIn_goods("2005");
        // The result is delivered as the coupon picker's would be, under request code 1 with the
        // SELECT_GOODS list.
        shadowOf(confirm).receiveResult(picker, 1, new Intent().putExtra("SELECT_GOODS", new ArrayList<>(List.of(coupon))));
        // 129.00 × 0.2 = 25.80 off, so 129.00 − 25.80 = 103.20 is left to pay.
        assertEquals("实付款:¥103.20", text(confirm, R.id.total_amount));
        assertEquals("已优惠:¥25.80", text(confirm, R.id.redpackage_num));
    }

    @Test
    public void setMealBuyOpensItsConfirmationOnce() throws Exception {
        logIn();
        GoodsDetailsWebView page = page();
        page.findViewById(R.id.go_next2).performClick();
        // The one started screen carries the set meal id.
        assertEquals("set_meal", shadowOf(page).getNextStartedActivity().getStringExtra("id"));
        // A second empty read proves a single tap started only one confirmation.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** The goods page as the set meal's gift list opens it. */
    private static GoodsDetailsWebView page() {
        // GOODSID 2005 and the set meal extras match what the gift list passes; CARTID and
        // QUANTITY stay empty.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsWebView.class)
                .putExtra("GOODSID", "2005").putExtra("CARTID", "").putExtra("QUANTITY", "").putExtra("SHOPID", "303")
                .putExtra("price", "129.00").putExtra("id", "set_meal").putExtra("set_meal", "1").putExtra("distributors_userId", "1");
        return Robolectric.buildActivity(GoodsDetailsWebView.class, open).setup().get();
    }

    /** The goods page's buy button, and the screen it hands on to. */
    private static OilXiaGoodsOrderConfirm2 confirm() throws Exception {
        GoodsDetailsWebView page = page();
        page.findViewById(R.id.go_next2).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OilXiaGoodsOrderConfirm2.class.getName(), next.getComponent().getClassName());
        OilXiaGoodsOrderConfirm2 confirm = Robolectric.buildActivity(OilXiaGoodsOrderConfirm2.class, next).setup().get();
        // The content becomes visible once the order details are loaded, so checks after this see
        // real data.
        waitFor(() -> confirm.findViewById(R.id.context_ly).getVisibility() == View.VISIBLE);
        // Any further started Intents are drained so a later null check starts from an empty
        // queue.
        while (shadowOf(page).getNextStartedActivity() != null) {
            // Started activities are counted for the whole app: start the next check afresh.
        }
        return confirm;
    }
}
