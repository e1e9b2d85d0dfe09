/*
 * Covers the oil page's order form and the two pay screens it leads to, all against the server
 * under Robolectric. The first test types amounts, checks the litres derived from the price, picks
 * a red packet through its picker screen and feeds the picker's result back by request code. The
 * later tests build NewOilPay and PaymentActivity directly with the extras the app passes, then
 * type a pay password or post WeChat answers on the default EventBus and read the next started
 * screen.
 */
package com.android.bsch.lhproject.activity.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.ordrerconfir.NewOilPay;
import com.android.bsch.lhproject.event.WXPayEvent;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The oil page's order: amount, litres from the stored price, a red packet, and the order handed to payment. */
public class OilPayTest extends ServerTest {
    @Test
    public void oilOrderReachesPaymentAndStaysUnpaid() throws Exception {
        logIn();

        Activity oil = Robolectric.buildActivity(OilActivity.class).setup().get();
        // The price comes from the server after setup; litres and totals below depend on it being
        // 6.85.
        waitFor(() -> text(oil, R.id.oil_price).equals("6.85"));
        EditText amount = oil.findViewById(R.id.oil_all_price);
        amount.requestFocus();
        amount.setText("1000");
        click(oil, R.id.pay);
        // An amount of 1000 is refused at pay with the maximum-amount toast, and no order is made.
        assertEquals("最大加油金额不能超过1000！", ShadowToast.getTextOfLatestToast());

        amount.setText("100");
        // Litres are the amount over the price, two places: 100 / 6.85 = 14.598... → 14.60.
        assertEquals("14.60", text(oil, R.id.oil_number_edit));
        // The first unused coupon (满100减10) as the red packet; the oil coupons count too.
        assertEquals("4张未使用", text(oil, R.id.oil_chang_hongbao));
        click(oil, R.id.hongbao);
        // The Intent is kept so the picker's result can be routed back to the oil page with it.
        Intent toPackets = shadowOf(oil).getNextStartedActivity();
        Activity packets = Robolectric.buildActivity(OilHongbaoActivity.class, toPackets).setup().get();
        XRecyclerView list = packets.findViewById(R.id.xrecycler_view);
        // Waiting for more than two items lets the coupon reply arrive before rows are inspected.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        list.measure(0, 0);
        // Robolectric does not lay views out by itself; measuring and laying out makes the list
        // create its row views.
        list.layout(0, 0, 720, 4000);
        // findViewById returns the first match in the tree, so this taps the first row's coupon.
        list.findViewById(R.id.tv_upper).performClick();
        click(packets, R.id.confirm);
        // Request code 12 is the red packet's; the oil page reads the picked coupons from this
        // result.
        shadowOf(oil).receiveResult(toPackets, 12, shadowOf(packets).getResultIntent());
        // The 满100减10 packet takes 10 off: 100 − 10 = 90.00.
        assertEquals("￥90.00", text(oil, R.id.oil_change_price));
        click(oil, R.id.pay);
        ArrayList<View> ok = new ArrayList<>();
        // Pay shows a confirmation dialog; its 确定 button is found by text and tapped to place the
        // order.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        waitFor(() -> shadowOf(oil).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(oil).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("90.00", toPay.getStringExtra("money"));
        // The order number comes from the server when the order is made, so its presence shows an
        // order exists.
        assertNotNull(toPay.getStringExtra("tradesn"));
    }

    /** An amount with decimals is shown to pay as money, two places. */
    @Test
    public void decimalAmountIsShownAsMoney() throws Exception {
        logIn();

        Activity oil = Robolectric.buildActivity(OilActivity.class).setup().get();
        waitFor(() -> text(oil, R.id.oil_price).equals("6.85"));
        EditText amount = oil.findViewById(R.id.oil_all_price);
        amount.requestFocus();
        amount.setText("12.5");
        // 12.5 is shown as money with two places: ￥12.50.
        assertEquals("￥12.50", text(oil, R.id.oil_change_price));
    }

    /** The order's pay screen checks the typed pay password for the order it was handed. */
    @Test
    public void newOilPayChecksThePasswordForItsOrder() throws Exception {
        logIn();
        // The order is made straight through the server's gasOrder call, with the same station,
        // oil type and amount as the gas pages.
        String order = fetch(Constants.SERVER_URL + "phone.php?app=oilStation&act=gasOrder&user_id=" + BaseApplication.getId()
                + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&gas_id=503&oiltypeid=1&amount=100");
        Intent toPay = new Intent(RuntimeEnvironment.getApplication(), NewOilPay.class).putExtra("TOTALAMOUNT", "100.00")
                .putExtra("CARD_ID", "1").putExtra("tradesn", order.replaceAll("(?s).*tradesn=(\\w+).*", "$1"));
        Activity pay = Robolectric.buildActivity(NewOilPay.class, toPay).setup().get();
        GridView keys = pay.findViewById(R.id.gv_keybord);
        // Six taps on the keypad's first six positions enter a six-key password, which the screen
        // then checks.
        callsHeldDuring(() -> {
            for (int i = 0; i < 6; i++) {
                keys.performItemClick(null, i, i);
            }
        });
        // The check's dialog must not say the order is missing, so the tradesn handed in is one
        // the server knows.
        assertFalse(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("订单不存在"));
    }

    /** WeChat's cancel (-2) and failure (-1) answers reach the oil order's result page as such, not as paid. */
    @Test
    public void weChatCancelOrFailureIsNotShownAsPaid() throws Exception {
        logIn();
        ActivityController<NewOilPay> pay = Robolectric.buildActivity(NewOilPay.class, new Intent(RuntimeEnvironment.getApplication(),
                NewOilPay.class).putExtra("TOTALAMOUNT", "100.00").putExtra("CARD_ID", "1").putExtra("tradesn", "JY1001000001")).setup();
        // NewOilPay listens on the default EventBus after setup; −2 is WeChat's cancel code.
        EventBus.getDefault().post(new WXPayEvent(-2, "", ""));
        // A cancel is passed to the result page as type 6001, not as a paid order.
        assertEquals("6001", shadowOf(pay.get()).getNextStartedActivity().getStringExtra("type"));
        pay.destroy();

        ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaymentActivity.class).putExtra("FLAG", "oilOrder").putExtra("money", "90.00").putExtra("tradesn", "JY1001000001")
                .putExtra("cardId", "1")).setup();
        // −1 is WeChat's failure code, posted while PaymentActivity is the screen listening.
        EventBus.getDefault().post(new WXPayEvent(-1, "", ""));
        // The failure reaches the result page with an empty type rather than a paid one.
        assertEquals("", shadowOf(payment.get()).getNextStartedActivity().getStringExtra("type"));
        payment.destroy();
    }
}
