/*
 * Sends the badge-count broadcast naming this app's launch activity, so launchers that listen for
 * it can draw the count on the icon.
 */
package com.android.bsch.lhproject.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Unread-message count on the launcher icon, for launchers that take the badge broadcast. */
public class AppShortCutUtil {

    public static void setBadgeCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch != null ? launch.getComponent() : null;
        // Without a launch activity there is no class to name, so nothing is sent.
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are sent as 0.
        intent.putExtra("badge_count", Math.max(0, count));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
