/*
 * Reports whether an active network is connected, using the application instance so callers need
 * no Context.
 */
package com.android.bsch.lhproject.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.bsch.lhproject.BaseApplication;

public class ApplicationUtils {

    /** True while the device has a connected network. */
    public static boolean isOpenNetwork() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // No connectivity service and no active network both count as offline.
        return info != null && info.isConnected();
    }
}
