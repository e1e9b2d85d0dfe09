package com.android.bsch.lhproject.zhifubao;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay payment. The Alipay SDK is not part of this build, so payV2 cannot hand the order to
 * Alipay: it answers on the handler as Alipay does when the user backs out, message what 1 (the
 * callers' SDK_PAY_FLAG) with a result map whose resultStatus is "6001" (cancelled, not paid).
 */
public class Zfpay {
    private static final int SDK_PAY_FLAG = 1;
    public Zfpay(Activity activity) {
    }

    /** orderInfo: the signed order string ("payUrl") from the server. */
    public void payV2(final String orderInfo, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                Map<String, String> result = new HashMap<>();
                result.put("resultStatus", "6001");
                result.put("result", "");
                result.put("memo", "支付宝不可用，支付已取消");
                Message msg = Message.obtain(handler, SDK_PAY_FLAG, result);
                handler.sendMessage(msg);
            }
        }.start();
    }
}
