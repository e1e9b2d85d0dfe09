/*
 * Calls chargingPay on ApiService's interface with the token, user id, amount, channel "2", the
 * point flag and device and version details, and enqueues it with an OnResponseListener. The
 * success data goes to WxZf.send, so the WeChat step and its failure toasts are shared with order
 * payment.
 */
package com.android.bsch.lhproject.zhifubao;

import android.app.Activity;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

/**
 * WeChat Pay of a wallet top-up: the top-up call (payment/gasPay) with channel_type "2" (WeChat)
 * answers with the prepay request, which goes to WeChat as in WxZf.
 */
public class WxZfForCharging {
    private final Activity activity;
    /**
     * This flag is passed through unchanged as the call's point argument.
     */
    private final String isPoint;
    private final String amount;

    public WxZfForCharging(Activity activity, String isPoint, String amount) {
        this.activity = activity;
        this.isPoint = isPoint;
        this.amount = amount;
    }

    public void wxzf() {
        ApiService.newInstance().getApiInterface()
                .chargingPay(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), amount, "2", isPoint,
                        VersionCode.getsystemtype(), VersionCode.getversion(activity), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(activity) {
                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        // No status is checked in this method; send() still stops with a toast
                        // when the data has no app_response.
                        WxZf.send(activity, model.getResponseData());
                    }
                });
    }
}
