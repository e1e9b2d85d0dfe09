package com.android.bsch.lhproject.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app_system / app_version / app_phone_device parts sent with every request.
 */
public class VersionCode {

    public static String getsystemtype() {
        return "android";
    }

    /** versionName of the installed app, "" when it cannot be read. */
    public static String getversion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getphonetype() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
