/*
 * Exercises the home side of the app in Robolectric against the server the tests run against. It
 * covers the home entries and banner, a failed pull-to-refresh, goods-code scanning into vouchers
 * and records, the growing tree, gift exchange, gift packages, the update download, and push
 * handling in MyReceiver. Each test starts logged in, builds the screen it needs, drives it by
 * clicks or direct calls, and polls with waitFor while replies arrive. Helpers build push intents,
 * walk the scanner's typed-code path, force a measure and layout so RecyclerView rows exist, and
 * find the first view of a given class in a tree.
 */
package com.android.bsch.lhproject.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.LibaoXiangqActivity;
import com.android.bsch.lhproject.activity.LingQuLibaoActivity;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.ZxingSweeprecordActivity;
import com.android.bsch.lhproject.activity.card.VouchersModel;
import com.android.bsch.lhproject.activity.growingtree.GrowingTreeActivity;
import com.android.bsch.lhproject.activity.newwebview.GetCouponAward;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.activity.usermodular.DistributorsUserActivity;
import com.android.bsch.lhproject.activity.usermodular.GiftDetailsActivity;
import com.android.bsch.lhproject.activity.usermodular.InformationCentreActivity;
import com.android.bsch.lhproject.activity.usermodular.SelectThePackageActivity;
import com.android.bsch.lhproject.activity.usermodular.WealCenterActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.receiver.MyReceiver;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.view.DownLoadService;
import cn.jpush.android.api.JPushInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.List;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home side against the stand-in server: home entries, scan, growing tree, gifts, update and push. */
public class HomeTest extends ServerTest {
    @Before
    public void logInFirst() throws Exception {
        // Every test acts for the logged-in user, whose id 1001 is later expected in URLs and
        // passed in direct API calls.
        logIn();
    }

    /** The home tab's sign entry opens the welfare centre on its served page, its 芳华 banner the new-year gifts; an article is liked, and sharing it fails. */
    @Test
    public void homeEntryOpensItsPageAndAnArticleIsLiked() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.rv_vip_area);
        // The home list is laid out inside the poll because its rows, including the nested button
        // grid, only exist after layout. The wait ends when the grid's adapter holds 11 entries.
        waitFor(() -> {
            layout(home);
            RecyclerView buttons = home.findViewById(R.id.button_recyclerView);
            return buttons != null && buttons.getAdapter() != null && buttons.getAdapter().getItemCount() == 11;
        });
        RecyclerView buttons = home.findViewById(R.id.button_recyclerView);
        // The grid itself must be laid out too, or getChildAt would find no row views to click.
        layout(buttons);
        // The sixth entry (index 5) is the sign entry, whose tap must start WealCenterActivity.
        buttons.getChildAt(5).findViewById(R.id.squared_img).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WealCenterActivity.class.getName(), next.getComponent().getClassName());
        Activity welfare = Robolectric.buildActivity(WealCenterActivity.class, next).setup().get();
        // The shadow WebView only records the URL it was asked to load. fetch downloads that URL
        // from the server so its content can be checked.
        String url = shadowOf((WebView) welfare.findViewById(R.id.screens_web)).getLastLoadedUrl();
        assertTrue(url, url.contains("phoneweb/welfare/index.html?user_id=1001"));
        assertTrue(fetch(url).contains("积分 120"));
        // The banner pager is the first child of its container. Its child 1 is the banner whose
        // tap must start DistributorsUserActivity, which then lists two gifts.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.shuf_fling_recyclerView)).getChildAt(0);
        banner.getChildAt(1).performClick();
        Intent spring = shadowOf(main).getNextStartedActivity();
        assertEquals(DistributorsUserActivity.class.getName(), spring.getComponent().getClassName());
        Activity gifts = Robolectric.buildActivity(DistributorsUserActivity.class, spring).setup().get();
        waitFor(() -> ((RecyclerView) gifts.findViewById(R.id.xrecycler_view)).getAdapter().getItemCount() == 2);

        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class,
                new Intent().putExtra("id", "801")).setup().get();
        TextView likes = article.findViewById(R.id.article_good_account);
        // Article 801 is loaded when its like count reads "0". After the praise tap's success
        // toast the count must read "1" without reloading the screen.
        waitFor(() -> "0".equals(likes.getText().toString()));
        article.findViewById(R.id.article_praise_layout).performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", likes.getText().toString());
        // Nothing is installed to share to: the screen's own failure toast shows.
        article.findViewById(R.id.share_image).performClick();
        // The share tap shows a popup window, and its "微信好友" entry is pressed. With no app to
        // share to, the expected toast is the screen's failure text, including its leading space.
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "微信好友").performClick();
        waitFor(() -> " 分享失败啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A pull to refresh while the network is down ends with the failure toast and the spinner stopped. */
    @Test
    public void homeRefreshEndsWhenTheRequestFails() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // Waits for the first load's spinner to stop, so the autoRefresh below starts a new
        // request rather than joining the old one.
        waitFor(() -> !refresh.isRefreshing());
        OkHttpClient client = appClient();
        Dns dns = client.dns();
        // The app's OkHttpClient gets a resolver that throws for every host, so every request
        // fails as it would with no network. The original resolver is kept in a local variable to
        // be put back.
        ReflectionHelpers.setField(client, "dns", (Dns) host -> {
            throw new UnknownHostException(host); // no network
        });
        // The finally block restores the resolver even if an assertion fails, so later tests in
        // the same process still reach the server.
        try {
            refresh.autoRefresh();
            waitFor(() -> "网络连接失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            // The failure toast alone is not enough: the spinner must also have been stopped by
            // the failure path.
            assertFalse(refresh.isRefreshing());
        } finally {
            ReflectionHelpers.setField(client, "dns", dns);
        }
    }

    /**
     * A typed goods code shows its goods; confirming it replaces the car's fuel voucher, writes its scan record and
     * opens the car's piggy bank; an unknown code is refused.
     */
    @Test
    public void scannedCodeIsConfirmedIntoItsRecords() throws Exception {
        // An unknown code shows the invalid-code toast as soon as the success screen loads. Its
        // button then repeats the message in a dialog instead of going on.
        ZxingSuccessActivity wrong = scan("http://www.scanhost.example/c/NFG00000000");
        waitFor(() -> "无效的二维码，请核对后重试".equals(ShadowToast.getTextOfLatestToast()));
        wrong.findViewById(R.id.btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("无效的二维码，请核对后重试"));
        ZxingSuccessActivity success = scan("http://www.scanhost.example/c/NFG20261201001");
        TextView name = success.findViewById(R.id.goods_name);
        // The known code's goods name marks its reply as loaded, before the confirm button is
        // pressed.
        waitFor(() -> name.getText().toString().equals("全合成机油 5W-30"));
        success.findViewById(R.id.btn).performClick();
        // Confirming takes two dialogs: one announces a 50-value fuel voucher, then, after "继续",
        // one warns that the car 京A12345 already has an unused one. The second "继续" confirms, and
        // the screen finishes.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您将生成一张面额为50的加油券"));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续").performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的京A12345己拥有一张未使用的加油券"));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续").performClick();
        waitFor(success::isFinishing);
        // The vouchers are read straight from the server through the app's own API interface, so
        // the check does not depend on any screen's rendering.
        List<VouchersModel> fuel = ApiService.newInstance().getApiInterface().vouchers(
                SharedPreferenceUtil.getInstance().getToken(), "1001", "1", "10", "android", "1.0", "test", "2", "1").execute().body().getInfo();
        // Only type "2" entries are kept. Exactly one must remain, carrying the new title and
        // amount 50, so the car's old fuel voucher was replaced rather than joined by a second.
        fuel.removeIf(v -> !"2".equals(v.getType())); // the fuel vouchers among the tab's
        assertEquals(1, fuel.size());
        assertEquals("扫码加油券|50", fuel.get(0).getTitle() + "|" + fuel.get(0).getAmount());
        // Finishing the success screen must also have started GetCouponAward, the piggy-bank page
        // for the car.
        Intent award = shadowOf(success).getNextStartedActivity();
        assertEquals(GetCouponAward.class.getName(), award.getComponent().getClassName());
        Activity piggy = Robolectric.buildActivity(GetCouponAward.class, award).setup().get();
        WebView web = piggy.findViewById(R.id.web);
        String page = fetch(shadowOf(web).getLastLoadedUrl());
        assertTrue(page, page.contains("京A12345 可用积分"));
        // With (?s) the pattern spans lines, and the greedy leading .* selects the last href whose
        // value starts with car_check=. If nothing matches, replaceAll returns the page unchanged.
        String check = page.replaceAll("(?s).*href=\"(car_check=[^\"]*)\".*", "$1");
        // The page's client must claim that link and start a screen for car 7001 instead of
        // loading it in the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, check));
        assertEquals("7001", shadowOf(piggy).getNextStartedActivity().getStringExtra("carid"));
        // The scan record list for qrcode_id 3001 must show a "扫码使用" entry.
        Activity records = Robolectric.buildActivity(ZxingSweeprecordActivity.class,
                new Intent().putExtra("qrcode_id", "3001")).setup().get();
        waitFor(() -> texts(records.getWindow().getDecorView()).contains("扫码使用"));
    }

    /** Watering spends the car's points a stage at a time; a full tree is refused water and its fruit raises the level. */
    @Test
    public void treeIsWateredAndPicked() throws Exception {
        Activity tree = Robolectric.buildActivity(GrowingTreeActivity.class).setup().get();
        // The tree starts with 260 usable points once its reply has arrived.
        waitFor(() -> text(tree, R.id.canuse).equals("260"));
        // Each watering takes 10 points: 260 to 250, then 250 to 240. Idling a second before each
        // tap lets the click handler accept the next tap, as with the fruit below.
        for (String left : new String[]{"250", "240"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            tree.findViewById(R.id.water_botton).performClick();
            waitFor(() -> text(tree, R.id.canuse).equals(left));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // A third watering on the full tree is refused by a toast, and no points are spent.
        tree.findViewById(R.id.water_botton).performClick();
        assertEquals("树苗已满级，请采摘", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after a frame
        tree.findViewById(R.id.tree).performClick();
        // Picking the fruit raises the level to LV 5 and leaves the points at 240.
        waitFor(() -> text(tree, R.id.level).equals("等级：LV 5"));
        assertEquals("240", text(tree, R.id.canuse));
    }

    /** A gift needs its points: too few are refused; an exchange to an address takes them and is recorded. */
    @Test
    public void giftIsExchangedForPoints() throws Exception {
        // The stored car points are set to 120. Against them, gift 501 at 300 points is refused,
        // and gift 502 at 80 points goes on to choosing an address.
        SharedPreferenceUtil.getInstance().saveData("carPoint", "120");
        GiftDetailsActivity dear = Robolectric.buildActivity(GiftDetailsActivity.class,
                new Intent().putExtra("ID", "501").putExtra("jifen", "300")).setup().get();
        waitFor(() -> text(dear, R.id.gift_name_tv).equals("车载香薰"));
        dear.findViewById(R.id.gift_details_bt).performClick();
        assertEquals("积分不足，无法兑换", ShadowToast.getTextOfLatestToast());
        GiftDetailsActivity towel = Robolectric.buildActivity(GiftDetailsActivity.class,
                new Intent().putExtra("ID", "502").putExtra("jifen", "80")).setup().get();
        waitFor(() -> text(towel, R.id.gift_name_tv).equals("洗车毛巾"));
        towel.findViewById(R.id.gift_details_bt).performClick();
        // The first tap on the affordable gift starts an address picker. Its result is replayed by
        // hand with address 6101.
        Intent pick = shadowOf(towel).getNextStartedActivity();
        shadowOf(towel).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("addressId", "6101"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The second tap, now with an address, sends the exchange. A showing dialog marks its
        // reply.
        towel.findViewById(R.id.gift_details_bt).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Read back from the server, the exchange list must now hold two records.
        assertEquals(2, ApiService.newInstance().getApiInterface().integralExchangeList(SharedPreferenceUtil.getInstance().getToken(),
                "1001", "android", "1.0", "test").execute().body().getInfo().size());
    }

    /** A package must be chosen; the chosen one is claimed for the car at the shop and listed with its shop. */
    @Test
    public void giftPackageIsClaimedAndListed() throws Exception {
        Activity select = Robolectric.buildActivity(SelectThePackageActivity.class,
                new Intent().putExtra("car_id", "7001").putExtra("shop_id", "301")).setup().get();
        RecyclerView packs = select.findViewById(R.id.select_the_package_racycler);
        waitFor(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() == 2);
        select.findViewById(R.id.bt_receive_immediately).performClick();
        // Claiming before any package is chosen is refused by a toast.
        assertEquals("你还未选着礼包种类！", ShadowToast.getTextOfLatestToast());
        layout(packs);
        // Tapping the first package row claims it. peekNextStartedActivity is used so the started
        // intent is waited for without being consumed.
        packs.getChildAt(0).findViewById(R.id.relay).performClick();
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Activity list = Robolectric.buildActivity(LingQuLibaoActivity.class).setup().get();
        // The claimed list is laid out on each poll, so its rows exist to be searched for the
        // car's plate.
        waitFor(() -> {
            layout(list.findViewById(R.id.imdor_center_xrecycler));
            return texts(list.getWindow().getDecorView()).contains("京A12345");
        });
        ViewGroup rows = list.findViewById(R.id.imdor_center_xrecycler);
        // The loop keeps the last row that has an xingqi view and skips rows without one. If no
        // row has one, last stays null.
        View last = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            last = rows.getChildAt(i).findViewById(R.id.xingqi) != null ? rows.getChildAt(i).findViewById(R.id.xingqi) : last;
        }
        last.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(LibaoXiangqActivity.class.getName(), details.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(LibaoXiangqActivity.class, details).setup().get();
        // The package details screen must name the shop the package was claimed at.
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("朝阳汽车服务中心"));
    }

    /** A newer version on the server brings the update dialog; accepting queues the served apk's download. */
    @Test
    public void newerVersionIsDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test uses a connectivity-change broadcast to start the version check. The dialog
        // must then offer version 1.1.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("检测版本更新1.1"));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
        // The service is created and started by hand with flags 0 and start id 1, as Robolectric
        // does not run started services itself.
        Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // apk is the URI of the first request queued with DownloadManager, or null if nothing was
        // queued.
        String apk = shadowOf(manager).getRequest(0) == null ? null : shadowOf(shadowOf(manager).getRequest(0)).getUri().toString();
        assertNotNull(apk);
        assertTrue(apk.endsWith("download/app.apk"));
        // The queued URI must serve the apk body from the server.
        assertEquals("apk 1.1", fetch(apk));
        assertTrue(main != null);
    }

    /** Push: a web-page message (101) posts a notification opening its page; a forced log-out (6) signs the user out. */
    @Test
    public void pushMessagesReachTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server's base URL comes from the lhproject.server system property, so the pushed
        // link points at the page the server serves.
        String page = System.getProperty("lhproject.server") + "phoneweb/article/801.html";
        // A type-101 message must post exactly one notification whose content intent opens
        // ViewWebView. That screen then loads the link with the user id appended.
        new MyReceiver().onReceive(app, push("{\"message_type\":\"101\",\"isActivity\":\"1\",\"need_login\":\"1\",\"web_url\":\"" + page + "\"}"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ViewWebView.class.getName(), open.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(ViewWebView.class, open).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(page + "?user_id=1001"));
        assertTrue(fetch(url).contains("夏季爱车保养指南"));

        // The type-6 message is handled inside exitRefusedDuring. Afterwards no user is logged in,
        // and LoginPhoneActivity is started with EXIT set to "out".
        exitRefusedDuring(() -> new MyReceiver().onReceive(app, push("{\"message_type\":\"6\"}")));
        assertTrue(!LoginCheck.checkLogin());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("out", login.getStringExtra("EXIT"));
    }

    /** Push: a message whose extras carry no field posts a notification opening the message centre. */
    @Test
    public void pushWithoutTypeOpensTheMessageCentre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Extras of "{}" carry no message_type, so the notification must open
        // InformationCentreActivity.
        new MyReceiver().onReceive(app, push("{}"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(InformationCentreActivity.class.getName(), open.getComponent().getClassName());
    }

    /** Push: a goods message (10) whose link ends with the goods id (no shop) posts a notification opening that goods, and opens nothing by itself. */
    @Test
    public void pushGoodsLinkOpensTheGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The goods link ends at goods_id=5 with no shop. The receiver must start nothing
        // directly, and its single notification must carry GOODSID "5" and an empty SHOPID.
        new MyReceiver().onReceive(app, push("{\"message_type\":\"10\",\"web_url\":\"" + System.getProperty("lhproject.server") + "phone.php?app=cart&act=goodsDetails&goods_id=5\"}"));
        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Intent goods = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(GoodsDetailsWebView.class.getName(), goods.getComponent().getClassName());
        assertEquals("5", goods.getStringExtra("GOODSID"));
        assertEquals("", goods.getStringExtra("SHOPID"));
    }

    private static Intent push(String extra) {
        // The intent is built with the JPush received-message action, the JSON as EXTRA_EXTRA, and
        // title and alert extras beside the message.
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, extra)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "消息").putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "通知")
                .putExtra("cn.jpush.android.ALERT", "您有一条新消息");
    }

    private ZxingSuccessActivity scan(String code) throws Exception {
        // The scanner is opened with Flag MAIN and idled so its views exist. The code is typed
        // into the first EditText in its view tree, as if entered by hand.
        ZxingActivity scanner = Robolectric.buildActivity(ZxingActivity.class, new Intent().putExtra("Flag", "MAIN")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = (EditText) find(scanner.getWindow().getDecorView(), EditText.class);
        field.setText(code);
        findText(scanner.getWindow().getDecorView(), "确定").performClick();
        Intent next = shadowOf(scanner).getNextStartedActivity();
        // Pressing "确定" must start ZxingSuccessActivity. The intent is then built into that screen
        // and returned to the caller.
        assertEquals(ZxingSuccessActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ZxingSuccessActivity.class, next).setup().get();
    }

    private static void layout(View v) {
        // The width is exactly 720 and the height at most 4000, then the view is laid out at 720
        // by 4000, so a RecyclerView creates rows for everything that fits.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, 4000);
    }

    /**
     * A depth-first search that checks a view before its children. It returns the first match in
     * child order, or null if none matches, and leaves that are not ViewGroups end the search at
     * themselves.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
