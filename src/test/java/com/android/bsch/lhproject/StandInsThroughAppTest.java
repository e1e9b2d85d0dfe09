package com.android.bsch.lhproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.ZfhdJieguoActivity;
import com.android.bsch.lhproject.activity.main.ArticleDetailsActivity;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.activity.newwebview.ShopHomeWeb;
import com.android.bsch.lhproject.activity.usermodular.GiftCenterActivity;
import com.android.bsch.lhproject.activity.usermodular.WalletChargingActivity;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The stand-ins of outside libraries, each as the app's own screens use it, against the stand-in server. */
public class StandInsThroughAppTest extends ServerTest {

    /** Glide keeps its engine across tests; a load cut off by the end of a test would hold up the same load in the next. */
    @Before
    public void freshGlide() throws Exception {
        java.lang.reflect.Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** Gift list (XRecyclerView + ListResponseListener): pull to refresh, load the next page at the end, stop after a short page. */
    @Test
    public void listRefreshesAndLoadsMore() throws Exception {
        GiftCenterActivity activity = Robolectric.buildActivity(GiftCenterActivity.class).setup().get();
        XRecyclerView list = activity.findViewById(R.id.gift_center_recycler);
        waitFor(() -> rows(list) == 10);

        drag(list, 600, 100);
        assertTrue("load-more row shown", loadingShown(list));
        waitFor(() -> rows(list) == 12);

        // Page 2 was short: no further page is asked for.
        drag(list, 600, 100);
        assertFalse(loadingShown(list));

        // Pull down from the top: page 1 replaces the rows, and the next page can be loaded again.
        list.scrollToPosition(0);
        idle(1000);
        drag(list, 100, 600);
        waitFor(() -> rows(list) == 10);
        drag(list, 600, 100);
        waitFor(() -> rows(list) == 12);
    }

    /** Home tab: the banner shows the server's images, a tap on one does what NewMainAdapter says. */
    @Test
    public void homeBannerShowsServerImagesAndOpensItsPage() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.shuf_fling_recyclerView) != null);
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.shuf_fling_recyclerView)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(0, false);
        idle(100);
        ((ImageView) pager.getChildAt(0)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopHomeWeb.class.getName(), next.getComponent().getClassName());
        assertTrue(SharedPreferenceUtil.getInstance().getUserSharedPre("welfare_url").endsWith("phoneweb/welfare/pointRule.html"));
    }

    /** Home tab's scan: without the camera permission it is asked for; once granted, the @AfterPermissionGranted method opens the scanner. */
    @Test
    public void grantedPermissionReachesTheAnnotatedMethod() throws Exception {
        logIn();
        // The user allowed what the app asked for at its start, all but the camera.
        Application app = RuntimeEnvironment.getApplication();
        for (String perm : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
            if (!perm.equals(Manifest.permission.CAMERA)) {
                shadowOf(app).grantPermissions(perm);
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000);
        activity.findViewById(R.id.main_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.scan).performClick();
        idle(100);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("camera permission asked for", request);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(activity).clearNextStartedActivities();

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(100);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZxingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MAIN", next.getStringExtra("Flag"));
    }

    /** Sharing an article: nothing is installed to share to, so the screen's own failure toast shows. */
    @Test
    public void shareEndsInTheScreensFailureHandling() throws Exception {
        ArticleDetailsActivity activity = Robolectric.buildActivity(ArticleDetailsActivity.class,
                new Intent().putExtra("id", "801")).setup().get();
        TextView reads = activity.findViewById(R.id.article_account);
        waitFor(() -> reads.getText().toString().matches("\\d+"));
        activity.findViewById(R.id.share_image).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(menu, "微信好友").performClick();
        waitFor(() -> " 分享失败啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Wallet top-up by UnionPay: the server hands out a trade number, the plugin answers cancelled, the screen shows "cancelled". */
    @Test
    public void unionPayEndsNotPaid() throws Exception {
        logIn();
        WalletChargingActivity activity = Robolectric.buildActivity(WalletChargingActivity.class).setup().get();
        idle(1000);
        ((TextView) activity.findViewById(R.id.charging_text_view)).setText("100");
        activity.findViewById(R.id.unionpay_to_pay).performClick();
        idle(100); // ButterKnife takes one click per main-loop turn
        activity.findViewById(R.id.chargng_button).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去充值").performClick();
        waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZfhdJieguoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6001", next.getStringExtra("type"));
    }

    private static int rows(XRecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getInnerAdapter().getItemCount();
    }

    /** Whether the list shows its load-more row now (laid out at once, before any reply can come in). */
    private static boolean loadingShown(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = findText(list, "正在加载...");
        return row != null && row.isShown();
    }

    /** A slow finger drag from y0 to y1 (dp), ending at rest so that no fling follows. */
    private static void drag(View v, float y0, float y1) {
        float d = v.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y0 * d, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 30, MotionEvent.ACTION_MOVE, x, (y0 + (y1 - y0) * i / 20) * d, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_MOVE, x, y1 * d, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, x, y1 * d, 0));
    }

    private static void idle(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
