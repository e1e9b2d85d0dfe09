// Stand-in for Umeng share's Log (com.umeng.socialize.utils): writes to the Android log under "umeng".
package com.umeng.socialize.utils;

public class Log {
    private static final String TAG = "umeng";

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(TAG, tag + ": " + msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(TAG, tag + ": " + msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(TAG, tag + ": " + msg);
    }
}
