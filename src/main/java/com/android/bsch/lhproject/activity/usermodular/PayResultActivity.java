/*
 * Shows the outcome of a payment and routes the user onward. onInit reads a result code, amount,
 * flag, way and order number from the Intent, then picks the icon and message from the code. For a
 * successful "order" payment it also shows a refresh label and sends a wxVerify request. The
 * button, the back key and the back_button case of OnClick share one rule: on success the flag
 * picks the next screen and which held activities to finish. Then any open payment and
 * order-confirm screens close and this activity finishes. Those other activities are reached
 * through static fields on their classes.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.newwebview.GasPayRusult;
import com.android.bsch.lhproject.activity.newwebview.JiaYouZhanWeb;
import com.android.bsch.lhproject.activity.newwebview.OrderCenter;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.UpDataEvent;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {
    @Bind(R.id.ll_bar)
    LinearLayout llBar;
    @Bind(R.id.back_button)
    BackButton backButton;
    @Bind(R.id.img_id)
    ImageView imgId;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_tv1)
    TextView titleTv1;
    @Bind(R.id.imgview)
    ImageView imgview;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.buttona)
    Button buttona;
    private String mPayMoney;
    /**
     * Result code from EXTRA_CODE. onInit treats 0, -1 and -2 as success, failure and
     * cancellation, and only 0 routes to a next screen.
     */
    private int code;
    public static final String EXTRA_CODE = "extra_code";
    public static final String EXTRA_FLAG = "extra_flag";
    public static final String EXTRA_MONEY = "extra_money";
    /**
     * Flag for the flow that started the payment. After success it selects the destination by
     * comparison with literals such as "order", "960", "jiayou" and "oilOrder".
     */
    private String mFlag;
    /**
     * Order number from the "TRAD" extra. It is sent to wxVerify on success and on each refresh
     * tap, and passed as TREND_SN for the "zhongshiyou" flow.
     */
    String orderSn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        titleTv.setText("支付结果");
        // Defaults to 100 when the extra is absent. None of the branches below match 100, so the
        // icon, message and amount keep their layout state.
        code = getIntent().getIntExtra(EXTRA_CODE, 100);
        mPayMoney = getIntent().getStringExtra(EXTRA_MONEY);
        mFlag = getIntent().getStringExtra(EXTRA_FLAG);
        String WAY = getIntent().getStringExtra("WAY");
        orderSn = getIntent().getStringExtra("TRAD");


        if (code == 0) {
            // With EXTRA_MONEY "30" the amount reads "30元".
            textMoney.setText(mPayMoney + "元");
            imgview.setImageResource(R.mipmap.zfcg);
            text.setText("支付成功");
        }
        if (code == -1) {
            // Failure and cancellation both hide the amount and use the same icon; only the
            // message differs.
            textMoney.setVisibility(View.GONE);
            imgview.setImageResource(R.mipmap.zfsb);
            text.setText("对不起，支付失败");
        }
        if (code == -2) {
            textMoney.setVisibility(View.GONE);
            imgview.setImageResource(R.mipmap.zfsb);
            text.setText("对不起，支付取消");
        }

        // 订单支付成功后显示刷新按钮，并调用延签检验接口
        if (code == 0 && WAY.equals("order")) {
            titleTv1.setVisibility(View.VISIBLE);
            titleTv1.setText("刷新");
            System.out.println("======orderSn11111:" + orderSn);
            wxYanqian(orderSn);
        }


    }

    /**
     * Sends the stored token, the application id, the order number and device details to wxVerify
     * asynchronously. The success callback is empty, so a reply leaves the screen unchanged.
     */
    private void wxYanqian(String mOrderSn) {
        ApiService.newInstance()
                .getApiInterface()
                .wxVerify(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mOrderSn, VersionCode
                        .getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> model) {

                    }
                });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.pay_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    /**
     * Dispatches on the clicked view's id. The back_button and buttona branches route the same
     * way, except that only buttona handles "zhongshiyou".
     */
    @OnClick({R.id.buttona, R.id.title_tv1})
    public void OnClick(View v) {
        switch (v.getId()) {
            // On success the flag chooses the next screen. Whatever the code, any open payment and
            // order-confirm screens are then finished along with this one, so a failed or
            // cancelled payment also closes them.
            case R.id.back_button:
                if (code == 0) {
                    // "order", "main" and "ticklist" all open OrderCenter with FINI_FLAG set to
                    // "10001".
                    if ("order".equals(mFlag) || mFlag.equals("main") || mFlag.equals("ticklist")) {
                        Intent intentDFK = new Intent(this, OrderCenter.class);
                        intentDFK.putExtra("FINI_FLAG", "10001");
                        startActivity(intentDFK);
                    } else if ("960".equals(mFlag)) {
                        PaymentActivity.activeInstance.finish();
                        startActivity(new Intent(this, ViewWebView.class));
                    } else if ("order280".equals(mFlag)) {
                        PaymentActivity.activeInstance.finish();
                        startActivity(new Intent(this, VoucherActivity.class));
                    }else if ("jiayou".equals(mFlag)) {
                        JiaYouZhanWeb.mJiaYouZhanWeb.finish();
                        startActivity(new Intent(this, GasPayRusult.class));
                    }else if ("oilOrder".equals(mFlag)){
                        if (OrderCenter.mOrderCenter != null){
                            OrderCenter.mOrderCenter.finish();
                        }
                        if (VoucherActivity.mVoucherActivity != null){
                            VoucherActivity.mVoucherActivity.finish();
                        }
                        startActivity(new Intent(this, VoucherActivity.class));
                    } else {
                        // Any other successful flag opens no screen. Instead it posts two
                        // UpDataEvent messages on the default EventBus for subscribers elsewhere.
                        EventBus.getDefault().post(new UpDataEvent("balance_message"));
                        EventBus.getDefault().post(new UpDataEvent("充值兑换"));
                    }
                }
                if (PaymentActivity.mPaymentActivity != null) {
                    PaymentActivity.mPaymentActivity.finish();
                }
                if (GoodsOrderConfirm.mGoodsOrderConfirm != null) {
                    GoodsOrderConfirm.mGoodsOrderConfirm.finish();
                }
                finish();
                break;
            case R.id.title_tv1:
                // Refresh resends the wxVerify request for the same order number and stays on this
                // screen.
                wxYanqian(orderSn);
                break;
            case R.id.buttona:
                if (code == 0) {
                    if ("order".equals(mFlag) || mFlag.equals("main") || mFlag.equals("ticklist")) {
                        Intent intentDFK = new Intent(this, OrderCenter.class);
                        intentDFK.putExtra("FINI_FLAG", "10001");
                        startActivity(intentDFK);
                    } else if ("960".equals(mFlag)) {
                        PaymentActivity.activeInstance.finish();
                        startActivity(new Intent(this, ViewWebView.class));
                    } else if ("order280".equals(mFlag)) {
                        PaymentActivity.activeInstance.finish();
                        startActivity(new Intent(this, VoucherActivity.class));
                    }else if ("jiayou".equals(mFlag)) {
                        JiaYouZhanWeb.mJiaYouZhanWeb.finish();
                        startActivity(new Intent(this, GasPayRusult.class));
                    }else if ("oilOrder".equals(mFlag)){
                        if (OrderCenter.mOrderCenter != null){
                            OrderCenter.mOrderCenter.finish();
                        }
                        if (VoucherActivity.mVoucherActivity != null){
                            VoucherActivity.mVoucherActivity.finish();
                        }
                        startActivity(new Intent(this, VoucherActivity.class));
                    } else if ("zhongshiyou".equals(mFlag)){
                        Intent intentPay = new Intent(this, ChargingOilPayActivity.class);
                        intentPay.putExtra("TREND_SN",orderSn);
                        startActivity(intentPay);
                    } else {
                        EventBus.getDefault().post(new UpDataEvent("balance_message"));
                        EventBus.getDefault().post(new UpDataEvent("充值兑换"));
                    }
                }
                if (PaymentActivity.mPaymentActivity != null) {
                    PaymentActivity.mPaymentActivity.finish();
                }
                if (GoodsOrderConfirm.mGoodsOrderConfirm != null) {
                    GoodsOrderConfirm.mGoodsOrderConfirm.finish();
                }
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the back key's first down event, where the repeat count is 0, so holding
        // the key does not route twice. Returning true consumes the event so the default back
        // handling does not also run; other keys go to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (code == 0) {
                if ("order".equals(mFlag) || mFlag.equals("main") || mFlag.equals("ticklist")) {
                    Intent intentDFK = new Intent(this, OrderCenter.class);
                    intentDFK.putExtra("FINI_FLAG", "10001");
                    startActivity(intentDFK);
                } else if ("960".equals(mFlag)) {
                    PaymentActivity.activeInstance.finish();
                    startActivity(new Intent(this, ViewWebView.class));
                } else if ("order280".equals(mFlag)) {
                    PaymentActivity.activeInstance.finish();
                    startActivity(new Intent(this, VoucherActivity.class));
                }else if ("jiayou".equals(mFlag)) {
                    JiaYouZhanWeb.mJiaYouZhanWeb.finish();
                    startActivity(new Intent(this, GasPayRusult.class));
                }else if ("oilOrder".equals(mFlag)){
                    if (OrderCenter.mOrderCenter != null){
                        OrderCenter.mOrderCenter.finish();
                    }
                    if (VoucherActivity.mVoucherActivity != null){
                        VoucherActivity.mVoucherActivity.finish();
                    }
                    startActivity(new Intent(this, VoucherActivity.class));
                } else {
                    EventBus.getDefault().post(new UpDataEvent("balance_message"));
                    EventBus.getDefault().post(new UpDataEvent("充值兑换"));
                }
            }
            if (PaymentActivity.mPaymentActivity != null) {
                PaymentActivity.mPaymentActivity.finish();
            }
            if (GoodsOrderConfirm.mGoodsOrderConfirm != null) {
                GoodsOrderConfirm.mGoodsOrderConfirm.finish();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
