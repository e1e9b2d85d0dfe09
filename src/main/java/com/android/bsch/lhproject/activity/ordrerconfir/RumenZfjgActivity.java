/*
 * Shows the result of an Alipay-style payment from the string status in the "type" extra. "9000"
 * shows the amount with a success icon, "6001" shows cancellation, and any other value shows
 * failure. onCreate binds the views itself, applies the result, and wires the back button, buttona
 * and the refresh label. When WAY is "order" and TRAD holds a non-empty order number, it also
 * shows the refresh label and requests payment verification at once. Each exit path finishes the
 * gift and order-confirm screens and, when INTOWAY is "main", opens VoucherActivity.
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
import butterknife.ButterKnife;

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

public class RumenZfjgActivity extends BaseActivity {
    @Bind(R.id.back_button)
    BackButton backButton;
    @Bind(R.id.ll_bar)
    LinearLayout llBar;
    /**
     * Both defaults are overwritten by getStringExtra in onCreate, so the "type" extra must
     * actually be sent for type.equals to work.
     */
    private String type = "";
    private String money = "";
    public static final String EXTRA_FLAG = "extra_flag";
    @Bind(R.id.imgview)
    ImageView imgview;
    @Bind(R.id.text)
    TextView text;
    private String mFlag;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.buttona)
    Button buttona;
    @Bind(R.id.img_id)
    ImageView imgId;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_tv1)
    TextView titleTv1;
    String wayFlag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here before the extras are applied, because the branches below write to
        // imgview, textMoney and text.
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        mFlag = getIntent().getStringExtra(EXTRA_FLAG);
        final String ww=getIntent().getStringExtra("WAY");
        final String orderSn=getIntent().getStringExtra("TRAD");
        wayFlag=getIntent().getStringExtra("INTOWAY");
        //success 9000 支付取消 6001 其他 支付失败
        if (type.equals("9000")) {
            imgview.setImageResource(R.mipmap.zfcg);
            // Example: money "10" with type "9000" displays "10元"; the failure branches hide this
            // view instead.
            textMoney.setText(money+"元");
            text.setText("支付成功");
        }else if(type.equals("6001")){
            textMoney.setVisibility(View.GONE);
            imgview.setImageResource(R.mipmap.zfsb);
            text.setText("对不起，支付取消");

        }else {
            textMoney.setVisibility(View.GONE);
            imgview.setImageResource(R.mipmap.zfsb);
            text.setText("对不起，支付失败");

        }
        // The back button and buttona run identical exit code, matching the hardware back handling
        // in onKeyDown.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on both static activity instances having been set earlier in the purchase
                // flow.
                RumengifeAtricty.INTFG.finish();
                RumenOrderConfirmActivity.mRumenOrderConfirmActivity.finish();
                if(wayFlag.equals("main")){
                    Intent intent = new Intent(RumenZfjgActivity.this, VoucherActivity.class);
                    startActivity(intent);
                    RumengifeAtricty.INTFG.finish();
                }
                finish();
            }
        });
        buttona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RumengifeAtricty.INTFG.finish();
                RumenOrderConfirmActivity.mRumenOrderConfirmActivity.finish();
                if(wayFlag.equals("main")){
                    Intent intent = new Intent(RumenZfjgActivity.this, VoucherActivity.class);
                    startActivity(intent);
                    RumengifeAtricty.INTFG.finish();
                }
                finish();
            }
        });
        // Refresh re-sends the verification with the TRAD order number captured at creation.
        titleTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfbYanqian(orderSn);
            }
        });

        if (ww.equals("order")){
            // "".equals is safe on null, and the null check then rules null out, so only a
            // non-empty order number shows refresh; e.g. TRAD absent skips it. WAY itself must be
            // present for the outer equals.
            if(!"".equals(orderSn)&&orderSn!=null){
                titleTv1.setVisibility(View.VISIBLE);
                titleTv1.setText("刷新");
                zfbYanqian(orderSn);}
        }
    }

    // Asks the server to verify the Alipay payment of the given order
    private void zfbYanqian(String orderSn) {
        // Same request shape as the WeChat verification but for Alipay; the empty success callback
        // leaves the screen unchanged.
        ApiService.newInstance().getApiInterface().checkAliPay(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), orderSn,
                VersionCode.getsystemtype(), VersionCode.getversion(RumenZfjgActivity.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(RumenZfjgActivity.this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
            }
        });
    }

    protected void onInit() {
        titleTv.setText("支付结果");
    }

    /**
     * Acts only on the first down event of a back press, finishing the earlier screens like the
     * buttons do and consuming the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            RumengifeAtricty.INTFG.finish();
            RumenOrderConfirmActivity.mRumenOrderConfirmActivity.finish();
            if(wayFlag.equals("main")){
                startActivity(new Intent(RumenZfjgActivity.this, VoucherActivity.class));
                RumengifeAtricty.INTFG.finish();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected int getRootViewId() {
        return R.layout.pay_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }


}
