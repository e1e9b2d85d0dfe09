/*
 * On each received broadcast, asks the connectivity service for the active network and tells
 * subclasses whether the device is offline.
 */
package com.android.bsch.lhproject.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Connectivity-change receiver: changeNetStatus(true) when no network is connected any more. */
public abstract class ConnectionChangeReceiver extends BroadcastReceiver {

    public abstract void changeNetStatus(boolean noNetwork);

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // The intent's extras are not read; the current state is queried instead, so a missing
        // service or network reports true.
        changeNetStatus(info == null || !info.isConnected());
    }
}
