/*
 * Delegates to VersionCode.getversion, so both return the same value for the same context.
 */
package com.android.bsch.lhproject.utils.util;

import android.content.Context;

import com.android.bsch.lhproject.utils.VersionCode;

public class AppVersionUtils {

    /** The installed versionName, "" when unknown. */
    public static String getAppVersionName(Context context) {
        return VersionCode.getversion(context);
    }
}
