/*
 * Drives the me tab's web pages in Robolectric for a logged-in user. Each test opens the tab, taps
 * an entry, builds the started screen from the intent it queued, and reads the URL its WebView
 * loaded. The page's HTML is fetched separately, links are cut out of it with link, and they are
 * passed to the WebView's client as a tap would pass them. Each hand-off is then checked through
 * the intent, dialog or permission request it produces. Server calls finish asynchronously, so
 * every wait goes through the base class's waitFor and waitForNext.
 */
package com.android.bsch.lhproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.SuggestionDetailsActivity;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.activity.newwebview.ServiceCenterWeb;
import com.android.bsch.lhproject.activity.usermodular.AddRefereeActivity;
import java.net.URL;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The me tab's web pages against the stand-in server: 申请使用者 (applying to be a 公益使者) and 服务中心, with their hand-offs. */
public class MemberPagesTest extends ServerTest {
    /**
     * Both tests need a logged-in user: the apply page's URL carries the user id and a login
     * token.
     */
    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    @Test
    public void applyPageSendsAUserWithoutRefereeToBindOneThenMakesAnEnvoy() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.my_apply_user_linear).performClick();
        // The click only queues an intent, because Robolectric records started activities rather
        // than launching them; waitForNext hands that intent over and the screen is built from it.
        ViewWebView page = Robolectric.buildActivity(ViewWebView.class, waitForNext(main, ViewWebView.class)).setup().get();
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.contains("phone.php?app=apply&act=applyCheck&user_id=1001&login_token="));
        String html = fetch(url);
        assertTrue(html.contains("推荐人：未绑定"));
        // Holding the WebView's client lets the test pass links straight to
        // shouldOverrideUrlLoading, as a tap on the link would.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A gift's link opens the goods page.
        client.shouldOverrideUrlLoading(web, link(url, html, "goods?have_goods_id="));
        // getNextStartedActivity removes the intent it returns, so the later waitForNext on the
        // same page sees only what the next link starts.
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailsWebView.class.getName(), goods.getComponent().getClassName());
        assertEquals("2001", goods.getStringExtra("GOODSID"));
        assertEquals("301", goods.getStringExtra("SHOPID"));

        // Applying without a referee: the refusal, and the screen to bind one with the user's car.
        client.shouldOverrideUrlLoading(web, link(url, html, "next_step"));
        // Tapping next_step without a referee both shows a dialog and starts the bind screen; the
        // bind intent carries the car's id and plate.
        Intent bind = waitForNext(page, AddRefereeActivity.class);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先绑定推荐人"));
        assertEquals("7001", bind.getStringExtra("CRAID"));
        assertEquals("京A12345", bind.getStringExtra("CRALINCE"));
        AddRefereeActivity add = Robolectric.buildActivity(AddRefereeActivity.class, bind).setup().get();
        ((EditText) add.findViewById(R.id.phone)).setText("13900139002");
        add.findViewById(R.id.confirm).performClick();
        // The bind screen finishes once the referee is saved, and from then on the server counts
        // this user as having one.
        waitFor(add::isFinishing);

        // With a referee the same link makes the user a 公益使者; then it opens the certificate.
        client.shouldOverrideUrlLoading(web, link(url, html, "next_step"));
        // Polled because the tap's request completes asynchronously; each poll calls fetch on the
        // page again.
        waitFor(() -> fetch(url).contains("您已是公益使者"));
        assertTrue(fetch(url).contains("推荐人：赵敏 13900139002"));
        client.shouldOverrideUrlLoading(web, link(url, html, "next_step"));
        // A third tap, now made as an envoy, loads the certificate page into the same WebView
        // instead of starting a screen.
        waitFor(() -> shadowOf(web).getLastLoadedUrl().contains("phoneweb/certificate/messenger.html"));
        String certificate = fetch(shadowOf(web).getLastLoadedUrl());
        assertTrue(certificate.contains("（示例用户）"));
        assertTrue(certificate.contains("证书编号：GYSZ6004"));
    }

    @Test
    public void serviceCenterShowsHowToReachUsAndOpensTheSuggestionForm() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.service_img).performClick();
        Intent open = waitForNext(main, ServiceCenterWeb.class);
        assertEquals("8", open.getStringExtra("type"));
        ServiceCenterWeb center = Robolectric.buildActivity(ServiceCenterWeb.class, open).setup().get();
        WebView web = center.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        String html = fetch(url);
        assertTrue(html.contains("客服电话：400-800-1234"));
        assertTrue(html.contains("微信服务号：lh_kefu"));
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Calling without the phone permission only asks for it: no number is offered.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // A return of true means the client handled the link itself, so the WebView does not load
        // it.
        assertTrue(client.shouldOverrideUrlLoading(web, link(url, html, "callphone")));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(center).getLastRequestedPermission().requestedPermissions[0]);
        // The latest dialog is still the one from before the tap, so no dialog offering the number
        // was shown.
        assertSame(before, ShadowDialog.getLatestDialog());

        assertTrue(client.shouldOverrideUrlLoading(web, link(url, html, "suggestion")));
        assertEquals(SuggestionDetailsActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the me tab, the fourth child (index 3) of the bottom panel, and waits until the user's
     * name shows before returning.
     */
    private static MainActivity meTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_panel)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.user_name_tv) != null && text(main, R.id.user_name_tv).equals("示例用户"));
        // idleFor runs main-looper tasks posted with delays of up to one second, so delayed work
        // from opening the tab is done before the test clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return main;
    }

    /** The page's link that starts with start, made absolute against the page's address as the WebView does. */
    private static String link(String page, String html, String start) throws Exception {
        // Only the first href starting with start counts, and the assertion fails with a message
        // rather than letting indexOf's -1 reach substring.
        int at = html.indexOf("href=\"" + start);
        assertTrue("the page links " + start, at >= 0);
        // 6 is the length of href=" so the value runs from there to the next quote, and &amp; is
        // turned back into & as the attribute would be decoded; for href="next_step?a=1&amp;b=2"
        // this yields next_step?a=1&b=2.
        String href = html.substring(at + 6, html.indexOf('"', at + 6)).replace("&amp;", "&");
        // Resolved against the page address, a relative href such as next_step?a=1&b=2 replaces
        // the page's last path segment and its query.
        return new URL(new URL(page), href).toString();
    }
}
