/*
 * Keeps one shared Toast and cancels it before making the next, so quick repeated messages replace
 * each other instead of queueing. The application context is used so that no activity is kept by
 * the toast.
 */
package com.android.bsch.lhproject.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    /** One toast at a time: a new message replaces the one still showing. */
    private static void show(Context context, CharSequence text, int duration) {
        if (context == null || text == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }

    public static void showToastShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * A null context is skipped here because getString needs it; show also checks for null.
     */
    public static void showToastShort(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showToastLong(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_LONG);
        }
    }
}
