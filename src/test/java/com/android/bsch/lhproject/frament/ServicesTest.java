package com.android.bsch.lhproject.frament;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.usermodular.InfoDetailks;
import com.android.bsch.lhproject.activity.usermodular.InformationCentreActivity;
import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.adapter.ServiceProviderAdapter;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The services side against the stand-in server: the services tab, messages, customer service, check appointments, stations and shops. */
public class ServicesTest extends ServerTest {
    @Before
    public void logIn() throws Exception {
        ResultModel<UserInfo> reply = ApiService.newInstance().getApiInterface().newLogin("1", "demo01",
                MD5.getMd5Value("demo1234"), "", "", "android", "1.0", "test").execute().body();
        SharedPreferenceUtil.getInstance().saveId(reply.getCommonParams().getAdminInfo().getId());
        SharedPreferenceUtil.getInstance().saveToken(reply.getCommonParams().getAdminInfo().getLogin_token());
    }

    /** The tab lists the shops nearest first from the device's position; the distance header turns the order round. */
    @Test
    public void serviceTabListsShopsByDistanceFromTheFix() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.4600);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.bottom_panel)).getChildAt(1).performClick();
        waitFor(() -> shops(a) != null && shops(a).getItemCount() == 3);
        assertEquals("朝阳汽车服务中心", shops(a).getItem(0).getShop_name());
        assertEquals("0.0", shops(a).getItem(0).getDistance());
        assertEquals("东城快修店", shops(a).getItem(1).getShop_name());
        a.findViewById(R.id.way).performClick();
        waitFor(() -> shops(a).getItemCount() == 3 && shops(a).getItem(0).getShop_name().equals("望京汽修"));
    }

    private static ServiceProviderAdapter shops(Activity a) {
        XRecyclerView list = a.findViewById(R.id.rv_frag);
        return list == null || list.getAdapter() == null ? null : (ServiceProviderAdapter) list.getAdapter().getInnerAdapter();
    }

    /** The first tab lists its messages; tapping an unread one marks it read on the server and opens it. */
    @Test
    public void messageTappedIsMarkedReadAndOpened() throws Exception {
        InformationCentreActivity a = Robolectric.buildActivity(InformationCentreActivity.class,
                new Intent().putExtra("source", "1")).setup().get();
        RecyclerView list = a.findViewById(R.id.imdor_center_xrecycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("2", unread());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 2000);
        tap(list, list.getChildAt(0));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(InfoDetailks.class.getName(), opened.getComponent().getClassName());
        assertEquals("保养提醒", opened.getStringExtra("TITLE"));
        assertEquals("1", unread());
    }

    private static String unread() throws Exception {
        return ApiService.newInstance().getApiInterface().getUnreadMsgNum(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), "android", "1.0", "test", "1").execute().body().getInfo().getUnread_msg_num();
    }

    private static void tap(View list, View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + 10, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
