/*
 * Tests the goods details, package details, shop, shop search, shop comment count and web mall
 * screens, each as a Robolectric activity run after logging in through the ServerTest base. Each
 * test opens its screen with an Intent shaped like the one the app's own rows send, then polls
 * with waitFor until the server's answer has reached the views before it asserts anything. Cart
 * changes persist on the server across tests, so counts are checked relative to the value read
 * before the add. Web pages are not rendered, so their HTML is fetched and parsed with regular
 * expressions, and rows are found among a list's laid-out children by title.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.PackagedetailspageActivity;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.activity.newwebview.ShopHomeWeb;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.activity.usermodular.ServiceValumActivity;
import com.android.bsch.lhproject.ServerTest;
import java.net.URL;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The goods details screen and the shop screens against the stand-in server. */
public class GoodsScreensTest extends ServerTest {

    /**
     * The cart count is read before the add rather than assumed, because earlier tests may already
     * have left this goods in the cart.
     */
    @Test
    public void goodsDetailsShowTheGoodsAndAddToCart() throws Exception {
        logIn();
        // As a cart row opens it.
        Intent open = new Intent().putExtra("id", "2001").putExtra("rates_num", "4").putExtra("scores_num", "50")
                .putExtra("SERVICE", "ELSE").putExtra("MARK", "GOODS").putExtra("IsPackage", "0 ").putExtra("not_sale", "0");
        // setClass changes open itself, so the Intent reused for the second page further down
        // already names ProductDetailsActivity.
        Activity page = Robolectric.buildActivity(ProductDetailsActivity.class, open.setClass(
                RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)).setup().get();
        // The price showing 199.00 marks that the details response has been bound, so the title
        // and sales checks that follow do not race the request.
        waitFor(() -> text(page, R.id.commodity_price_tv).equals("199.00"));
        assertEquals("全合成机油+机滤，含工时", text(page, R.id.commodity_title_tv));
        assertEquals("86", text(page, R.id.commodity_sales_num_tv));
        String before = text(page, R.id.cart_num_tv);
        page.findViewById(R.id.shopping_bt).performClick();
        // The add answers asynchronously, so the test waits for any change and then requires
        // exactly one more; for example, a count of 3 before must become 4.
        waitFor(() -> !text(page, R.id.cart_num_tv).equals(before));
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), text(page, R.id.cart_num_tv));
        // The server keeps it: opened again, the page counts it from the cart.
        Activity again = Robolectric.buildActivity(ProductDetailsActivity.class, open).setup().get();
        waitFor(() -> text(again, R.id.commodity_price_tv).equals("199.00"));
        // A fresh activity shows the raised count, so the count comes from the server's cart and
        // not from the first page's view.
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), text(again, R.id.cart_num_tv));
    }

    /** Left before its data has come, the goods details screen takes the data without crashing. */
    @Test
    public void goodsDetailsLeftBeforeTheirDataComesDoNotCrash() throws Exception {
        logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("id", "2001")
                .putExtra("rates_num", "4").putExtra("scores_num", "50").putExtra("MARK", "GOODS").putExtra("IsPackage", "0").putExtra("not_sale", "0");
        // The activity runs setup, pause, stop and destroy inside callsHeldDuring and nothing is
        // asserted, so the test passes as long as no exception escapes.
        callsHeldDuring(() -> Robolectric.buildActivity(ProductDetailsActivity.class, open).setup().pause().stop().destroy());
    }

    /** Package 601's details, as a package row of the goods details opens them. */
    private static Intent packageDetails() {
        // Three package tests use this, so each opens package 601 with the same extras.
        return new Intent(RuntimeEnvironment.getApplication(), PackagedetailspageActivity.class).putExtra("id", "601")
                .putExtra("rates_num", "1").putExtra("scores_num", "100").putExtra("intro", "").putExtra("IsPackage", "1")
                .putExtra("not_sale", "0").putExtra("MARK", "putong");
    }

    /** A package's reviews tab shows the tags of its comments, to filter them by. */
    @Test
    public void packageReviewsShowTheirTags() throws Exception {
        logIn();
        Intent open = packageDetails();
        Activity page = Robolectric.buildActivity(PackagedetailspageActivity.class, open).setup().get();
        // The pager is only moved after the title appears, when the package data has been bound.
        waitFor(() -> text(page, R.id.commodity_title_tv).equals("机油保养加一次标准洗车"));
        ((ViewPager) page.findViewById(R.id.cloud_viewpage)).setCurrentItem(2);
        // Page index 2 is the reviews tab; its view is created after paging, so the list is
        // awaited before it is read.
        waitFor(() -> page.findViewById(R.id.recycler_comment) != null);
        ViewGroup reviews = page.findViewById(R.id.recycler_comment);
        // A width spec of exactly 720 and a height spec of 0, which is UNSPECIFIED, followed by
        // layout, make the list bind its rows; without this no tagview exists to read.
        reviews.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        reviews.layout(0, 0, 720, 4000);
        // Every | is stripped from the joined view texts, so the tags are compared as one plain
        // string.
        assertEquals("价格实惠", texts(reviews.findViewById(R.id.tagview)).replace("|", ""));
    }

    /** Paged away from and back to, a package's goods tab lists its detail pages once. */
    @Test
    public void packageDetailPagesAreListedOnceAfterPagingBack() throws Exception {
        logIn();
        Activity page = Robolectric.buildActivity(PackagedetailspageActivity.class, packageDetails()).setup().get();
        waitFor(() -> text(page, R.id.commodity_title_tv).equals("机油保养加一次标准洗车"));
        ViewPager tabs = page.findViewById(R.id.cloud_viewpage);
        // Paging without animation to index 2 lets the goods tab at index 0 lose its view, which
        // the goods_rl wait below confirms.
        tabs.setCurrentItem(2, false);
        waitFor(() -> page.findViewById(R.id.goods_rl) == null);
        // Paging back recreates the goods tab's view; the 100 ms idle runs the work posted while
        // it is rebuilt.
        callsHeldDuring(() -> {
            tabs.setCurrentItem(0, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        });
        // One entry means the detail pages were not added again when the tab's view was recreated.
        assertEquals(1, ((ListView) page.findViewById(R.id.comment_list)).getAdapter().getCount());
    }

    /** Left before its data has come, a package's details screen takes the data without crashing. */
    @Test
    public void packageDetailsLeftBeforeTheirDataComesDoNotCrash() throws Exception {
        logIn();
        Intent open = packageDetails();
        // As with the goods screen, the test only requires the whole lifecycle to finish without
        // an exception.
        callsHeldDuring(() -> Robolectric.buildActivity(PackagedetailspageActivity.class, open).setup().pause().stop().destroy());
    }

    @Test
    public void shopShowsItsGoodsAndItsPlusAddsToCart() throws Exception {
        logIn();
        // As a shop coupon opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OfficialFlagshipActivity.class)
                .putExtra("id", "301").putExtra("Services", "Services");
        OfficialFlagshipActivity shop = Robolectric.buildActivity(OfficialFlagshipActivity.class, open).setup().get();
        // Both the shop name and two goods in the adapter are awaited, because shop info and goods
        // list are filled separately.
        waitFor(() -> text(shop, R.id.shop_name).equals("朝阳汽车服务中心") && shop.flagshipAdapter.getItemCount() == 2);
        assertEquals("标准洗车券", shop.flagshipAdapter.getItem(1).getTitle());
        ViewGroup list = shop.findViewById(R.id.rv_frag);
        // The adapter can hold the goods before the RecyclerView has laid out their rows, so the
        // row itself is awaited.
        waitFor(() -> row(list, "标准洗车券") != null);
        View row = row(list, "标准洗车券");
        assertEquals("¥25.00", ((TextView) row.findViewById(R.id.money_tv)).getText().toString());
        int before = Integer.parseInt(text(shop, R.id.cart_num));
        row.findViewById(R.id.add).performClick();
        // The cart count is parsed before the tap so the check holds whatever the shop's cart
        // already had.
        waitFor(() -> text(shop, R.id.cart_num).equals(String.valueOf(before + 1)));
        // By sales: most sold first, then, tapped again, least sold first.
        shop.findViewById(R.id.selete_type_linear_2).performClick();
        // The reordering is awaited rather than asserted at once, because the list is refilled
        // after the tap.
        waitFor(() -> shop.flagshipAdapter.getItem(0).getTitle().equals("标准洗车券"));
        shop.findViewById(R.id.selete_type_linear_2).performClick();
        waitFor(() -> shop.flagshipAdapter.getItem(0).getTitle().equals("机油保养套餐"));
    }

    /**
     * An empty TXT opens the search with both goods of shop 301 listed.
     */
    @Test
    public void shopSearchBuysTheGoodsOfTheTappedRow() throws Exception {
        logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OfficialFlagshipSearchActivity.class)
                .putExtra("shopId", "301").putExtra("TXT", "").putExtra("SERVICE", "Services");
        Activity search = Robolectric.buildActivity(OfficialFlagshipSearchActivity.class, open).setup().get();
        ViewGroup list = search.findViewById(R.id.rv_frag);
        waitFor(() -> row(list, "机油保养套餐") != null && row(list, "标准洗车券") != null);
        // Tapping buy_now starts the order screen at once, so getNextStartedActivity needs no
        // wait.
        row(list, "机油保养套餐").findViewById(R.id.buy_now).performClick();
        Intent order = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsOrderConfirm.class.getName(), order.getComponent().getClassName());
        // GoodsId must be 2001, the tapped row's goods, and not the other listed row's.
        assertEquals("2001", order.getStringExtra("GoodsId"));
    }

    /**
     * The shop account's counts add up: 4 in all are 2 praise, 1 middling and 1 bad, while the 2
     * with images are counted across those.
     */
    @Test
    public void serviceValuationCountsTheKeepersShopComments() throws Exception {
        logIn("shop01", "shop1234");
        Activity valum = Robolectric.buildActivity(ServiceValumActivity.class).setup().get();
        waitFor(() -> text(valum, R.id.rbtn_whole_num).equals("4"));
        assertEquals("2", text(valum, R.id.rbtn_praise_num));
        assertEquals("1", text(valum, R.id.rbtn_assessment_num));
        assertEquals("1", text(valum, R.id.rbtn_bad_num));
        assertEquals("2", text(valum, R.id.rbtn_img_num));
    }

    @Test
    public void mallPageListsTheGoodsAndOpensOne() throws Exception {
        logIn();
        // As a coupon of shop 700 opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopHomeWeb.class).putExtra("id", "2");
        ShopHomeWeb mall = Robolectric.buildActivity(ShopHomeWeb.class, open).setup().get();
        WebView web = mall.findViewById(R.id.web);
        // Robolectric does not render the page, so the test fetches the loaded URL's HTML itself,
        // cutting off the # fragment that a request does not send.
        String url = shadowOf(web).getLastLoadedUrl();
        String page = fetch(url.replaceAll("#.*", ""));
        // Group 1 is the href of a goGoodsDetail link and group 2 is the text that follows the img
        // inside it.
        Matcher link = Pattern.compile("href=\"(goGoodsDetail[^\"]*)\"[^<]*<img[^>]*>([^<]*)").matcher(page);
        // The result of find is not checked; with no match, group throws and the test fails there.
        link.find();
        assertEquals("机油保养套餐 ¥199.00", link.group(2));
        // The relative href is resolved against the page URL and its &amp; entities unescaped,
        // then handed to the WebViewClient the way a tap on the link would be.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(new URL(url), link.group(1).replace("&amp;", "&")).toString());
        Intent goods = shadowOf(mall).getNextStartedActivity();
        assertEquals(GoodsDetailsWebView.class.getName(), goods.getComponent().getClassName());
        assertEquals("2001", goods.getStringExtra("GOODSID"));
        // SHOPID 301 shows that the shop is passed on from the link, not taken from the id 2 this
        // page was opened with.
        assertEquals("301", goods.getStringExtra("SHOPID"));
    }

    /** On the goods page, a link whose address merely holds the letters add is followed; the page's ＋ link adds one. */
    @Test
    public void goodsPageTakesOnlyItsOwnPlusLinkAsAdd() throws Exception {
        logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsWebView.class)
                .putExtra("GOODSID", "2001").putExtra("SHOPID", "301").putExtra("id", "");
        GoodsDetailsWebView page = Robolectric.buildActivity(GoodsDetailsWebView.class, open).setup().get();
        WebView web = page.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The quantity is read from the server's page HTML, since the WebView shows nothing in
        // Robolectric.
        int before = inCart(url);
        // The addrList address contains the letters add but returns false, so the WebView loads it
        // as a plain link.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                System.getProperty("lhproject.server") + "phone.php?app=userAddrs&act=addrList"));
        // The page's own add link returns true: the client handles it and posts the add instead of
        // loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(url, "add")));
        waitFor(() -> inCart(url) != before);
        assertEquals(before + 1, inCart(url));
    }

    /** The quantity of the goods in the cart, as the goods page at url shows it between its － and ＋. */
    private static int inCart(String url) {
        // The pattern takes the number between the minus link and the next anchor; for example, a
        // page reading "－</a> 3 <a" gives 3.
        Matcher n = Pattern.compile("－</a> (\\d+) <a").matcher(fetch(url));
        // If the page has no such text, group throws and the calling test fails.
        n.find();
        return Integer.parseInt(n.group(1));
    }

    /** The shown row of the list whose title is title, or null. */
    private static View row(ViewGroup list, String title) {
        // Only the list's current children are searched, so rows not laid out yet give null;
        // callers wait until the row is there.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a title_tv, such as headers, are skipped.
            TextView t = list.getChildAt(i).findViewById(R.id.title_tv);
            if (t != null && t.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
