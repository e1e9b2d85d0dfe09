// Stand-in for the UnionPay payment plugin's UPPayAssistEx (com.unionpay), which no registry serves.
// No payment is made: the calling activity gets, later on the main thread, the plugin's answer
// "cancel" in onActivityResult (extra "pay_result"); it never reports success.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {

    /** The request code the plugin's answer comes back under. */
    private static final int REQUEST_CODE = 10;

    public static void startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent answer = new Intent().putExtra("pay_result", "cancel");
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, REQUEST_CODE, Activity.RESULT_CANCELED, answer);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Could not answer the payment request", e);
                }
            }
        });
    }
}
