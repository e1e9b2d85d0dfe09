// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which no registry serves. No
// platform app (WeChat, QQ, Weibo) is there to sign in with, so every sign-in completes, later on
// the main thread, with an identity made from the platform and this device: the same uid
// ("openid" too) each time on one device, a name and an avatar address.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (DeviceConfig.context == null && context != null) {
            DeviceConfig.context = context.getApplicationContext();
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null) {
            device = Build.FINGERPRINT + Build.SERIAL;
        }
        String uid = platform.name().toLowerCase() + "-" + Integer.toHexString(device.hashCode());
        final Map<String, String> identity = new HashMap<>();
        identity.put("uid", uid);
        identity.put("openid", uid);
        identity.put("name", platform.name().toLowerCase() + "用户" + uid.substring(uid.length() - 4));
        identity.put("iconurl", "https://avatar.invalid/" + uid + ".png");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_AUTHORIZE, identity);
                }
            }
        });
    }

    /** No QQ screen is ever opened here, so there is no QQ answer to look at. */
    public void HandleQQError(Activity activity, int requestCode, UMAuthListener listener) {
    }

    /** No platform screen is ever opened here, so no result belongs to this SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
