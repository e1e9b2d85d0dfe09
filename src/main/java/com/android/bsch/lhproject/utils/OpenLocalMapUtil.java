package com.android.bsch.lhproject.utils;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.android.bsch.lhproject.BaseApplication;

/** Route addresses of Baidu Map (its URI API): the app, or its web page when it is missing. */
public class OpenLocalMapUtil {
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public static boolean isBaiduMapInstalled() {
        try {
            BaseApplication.getInstance().getPackageManager().getPackageInfo(BAIDU_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Route query: origin and destination as latlng + name, region (city), mode ("" = driving). */
    private static String query(String originLat, String originLng, String originName, String destLat,
                                String destLng, String destName, String region, String mode) {
        return "origin=latlng:" + originLat + "," + originLng + "|name:" + Uri.encode(originName == null ? "" : originName)
                + "&destination=latlng:" + destLat + "," + destLng + "|name:" + Uri.encode(destName == null ? "" : destName)
                + "&mode=" + (TextUtils.isEmpty(mode) ? "driving" : mode)
                + "&region=" + Uri.encode(region == null ? "" : region)
                + "&src=" + BaseApplication.getInstance().getPackageName();
    }

    /** Intent URI (for Intent.parseUri) opening the route in the Baidu Map app. */
    public static String getBaiduMapUri(String originLat, String originLng, String originName, String destLat,
                                        String destLng, String destName, String region, String mode) {
        return "intent://map/direction?" + query(originLat, originLng, originName, destLat, destLng, destName, region, mode)
                + "#Intent;scheme=bdapp;package=" + BAIDU_PACKAGE + ";end";
    }

    /** Web page of the same route. */
    public static String getWebBaiduMapUri(String originLat, String originLng, String originName, String destLat,
                                           String destLng, String destName, String region, String mode) {
        return "http://api.map.baidu.com/direction?" + query(originLat, originLng, originName, destLat, destLng, destName, region, mode)
                + "&output=html";
    }
}
