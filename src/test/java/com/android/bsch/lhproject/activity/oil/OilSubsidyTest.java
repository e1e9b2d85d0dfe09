package com.android.bsch.lhproject.activity.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.card.CardListActivity;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.newwebview.GasDedcutionActivity;
import com.android.bsch.lhproject.activity.usermodular.ChargingOilPayActivity;
import com.android.bsch.lhproject.model.Coupon;
import com.android.bsch.lhproject.model.GetCouponResponse;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The oil subsidy on the oil page, and the deduction voucher's page to its fuel coupon. */
public class OilSubsidyTest extends ServerTest {
    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    /** Confirming with no voucher chosen is refused; the chosen one takes 0.30 a litre off, and the order carries it. */
    @Test
    public void subsidyApplies() throws Exception {
        Activity oil = oilPageFor100();
        Intent toSubsidy = shadowOf(oil).getNextStartedActivity();
        Activity pick = subsidyPicker(toSubsidy);
        XRecyclerView list = pick.findViewById(R.id.xrecycler_view);
        click(pick, R.id.confirm);
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.tv_upper).performClick();
        click(pick, R.id.confirm);
        shadowOf(oil).receiveResult(toSubsidy, 11, shadowOf(pick).getResultIntent());
        // 100 yuan is 14.60 litres; 0.30 a litre makes 4.38.
        assertEquals("￥95.62", text(oil, R.id.oil_change_price));
        click(oil, R.id.pay);
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        waitFor(() -> shadowOf(oil).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(oil).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("95.62", toPay.getStringExtra("money"));
    }

    /** A new amount drops the chosen voucher: a red packet picked after it takes off only its own amount. */
    @Test
    public void subsidyDroppedByANewAmountIsNotTakenOffAgain() throws Exception {
        Activity oil = oilPageFor100();
        Intent toSubsidy = shadowOf(oil).getNextStartedActivity();
        Activity pick = subsidyPicker(toSubsidy);
        XRecyclerView list = pick.findViewById(R.id.xrecycler_view);
        list.findViewById(R.id.tv_upper).performClick();
        click(pick, R.id.confirm);
        shadowOf(oil).receiveResult(toSubsidy, 11, shadowOf(pick).getResultIntent());
        assertEquals("￥95.62", text(oil, R.id.oil_change_price));

        ((EditText) oil.findViewById(R.id.oil_all_price)).setText("200");
        click(oil, R.id.hongbao);
        Intent toPackets = shadowOf(oil).getNextStartedActivity();
        Activity packets = Robolectric.buildActivity(OilHongbaoActivity.class, toPackets).setup().get();
        XRecyclerView packetList = packets.findViewById(R.id.xrecycler_view);
        waitFor(() -> packetList.getAdapter() != null && packetList.getAdapter().getItemCount() > 2);
        packetList.measure(0, 0);
        packetList.layout(0, 0, 720, 4000);
        packetList.findViewById(R.id.tv_upper).performClick();
        click(packets, R.id.confirm);
        Intent picked = shadowOf(packets).getResultIntent();
        shadowOf(oil).receiveResult(toPackets, 12, picked);
        Coupon packet = ((List<Coupon>) picked.getSerializableExtra("OIL_HONGBAO")).get(0);
        assertEquals(String.format("￥%.2f", 200 - Double.parseDouble(packet.getAmount())), text(oil, R.id.oil_change_price));
    }

    /**
     * The 加油券 tab's deduction voucher opens its page; an amount's link makes the fuel coupon with the
     * voucher's 20 off; the voucher is then in use (its card opens the coupon) and the link is refused.
     */
    @Test
    public void deductionApplies() throws Exception {
        Activity cards = Robolectric.buildActivity(CardListActivity.class).setup().get();
        Intent toDeduction = tapFirstOfFuelTab(cards);
        assertEquals(GasDedcutionActivity.class.getName(), toDeduction.getComponent().getClassName());
        Activity deduction = Robolectric.buildActivity(GasDedcutionActivity.class, toDeduction).setup().get();
        WebView web = deduction.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        Matcher m = Pattern.compile("href=\"(gasDiscount\\?oilTypeId=1&[^\"]*moneyCoupon=100\\.00[^\"]*)\"")
                .matcher(fetch(url));
        assertTrue(m.find());
        String link = url.substring(0, url.indexOf("fuelDiscount.html")) + m.group(1);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        waitFor(() -> shadowOf(deduction).peekNextStartedActivity() != null);
        Intent toCoupon = shadowOf(deduction).getNextStartedActivity();
        assertEquals(ChargingOilPayActivity.class.getName(), toCoupon.getComponent().getClassName());
        GetCouponResponse coupon = (GetCouponResponse) toCoupon.getSerializableExtra("extra_request");
        assertEquals("80.00", coupon.getMoneyCash());
        assertEquals("20.00", coupon.getMoneyCoin());

        Activity again = Robolectric.buildActivity(CardListActivity.class).setup().get();
        assertEquals(ChargingOilPayActivity.class.getName(), tapFirstOfFuelTab(again).getComponent().getClassName());
        Activity used = Robolectric.buildActivity(GasDedcutionActivity.class, toDeduction).setup().get();
        WebView usedWeb = used.findViewById(R.id.web);
        shadowOf(usedWeb).getWebViewClient().shouldOverrideUrlLoading(usedWeb, link);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("该抵扣券已使用"));
    }

    /** Picks the 加油券 type in the card list and taps its newest card; returns the screen it starts. */
    /** The oil page with 100 typed as the amount and its subsidy picker asked for. */
    private static Activity oilPageFor100() throws InterruptedException {
        Activity oil = Robolectric.buildActivity(OilActivity.class).setup().get();
        waitFor(() -> text(oil, R.id.oil_price).equals("6.85"));
        EditText amount = oil.findViewById(R.id.oil_all_price);
        amount.requestFocus();
        amount.setText("100");
        click(oil, R.id.oil_subsidy);
        return oil;
    }

    /** The subsidy picker the oil page opened, once its vouchers are listed. */
    private static Activity subsidyPicker(Intent toSubsidy) throws InterruptedException {
        Activity pick = Robolectric.buildActivity(OilSubsidyActivity.class, toSubsidy).setup().get();
        XRecyclerView list = pick.findViewById(R.id.xrecycler_view);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 4000);
            return list.findViewById(R.id.tv_upper) != null;
        });
        return pick;
    }

    private static Intent tapFirstOfFuelTab(Activity cards) throws InterruptedException {
        AdapterView<?> types = cards.findViewById(R.id.card_type);
        XRecyclerView list = cards.findViewById(R.id.xrecycler_view);
        // The first tab's cards are in before the fuel tab is picked: a late reply would replace the fuel cards.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() > 1 && list.getAdapter() != null);
        types.performItemClick(null, 1, 1);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 4000);
            View first = list.findViewById(R.id.root_view);
            return first != null && texts((View) first.getParent()).contains("加油抵扣券");
        });
        list.findViewById(R.id.root_view).performClick();
        waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
        return shadowOf(cards).getNextStartedActivity();
    }
}
