/*
 * Posts the order number and amount, together with the stored user id and login token, through
 * HttpUtils, then parses the reply with Gson into ResultModel. On status "success" it passes the
 * response data to send(), which builds a PayReq from app_response and sends it through IWXAPI.
 * Every failure along the way ends in a toast and no request to WeChat. WxZfForCharging reuses
 * send().
 */
package com.android.bsch.lhproject.zhifubao;

import android.app.Activity;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.WxPayModel;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.util.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat Pay of an order: asks the server (payment/wxPay, the same fields as doAliPay) for the
 * prepay request and hands it to WeChat. WeChat reports the outcome to the wxapi entry screen,
 * which posts a WXPayEvent.
 */
public class WxZf {
    private final Activity activity;
    private final String tradesn;
    private final String amount;

    public WxZf(Activity activity, String tradesn, String amount) {
        this.activity = activity;
        this.tradesn = tradesn;
        this.amount = amount;
    }

    public void wxzf() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getId());
        params.put("login_token", SharedPreferenceUtil.getInstance().getToken());
        params.put("out_trade_no", tradesn);
        params.put("total_amount", amount);
        new HttpUtils().post(Constants.SERVER_URL + "phone.php?app=payment&act=wxPay", params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String content) {
                ResultModel<Object> model = new Gson().fromJson(content, new TypeToken<ResultModel<Object>>() {
                }.getType());
                // A null model, such as from an empty body, or any other status shows the server's
                // message, or a fixed failure text when there is no model.
                if (model != null && "success".equals(model.getStatus())) {
                    send(activity, model.getResponseData());
                } else {
                    ToastUtils.showToastShort(activity, model != null ? model.getMessage() : "支付请求失败");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToastShort(activity, error);
            }
        });
    }

    /** Sends the server's prepay request to WeChat; says so when WeChat is not installed. */
    static void send(Activity activity, WxPayModel data) {
        // Null data or a missing app_response stops here with the failure toast, before WeChat is
        // touched.
        WxPayModel.AppResponse r = data != null ? data.getApp_response() : null;
        if (r == null) {
            ToastUtils.showToastShort(activity, "支付请求失败");
            return;
        }
        // The app id comes from the server reply; it is registered with WeChat before the request
        // is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, r.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort(activity, "请先安装微信客服端");
            return;
        }
        api.registerApp(r.getAppid());
        // Each PayReq field copies the matching server field unchanged. The server's sign covers
        // these values, so none may be altered here.
        PayReq req = new PayReq();
        req.appId = r.getAppid();
        req.partnerId = r.getPartnerid();
        req.prepayId = r.getPrepayid();
        req.nonceStr = r.getNoncestr();
        req.timeStamp = r.getTimestamp();
        req.packageValue = r.getPackagestr();
        req.sign = r.getSign();
        // This returns without waiting for the payment outcome.
        api.sendReq(req);
    }
}
