/*
 * Offers a map-app chooser whose choice is saved in shared preferences, starts route navigation in
 * the matching map app, and shows the daily sign-in result dialog. toNavigation takes the map type
 * from its caller and checks that the app is installed. It converts Baidu coordinates to GCJ-02
 * for Amap and Tencent Map and builds that app's route URI; otherwise it falls back to the Baidu
 * URIs from OpenLocalMapUtil. Launch failures end in a toast, not an exception.
 */
package com.android.bsch.lhproject.utils;

import com.android.bsch.lhproject.presenter.BottomPopup;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.android.bsch.lhproject.model.SignModel;
import com.android.bsch.lhproject.ui.CustomDialog;

/** Dialogs of navigation and sign-in. */
public class MyDialogUtils {
    private static final String[] MAP_NAMES = {"百度地图", "高德地图", "腾讯地图"};
    /**
     * Parallel to MAP_NAMES: the popup index selects both the shown name and the stored type, so
     * the two arrays must keep the same order.
     */
    private static final String[] MAP_TYPES = {"baidu", "gaode", "tencent"};

    /** Lets the user choose the map app for navigation; stored as "map_type" (getMapType()). */
    public static void naviClientDialog(final Activity activity) {
        BottomPopup.show(activity.getWindow(), activity, "选择导航地图", MAP_NAMES, new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                SharedPreferenceUtil.getInstance().saveData("map_type", MAP_TYPES[index]);
                ToastUtils.showToastShort(activity, "导航已设置为" + MAP_NAMES[index]);
            }
        });
    }

    /**
     * Route from the start to the destination (Baidu coordinates) in the chosen map app. Without
     * that app (or with none chosen) Baidu Map is used, and without Baidu Map its web page.
     */
    public static void toNavigation(Activity activity, String mapType, double startLat, double startLng, String startName,
                                    double endLat, double endLng, String endName, String endAddr) {
        // The destination label falls back to the address when no name is given.
        String name = TextUtils.isEmpty(endName) ? endAddr : endName;
        String uri = null;
        // uri stays null when the type is "baidu", unknown or null, or names an app that is not
        // installed. Those cases go to the Baidu branches below.
        if ("gaode".equals(mapType) && installed(activity, "com.autonavi.minimap")) {
            // Both points are converted because these apps take GCJ-02; each array is {lat, lng}.
            double[] s = bd09ToGcj02(startLat, startLng), e = bd09ToGcj02(endLat, endLng);
            uri = "amapuri://route/plan/?sourceApplication=" + activity.getPackageName() + "&slat=" + s[0] + "&slon=" + s[1]
                    + "&sname=" + Uri.encode(startName) + "&dlat=" + e[0] + "&dlon=" + e[1] + "&dname=" + Uri.encode(name) + "&dev=0&t=0";
        } else if ("tencent".equals(mapType) && installed(activity, "com.tencent.map")) {
            double[] s = bd09ToGcj02(startLat, startLng), e = bd09ToGcj02(endLat, endLng);
            // Tencent takes each point as one "lat,lng" value.
            uri = "qqmap://map/routeplan?type=drive&from=" + Uri.encode(startName) + "&fromcoord=" + s[0] + "," + s[1]
                    + "&to=" + Uri.encode(name) + "&tocoord=" + e[0] + "," + e[1] + "&referer=" + activity.getPackageName();
        }
        try {
            if (uri != null) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            } else if (OpenLocalMapUtil.isBaiduMapInstalled()) {
                // The Baidu URIs get the coordinates unconverted, as text.
                activity.startActivity(Intent.parseUri(OpenLocalMapUtil.getBaiduMapUri("" + startLat, "" + startLng, startName,
                        "" + endLat, "" + endLng, name, "", ""), 0));
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(OpenLocalMapUtil.getWebBaiduMapUri("" + startLat,
                        "" + startLng, startName, "" + endLat, "" + endLng, name, "", ""))));
            }
        } catch (ActivityNotFoundException | java.net.URISyntaxException e) {
            // Reached when no activity handles the intent or the Baidu URI cannot be parsed.
            ToastUtils.showToastShort(activity, "没有可用的地图");
        }
    }

    /** Result of the daily sign-in: the points it earned. */
    public static void signTipDialog(Activity activity, SignModel info) {
        // Skips a finishing or null activity, so no dialog is shown on a window that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A null model or empty points show "0"; the prompt line is added only when present.
        String points = info != null && !TextUtils.isEmpty(info.getSign_point()) ? info.getSign_point() : "0";
        String extra = info != null && !TextUtils.isEmpty(info.getPoint_prompting()) ? "\n" + info.getPoint_prompting() : "";
        new CustomDialog.Builder(activity).setTitle("签到成功").setMessage("获得" + points + "积分" + extra)
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    private static boolean installed(Activity activity, String pkg) {
        try {
            // Any installed version counts; an unknown package throws NameNotFoundException, which
            // is read as not installed.
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Baidu (BD-09) to national (GCJ-02) coordinates, which Amap and Tencent Map use. */
    private static double[] bd09ToGcj02(double lat, double lng) {
        // Removes the fixed offsets and converts to a radius and an angle, each nudged by a small
        // sine or cosine term, then converts back to x/y. The sine of the angle gives latitude and
        // the cosine gives longitude, so the result is {lat, lng}.
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
