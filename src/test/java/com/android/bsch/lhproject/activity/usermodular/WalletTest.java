package com.android.bsch.lhproject.activity.usermodular;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.ZfhdJieguoActivity;
import com.android.bsch.lhproject.activity.card.CarExamAppointmentActivity;
import com.android.bsch.lhproject.activity.card.CardListActivity;
import com.android.bsch.lhproject.activity.newwebview.RedPackageActivity;
import com.android.bsch.lhproject.activity.newwebview.RedPackageDetails;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet's top-up, its vouchers, points and coins, and red packets for the demo user against the stand-in server. */
public class WalletTest extends ServerTest {
    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    /** Used (4) and expired (6) vouchers leave the card list for the invalid list. */
    @Test
    public void vouchersAreSplitIntoValidAndInvalid() throws Exception {
        Activity valid = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        waitFor(() -> count(valid) == 9); // with the two car-exam vouchers, the deduction voucher and the booking voucher
        valid.findViewById(R.id.invalid_tv).performClick();
        Intent next = shadowOf(valid).getNextStartedActivity();
        Activity invalid = Robolectric.buildActivity(VoucherInvalidActivity.class, next).setup().get();
        waitFor(() -> count(invalid) == 2);
    }

    /** Tapping a voucher that is not a booking voucher leaves the list as it was. */
    @Test
    public void tappingAVoucherKeepsTheList() throws Exception {
        Activity valid = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        waitFor(() -> count(valid) == 9);
        XRecyclerView rows = valid.findViewById(R.id.xrecycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick(); // the newest voucher, a deduction voucher
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, count(valid));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** The card list shows the displayed voucher types, and the valid cards of the first one. */
    @Test
    public void cardListShowsTypesAndCards() throws Exception {
        Activity a = Robolectric.buildActivity(CardListActivity.class).setup().get();
        XRecyclerView list = a.findViewById(R.id.xrecycler_view);
        waitFor(() -> items(list) == 1);
        assertEquals(7, ((AdapterView<?>) a.findViewById(R.id.card_type)).getAdapter().getCount());
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        assertEquals(3, list.getChildCount());
    }

    /** Coins cost points at the stored rate; the coins reach the oil page's balance. */
    @Test
    public void pointsAreExchangedForCoins() throws Exception {
        Activity a = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        waitFor(() -> text(a, R.id.max_exchange_num).equals("最多可兑换12汇币"));
        assertEquals("您的剩余积分：120", text(a, R.id.balance_integral_view));
        a.findViewById(R.id.exchange_button).performClick();
        assertEquals("请输入兑换数量！", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.exchange_edit_text)).setText("5");
        assertEquals("50", text(a, R.id.integral_for_exchange_view));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after a frame
        a.findViewById(R.id.exchange_button).performClick();
        waitFor(a::isFinishing);
        Activity again = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        waitFor(() -> text(again, R.id.balance_integral_view).equals("您的剩余积分：70"));
        assertEquals("35", ApiService.newInstance().getApiInterface().getOilInfo(SharedPreferenceUtil.getInstance().getToken(),
                "1001", "", "android", "1.0", "test").execute().body().getInfo().getBalance());
    }

    /** A digit that takes the amount past the most coins is taken back, and the points shown follow the amount kept. */
    @Test
    public void amountPastTheMostCoinsShowsThePointsOfTheAmountKept() throws Exception {
        Activity a = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        waitFor(() -> text(a, R.id.max_exchange_num).startsWith("最多可兑换"));
        EditText amount = a.findViewById(R.id.exchange_edit_text);
        amount.getText().append("1");
        amount.getText().append("5");
        assertEquals("1", amount.getText().toString());
        assertEquals("10", text(a, R.id.integral_for_exchange_view));
    }

    /** Top-up by UnionPay: the field keeps an amount of money; the server hands out a trade number, the plugin answers cancelled. */
    @Test
    public void topUpByUnionPayEndsNotPaid() throws Exception {
        Activity a = Robolectric.buildActivity(WalletChargingActivity.class).setup().get();
        TextView amount = a.findViewById(R.id.charging_text_view);
        for (String key : new String[]{".", "0", "5", ".", "1", "2", "3", "."}) {
            amount.append(key);
        }
        assertEquals("0.12", amount.getText().toString());
        click(a, R.id.unionpay_to_pay);
        click(a, R.id.chargng_button);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去充值").performClick();
        assertEquals("6001", waitForNext(a, ZfhdJieguoActivity.class).getStringExtra("type"));
    }

    /** The red packet list as the me tab opens it, then one packet's goods and rules. */
    @Test
    public void redPacketsListAndDetails() throws Exception {
        Activity list = Robolectric.buildActivity(RedPackageActivity.class, new Intent().putExtra("FLAG", "user")).setup().get();
        waitFor(() -> count(list) == 1);
        Activity d = Robolectric.buildActivity(RedPackageDetails.class, new Intent().putExtra("id", "9501")).setup().get();
        waitFor(() -> text(d, R.id.one).equals("使用规则"));
        assertEquals("·限保养类商品使用\n·每单限用一个", text(d, R.id.goods));
        assertEquals(2, items(d.findViewById(R.id.rv_frag)));
    }

    @Test
    public void carExamVoucherShowsItsBooking() throws Exception {
        Activity a = Robolectric.buildActivity(CarExamAppointmentActivity.class, new Intent().putExtra("VOUCHERID", "8005")).setup().get();
        waitFor(() -> text(a, R.id.orderid).equals("LH202612100005"));
        assertEquals("13800138000", text(a, R.id.phone));
        assertEquals("2026-12-20 10:00", text(a, R.id.time));
    }

    private static int count(Activity a) {
        return items(a.findViewById(R.id.xrecycler_view));
    }

    private static int items(XRecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getInnerAdapter().getItemCount();
    }
}
