/*
 * Drives the engine-oil purchase with a maintenance voucher through the app's screens under
 * Robolectric, against the server that ServerTest talks to. Each screen is built from the Intent
 * the previous one started, and `start` checks that Intent's target first. Web pages are crossed
 * with `follow`, which hands a link from the loaded page to the screen's WebView client as a tap
 * would. The run ends on the oil result page after the payment is cancelled, so no money is taken.
 */
package com.android.bsch.lhproject.activity.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.ordrerconfir.OilPayResult;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.newwebview.SteamRepairList;
import com.android.bsch.lhproject.activity.ordrerconfir.NewOilDetailsActivity;
import com.android.bsch.lhproject.activity.ordrerconfir.NewOilListActivity;
import com.android.bsch.lhproject.activity.ordrerconfir.NewOilOrderConfirmAcivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Engine oil with the maintenance voucher: the shops page, the shop's oils, an oil and its add-on, the order, paying it (not paid). */
public class EngineOilTest extends ServerTest {
    @Test
    public void oilIsBoughtThroughTheOilPages() throws Exception {
        logIn();
        // As the card list passes them for the maintenance voucher in use (status 3).
        Activity shops = start(SteamRepairList.class, new Intent().setClass(BaseApplication.getInstance(), SteamRepairList.class)
                .putExtra("CARD_ID", "8004").putExtra("CARID", "1").putExtra("LINCES", "京A12345"));
        // The shops page's client takes over the link for shop 301 and starts the oil list, which
        // the next line picks up.
        follow(shops, "shop_id=301");
        Activity oils = start(NewOilListActivity.class, shadowOf(shops).getNextStartedActivity());
        assertEquals("朝阳汽车服务中心", text(oils, R.id.text));
        follow(oils, "goods_id=4101");
        Activity oil = start(NewOilDetailsActivity.class, shadowOf(oils).getNextStartedActivity());
        // The details load from the server after setup, so the add button is tapped only once the
        // price has arrived.
        waitFor(() -> text(oil, R.id.commodity_price_tv).equals("368.00"));
        click(oil, R.id.add);
        // Tapping add puts the add-on with the 368.00 oil, so the cart shows 98.00 more: 368.00 +
        // 98.00 = 466.00.
        assertEquals("¥466.00", text(oil, R.id.cart_amount));
        click(oil, R.id.go_next);
        Activity confirm = start(NewOilOrderConfirmAcivity.class, shadowOf(oil).getNextStartedActivity());
        assertEquals("466.00", text(confirm, R.id.total_amount));
        click(confirm, R.id.pay);
        // Pay answers only after a server reply; peeking waits without taking the Intent off the
        // queue, so getNextStartedActivity still returns it.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent payment = shadowOf(confirm).getNextStartedActivity();
        assertEquals("466.00", payment.getStringExtra("money"));
        PaymentActivity pay = start(PaymentActivity.class, payment);
        // The result screen after this tap must show the cancel message, which proves the order is
        // not reported as paid.
        pay.findViewById(R.id.alipay_to_pay).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity result = start(OilPayResult.class, shadowOf(pay).getNextStartedActivity());
        assertTrue(texts(result.getWindow().getDecorView()).contains("对不起，支付取消"));
    }

    /**
     * Fails at once if the Intent targets another screen, before building it, so a wrong hand-off
     * is reported by class name rather than as a later missing view.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** Follows the link of the screen's page whose address contains part, as its WebView client does. */
    private static void follow(Activity a, String part) throws Exception {
        WebView web = a.findViewById(R.id.web);
        // The link is built from the address the screen actually loaded, so its query parameters
        // match what the app sent.
        String url = shadowOf(web).getLastLoadedUrl();
        // True means the client handled the link itself, which is where the app starts its next
        // screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(url, part)));
    }
}
