package com.android.bsch.lhproject.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Time {

    /**
     * Formats a server time stamp. Values of up to 10 digits are Unix seconds (what the server
     * sends), longer ones milliseconds. Text that is not a number comes back unchanged.
     */
    public static String getDateTimeByMillisecond(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            String t = time.trim();
            long value = Long.parseLong(t);
            if (t.length() <= 10) {
                value *= 1000L;
            }
            return new SimpleDateFormat(format, Locale.CHINA).format(new Date(value));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
