// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which no registry serves. No
// platform app (WeChat, QQ, Weibo) is there to sign in with, so every sign-in ends in the
// listener's onCancel, later on the main thread; it never reports success.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel(platform, UMAuthListener.ACTION_AUTHORIZE);
                }
            }
        });
    }

    /** No QQ sign-in is ever started here, so there is no QQ answer to look at. */
    public void HandleQQError(Activity activity, int requestCode, UMAuthListener listener) {
    }

    /** No platform screen is ever opened here, so no result belongs to this SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
