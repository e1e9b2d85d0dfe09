/*
 * Shows the result of a WeChat-style payment from an integer code passed in the launching intent.
 * Code 0 shows the paid amount with a success icon, -1 and -2 hide the amount and show failure or
 * cancellation text, and any other code leaves the layout as inflated. On success reached from an
 * order (WAY extra "order"), it reveals a refresh label and asks the server to verify the order.
 * Leaving the screen by the back button, buttona or the hardware back key finishes two earlier
 * activities through their static instances. When INTOWAY is "main", it also opens
 * VoucherActivity.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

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
import com.android.bsch.lhproject.activity.RumengifeAtricty;
import com.android.bsch.lhproject.activity.usermodular.VoucherActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

public class RumenPayResulrActivity extends BaseActivity {
    /**
     * Result code from EXTRA_CODE; 100 is the fallback when the extra is absent and matches none
     * of the branches in onInit.
     */
    private int code;
    public static final String EXTRA_CODE = "extra_code";
    public static final String EXTRA_MONEY = "extra_money";
    public static final String EXTRA_FLAG = "extra_flag";
    @Bind(R.id.back_button)
    BackButton backButton;

    /**
     * title_tv1 re-sends the verification request with the current orderSn, and the other two ids
     * run the same exit sequence as the hardware back key in onKeyDown.
     */
    @OnClick({R.id.title_tv1, R.id.buttona, R.id.back_button})
    public void OnClick(View v) {

        switch (v.getId()) {

            case R.id.title_tv1:
                wxYanqian(orderSn);
                break;
            case R.id.buttona:
                // Closes the gift screen and the order-confirm screen through their static
                // instance fields, so both must be set before this screen is left.
                RumengifeAtricty.INTFG.finish();
                RumenOrderConfirmActivity.mRumenOrderConfirmActivity.finish();
                // wayFlag comes from the INTOWAY extra, which must be present because equals is
                // called on it; with "main" the voucher list opens before this screen finishes.
                if(wayFlag.equals("main")){
                    startActivity(new Intent(RumenPayResulrActivity.this, VoucherActivity.class));
                    RumengifeAtricty.INTFG.finish();
                }
                finish();
                break;
            case R.id.back_button:
                RumengifeAtricty.INTFG.finish();
                RumenOrderConfirmActivity.mRumenOrderConfirmActivity.finish();
                    if(wayFlag.equals("main")){
                        startActivity(new Intent(RumenPayResulrActivity.this, VoucherActivity.class));
                        RumengifeAtricty.INTFG.finish();
                    }
                    finish();
                break;
        }
    }

    @Bind(R.id.img_id)
    ImageView imgId;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.imgview)
    ImageView imgview;
    @Bind(R.id.buttona)
    Button buttona;
    @Bind(R.id.ll_bar)
    LinearLayout llBar;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_tv1)
    TextView titleTv1;
    private String mPayMoney;
    private String mFlag;
    /**
     * Starts as the TRAD extra and is replaced in onInit by the stored "pay_success" value on an
     * order success.
     */
    String orderSn;
    String wayFlag;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.pay_result;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void onInit() {

        code = getIntent().getIntExtra(EXTRA_CODE, 100);
        mPayMoney = getIntent().getStringExtra(EXTRA_MONEY);
        mFlag = getIntent().getStringExtra(EXTRA_FLAG);
        String Tyemobile = getIntent().getStringExtra("WAY");
        orderSn = getIntent().getStringExtra("TRAD");
        wayFlag=getIntent().getStringExtra("INTOWAY");

        // Example: code 0 with EXTRA_MONEY "25.00" shows "25.00元" and the success icon.
        if (code == 0) {
            textMoney.setText(mPayMoney + "元");
            imgview.setImageResource(R.mipmap.zfcg);
            text.setText("支付成功");
        }
        if (code == -1) {
            textMoney.setVisibility(View.GONE);
            imgview.setImageResource(R.mipmap.zfsb);
            text.setText("对不起，支付失败");
        }
        if (code == -2) {
            textMoney.setVisibility(View.GONE);
            imgview.setImageResource(R.mipmap.zfsb);
            text.setText("对不起，支付取消");
        }
        // The WAY extra must be present whenever code is 0, since equals is called on it here.
        if (code == 0) {
            if (Tyemobile.equals("order")) {
                titleTv1.setVisibility(View.VISIBLE);
                titleTv1.setText("刷新");
                // The order number for verification comes from user shared preferences under
                // "pay_success", not from the TRAD extra read above.
                orderSn = SharedPreferenceUtil.getInstance().getUserSharedPre("pay_success");
                System.out.println("======orderSn22222:"+orderSn);
                wxYanqian(orderSn);
            }
        }
    }

    // Asks the server to verify the WeChat payment of the given order
    private void wxYanqian(String orderSn) {
        // Sends the token, the app id, the order number and system, version and phone-type values;
        // the success callback is empty, so the reply does not change this screen.
        ApiService.newInstance().getApiInterface().wxVerify(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                orderSn, VersionCode.getsystemtype(), VersionCode.getversion(RumenPayResulrActivity.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(RumenPayResulrActivity.this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first down event of a back press acts, so auto-repeats from holding the key are
        // ignored; returning true consumes it, and other keys go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            RumengifeAtricty.INTFG.finish();
            RumenOrderConfirmActivity.mRumenOrderConfirmActivity.finish();
            if(wayFlag.equals("main")){
                startActivity(new Intent(RumenPayResulrActivity.this, VoucherActivity.class));
                RumengifeAtricty.INTFG.finish();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


}
