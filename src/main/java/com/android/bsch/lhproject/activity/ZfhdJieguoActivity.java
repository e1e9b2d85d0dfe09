/*
 * Shows the outcome of a payment and then decides which screen comes next. onCreate reads the
 * result code, amount, flag, WAY and TRAD extras from the launching Intent and sets the image and
 * message. When WAY is "order" and TRAD holds an order number, it also calls checkAliPay. Three
 * exits run nearly the same routing: the back button, the bottom button and the hardware back key.
 * On a "9000" result the flag picks which screens to close through static activity references and
 * which screen to start. Then any open payment and order-confirm screens are closed and this
 * screen finishes.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.newwebview.GasPayRusult;
import com.android.bsch.lhproject.activity.newwebview.JiaYouZhanWeb;
import com.android.bsch.lhproject.activity.newwebview.OrderCenter;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.activity.usermodular.ChargingOilPayActivity;
import com.android.bsch.lhproject.activity.usermodular.VoucherActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.UpDataEvent;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import org.greenrobot.eventbus.EventBus;

/**
 * type and mFlag are read by all three exit handlers, and onCreate sets them before any click or
 * key press can happen. The handlers repeat their branches separately, so a route added to one is
 * not seen by the others.
 */
public class ZfhdJieguoActivity extends BaseActivity {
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
    /**
     * Intent extra key for the routing flag read into mFlag, for example "charging", "order" or
     * "jiayou".
     */
    public static final String EXTRA_FLAG = "extra_flag";
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.buttona)
    Button buttona;
    /**
     * Result code from the "type" extra. "9000" selects the success view and is the only value for
     * which the exit handlers route to another screen.
     */
    private String type = "";
    /**
     * Amount text from the "money" extra, displayed only on the "9000" branch.
     */
    private String money = "";
    /**
     * Routing flag from EXTRA_FLAG, matched against fixed strings in the exit handlers to choose
     * the next screen.
     */
    private String mFlag;

    /**
     * Gives BaseActivity pay_result as the layout for this screen.
     */
    @Override
    protected int getRootViewId() {
        return R.layout.pay_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder. It runs right after
        // super.onCreate and before any bound view is used below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        money = intent.getStringExtra("money");
        mFlag = getIntent().getStringExtra(EXTRA_FLAG);
        // fldid and orderSn are final so the anonymous listeners below can capture them. Together
        // they decide whether the refresh text is shown.
        final String fldid = getIntent().getStringExtra("WAY");
        final String orderSn = getIntent().getStringExtra("TRAD");
        // The result code picks the outcome view. For "9000" the success image shows with the
        // amount, so money "12.50" is displayed as "12.50元". "6001" shows the fail image with a
        // cancelled message, and any other code shows the fail image with a failed message. Both
        // non-success branches hide the amount.
        if (type.equals("9000")) {
            imgview.setImageResource(R.mipmap.zfcg);
            textMoney.setText(money + "元");
            text.setText("支付成功");
        } else if (type.equals("6001")) {
            textMoney.setVisibility(View.GONE);
            imgview.setImageResource(R.mipmap.zfsb);
            text.setText("对不起，支付取消");
        } else {
            textMoney.setVisibility(View.GONE);
            imgview.setImageResource(R.mipmap.zfsb);
            text.setText("对不起，支付失败");
        }
        // Back-button exit. On "9000", the "charging" flag posts two UpDataEvent messages on the
        // default EventBus and starts no screen. "order", "main" and "ticklist" close
        // PaymentActivity.activeInstance and open OrderCenter with FINI_FLAG "10001". "960" and
        // "order280" close the same instance and open ViewWebView or VoucherActivity. "jiayou"
        // closes the gas-station web screen and opens GasPayRusult. Any other flag starts nothing.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("9000")) {//支付成功后才会跳转
                    // 充值兑换时发送更新余额消息
                    if ("charging".equals(mFlag) && "9000".equals(type)) {
                        EventBus.getDefault().post(new UpDataEvent("balance_message"));
                        EventBus.getDefault().post(new UpDataEvent("充值兑换"));
                    }else if("order".equals(mFlag)||mFlag.equals("main")||mFlag.equals("ticklist")) {//发送跳转页面的标志
                        PaymentActivity.activeInstance.finish();

                        Intent intent=new Intent(ZfhdJieguoActivity.this, OrderCenter.class);
                        intent.putExtra("FINI_FLAG", "10001");
                        ZfhdJieguoActivity.this.startActivity(intent);
                    }else if ("960".equals(mFlag)) {
                        PaymentActivity.activeInstance.finish();
                        Intent intent = new Intent(ZfhdJieguoActivity.this, ViewWebView.class);
                        ZfhdJieguoActivity.this.startActivity(intent);
                    }else if("order280".equals(mFlag)) {
                        PaymentActivity.activeInstance.finish();
                        Intent intent = new Intent(ZfhdJieguoActivity.this, VoucherActivity.class);
                        ZfhdJieguoActivity.this.startActivity(intent);
                    }else if("jiayou".equals(mFlag)){
                        JiaYouZhanWeb.mJiaYouZhanWeb.finish();
                        Intent intent = new Intent(ZfhdJieguoActivity.this, GasPayRusult.class);
                        ZfhdJieguoActivity.this.startActivity(intent);
                    } else if ("oilOrder".equals(mFlag)) {
                        // Both static references are null-checked before finishing, and the old
                        // VoucherActivity is finished before a new one is started.
                        if (OrderCenter.mOrderCenter != null) {
                            OrderCenter.mOrderCenter.finish();
                        }
                        if (VoucherActivity.mVoucherActivity != null) {
                            VoucherActivity.mVoucherActivity.finish();
                        }
                        Intent intent = new Intent(ZfhdJieguoActivity.this, VoucherActivity.class);
                        ZfhdJieguoActivity.this.startActivity(intent);
                    }
                }
                // Runs for every result code, not just "9000". It finishes the payment and
                // order-confirm screens when their static references are set, then finishes this
                // screen.
                if (PaymentActivity.mPaymentActivity != null) {
                    PaymentActivity.mPaymentActivity.finish();

                }
                if(GoodsOrderConfirm.mGoodsOrderConfirm!=null){
                    GoodsOrderConfirm.mGoodsOrderConfirm.finish();
                }
                ZfhdJieguoActivity.this.finish();
            }
        });
        // Bottom-button exit. It routes the same way as the back button and adds the "zhongshiyou"
        // flag.
        buttona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("9000")) {//支付成功后才会跳转
                    // 充值兑换时发送更新余额消息
                    if ("charging".equals(mFlag) && "9000".equals(type)) {
                        EventBus.getDefault().post(new UpDataEvent("balance_message"));
                        EventBus.getDefault().post(new UpDataEvent("充值兑换"));
                    }else if("order".equals(mFlag)||mFlag.equals("main")||mFlag.equals("ticklist")) {//发送跳转页面的标志
                        PaymentActivity.activeInstance.finish();

                        Intent intent=new Intent(ZfhdJieguoActivity.this, OrderCenter.class);
                        intent.putExtra("FINI_FLAG", "10001");
                        ZfhdJieguoActivity.this.startActivity(intent);
                    }else if ("960".equals(mFlag)) {
                        PaymentActivity.activeInstance.finish();
                        Intent intent = new Intent(ZfhdJieguoActivity.this, ViewWebView.class);
                        ZfhdJieguoActivity.this.startActivity(intent);
                    }else if("order280".equals(mFlag)) {
                        PaymentActivity.activeInstance.finish();
                        Intent intent = new Intent(ZfhdJieguoActivity.this, VoucherActivity.class);
                        ZfhdJieguoActivity.this.startActivity(intent);
                    }else if("zhongshiyou".equals(mFlag)){
                        Intent intent = new Intent(ZfhdJieguoActivity.this, ChargingOilPayActivity.class);
                        intent.putExtra("TREND_SN" ,orderSn);
                        ZfhdJieguoActivity.this.startActivity(intent);
                    } else if ("jiayou".equals(mFlag)) {
                        JiaYouZhanWeb.mJiaYouZhanWeb.finish();
                        Intent intent = new Intent(ZfhdJieguoActivity.this, GasPayRusult.class);
                        ZfhdJieguoActivity.this.startActivity(intent);
                    } else if ("oilOrder".equals(mFlag)) {
                        if (OrderCenter.mOrderCenter != null) {
                            OrderCenter.mOrderCenter.finish();
                        }
                        if (VoucherActivity.mVoucherActivity != null) {
                            VoucherActivity.mVoucherActivity.finish();
                        }
                        Intent intent = new Intent(ZfhdJieguoActivity.this, VoucherActivity.class);
                        ZfhdJieguoActivity.this.startActivity(intent);
                    }
                }
                if (PaymentActivity.mPaymentActivity != null) {
                    PaymentActivity.mPaymentActivity.finish();

                }
                if(GoodsOrderConfirm.mGoodsOrderConfirm!=null){
                    GoodsOrderConfirm.mGoodsOrderConfirm.finish();
                }
                ZfhdJieguoActivity.this.finish();
            }
        });
        // Tapping the title-bar text sends checkAliPay again for the same order number.
        titleTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfbYanqian(orderSn);
            }
        });
        // The refresh text and the first checkAliPay call happen only when WAY is "order" and TRAD
        // is non-empty. Otherwise titleTv1 keeps the visibility set by the layout.
        if(fldid.equals("order")&&orderSn!= null&&!orderSn.isEmpty()){
            titleTv1.setVisibility(View.VISIBLE);
            titleTv1.setText("刷新");
            zfbYanqian(orderSn);
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    /**
     * Sends the order number to checkAliPay along with the stored token, the application id and
     * the device's system type, app version and phone type. The request is queued with enqueue, so
     * this method returns before any reply arrives.
     */
    private void zfbYanqian(String orderSn) {
        ApiService.newInstance().getApiInterface().checkAliPay(SharedPreferenceUtil.getInstance().getToken()
                , BaseApplication.getId()
                , orderSn
                , VersionCode.getsystemtype()
                , VersionCode.getversion(this)
                , VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                    }
                });

    }

    @Override
    protected void onInit() {
        titleTv.setText("支付结果");
    }

    /**
     * Handles the hardware back key like the back button, except that "960", "order280" and
     * "zhongshiyou" are not routed here. With those flags the key only closes the payment screens
     * and this one.
     */
    @Override
    //监听返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled. Held-key repeats with a repeat
        // count above zero, and other keys, fall through to super.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) &&
                (event.getAction() == KeyEvent.ACTION_DOWN) &&
                (event.getRepeatCount() == 0)) {
            {
                if (type.equals("9000")) {
                    if ("charging".equals(mFlag) && "9000".equals(type)) {
                        EventBus.getDefault().post(new UpDataEvent("balance_message"));
                        EventBus.getDefault().post(new UpDataEvent("充值兑换"));
                    }else if("order".equals(mFlag)||mFlag.equals("main")||mFlag.equals("ticklist")) {//发送跳转页面的标志
                        PaymentActivity.activeInstance.finish();

                        Intent intent=new Intent(ZfhdJieguoActivity.this, OrderCenter.class);
                        intent.putExtra("FINI_FLAG", "10001");
                        ZfhdJieguoActivity.this.startActivity(intent);
                    }else if ("jiayou".equals(mFlag)) {
                        JiaYouZhanWeb.mJiaYouZhanWeb.finish();
                        Intent intent = new Intent(ZfhdJieguoActivity.this, GasPayRusult.class);
                        ZfhdJieguoActivity.this.startActivity(intent);
                    } else if ("oilOrder".equals(mFlag)) {
                        if (OrderCenter.mOrderCenter != null) {
                            OrderCenter.mOrderCenter.finish();
                        }
                        if (VoucherActivity.mVoucherActivity != null) {
                            VoucherActivity.mVoucherActivity.finish();
                        }
                        Intent intent = new Intent(ZfhdJieguoActivity.this, VoucherActivity.class);
                        ZfhdJieguoActivity.this.startActivity(intent);
                    }
                }
                if (PaymentActivity.mPaymentActivity != null) {
                    PaymentActivity.mPaymentActivity.finish();
                }
                if(GoodsOrderConfirm.mGoodsOrderConfirm!=null){
                    GoodsOrderConfirm.mGoodsOrderConfirm.finish();
                }
                ZfhdJieguoActivity.this.finish();
            }
            // Returning true consumes the key, so the default back handling does not also act on
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
