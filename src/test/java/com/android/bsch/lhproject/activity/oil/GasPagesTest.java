/*
 * Walks the gas-station purchase from the station list page to a pending order, mixing screen code
 * with direct page fetches. Robolectric's WebView only records the address it is told to load, so
 * page content is read with `fetch` and links are handed to each screen's WebView client. The
 * station page's form is rebuilt from its hidden inputs to submit first an empty and then a 100
 * amount. Payment is not made; the order's result page is read to show it still waits for payment.
 */
package com.android.bsch.lhproject.activity.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.newwebview.GasHomeWeb;
import com.android.bsch.lhproject.activity.newwebview.GasPay;
import com.android.bsch.lhproject.activity.newwebview.GasPayRusult;
import com.android.bsch.lhproject.activity.newwebview.JiaYouZhanWeb;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Oil bought at a gas station through its pages: the station, its form, the order handed to payment and its unpaid state. */
public class GasPagesTest extends ServerTest {
    @Test
    public void oilIsBoughtThroughTheGasPages() throws Exception {
        logIn();
        // GasHomeWeb is built with no Intent; the test does not depend on its own location-driven
        // load.
        Activity home = Robolectric.buildActivity(GasHomeWeb.class).setup().get();
        WebView homeWeb = home.findViewById(R.id.jiayou_bujv);
        // The page GasHomeWeb loads at a location fix; following its links needs no fix.
        String index = Constants.SERVER_URL + "phoneweb/gasStation/index.html?user_id=" + BaseApplication.getId() + "&login_token="
                + SharedPreferenceUtil.getInstance().getToken() + "&sort=0&lat=39.9965&lng=116.47";
        // The return value is not checked here; the started JiaYouZhanWeb on the next line is the
        // proof the link was taken.
        shadowOf(homeWeb).getWebViewClient().shouldOverrideUrlLoading(homeWeb, link(index, "gas_id=503"));
        Activity station = start(JiaYouZhanWeb.class, shadowOf(home).getNextStartedActivity());
        WebView stationWeb = station.findViewById(R.id.web);
        // The page is fetched because the shadow WebView keeps only the address, not the rendered
        // content.
        assertTrue(fetch(shadowOf(stationWeb).getLastLoadedUrl()).contains("中石油望京加油站"));
        assertTrue(shadowOf(stationWeb).getWebViewClient().shouldOverrideUrlLoading(stationWeb,
                link(shadowOf(stationWeb).getLastLoadedUrl(), "pay1.html")));
        Activity gasPay = start(GasPay.class, shadowOf(station).getNextStartedActivity());
        WebView payWeb = gasPay.findViewById(R.id.web);

        // The form: 92号汽油 and the typed amount; an empty amount is refused by the page.
        String page = shadowOf(payWeb).getLastLoadedUrl(), form = fetch(page);
        StringBuilder query = new StringBuilder();
        // Each hidden input becomes name=value&, with the value URL-encoded as UTF-8, so the query
        // can be extended directly.
        Matcher hidden = Pattern.compile("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(form);
        while (hidden.find()) {
            query.append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), StandardCharsets.UTF_8)).append('&');
        }
        // The (?s) flag lets the regex span the whole page, leaving just the form's action, which
        // is resolved against the page so relative actions work.
        String submit = URI.create(page).resolve(form.replaceAll("(?s).*<form action=\"([^\"]*)\".*", "$1")) + "?" + query + "oiltypeid=1&amount=";
        // False means the client lets the WebView load the submit itself; the app does not
        // intercept the form.
        assertFalse(shadowOf(payWeb).getWebViewClient().shouldOverrideUrlLoading(payWeb, submit));
        assertTrue(fetch(submit).contains("请输入正确的加油金额"));
        // Submitting 100 returns a page with a doPay link; it is resolved against the submit
        // address to give an absolute URL.
        String toPay = URI.create(submit).resolve(fetch(submit + "100").replaceAll("(?s).*href=\"(doPay[^\"]*)\".*", "$1")).toString();
        // The doPay link is intercepted, and the client starts payment with the order's details.
        assertTrue(shadowOf(payWeb).getWebViewClient().shouldOverrideUrlLoading(payWeb, toPay));
        Intent payment = shadowOf(gasPay).getNextStartedActivity();
        // The typed 100 is handed on as money with two decimals, and FLAG marks the order as a gas
        // one.
        assertEquals("100.00", payment.getStringExtra("money"));
        assertEquals("jiayou", payment.getStringExtra("FLAG"));

        // The order stays unpaid and its page says so.
        Activity state = Robolectric.buildActivity(GasPayRusult.class).setup().get();
        String shown = fetch(shadowOf((WebView) state.findViewById(R.id.web)).getLastLoadedUrl());
        assertTrue(shown.contains("应付：¥100.00"));
        assertTrue(shown.contains("待支付"));
    }

    /**
     * Same check-then-build as the other oil tests: the Intent's class must be the expected
     * screen.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }
}
