// Stand-in for Umeng share's DeviceConfig (com.umeng.socialize.utils): the application context,
// set by the first UMShareAPI.get call (null before it).
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
