// Stand-in for Umeng share's BitmapUtils (com.umeng.socialize.utils), which prepares the SDK's cache
// of share images; nothing is shared here, so there is nothing to prepare.
package com.umeng.socialize.utils;

public class BitmapUtils {
    public static void init() {
    }
}
