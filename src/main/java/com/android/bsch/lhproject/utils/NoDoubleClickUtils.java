package com.android.bsch.lhproject.utils;

import android.os.SystemClock;

public class NoDoubleClickUtils {
    private static final long SPACE_TIME = 800;
    private static long lastClickTime;

    /** True when this click follows the previous one within SPACE_TIME ms (a repeat to drop). */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = lastClickTime != 0 && now - lastClickTime < SPACE_TIME;
        lastClickTime = now;
        return repeat;
    }
}
