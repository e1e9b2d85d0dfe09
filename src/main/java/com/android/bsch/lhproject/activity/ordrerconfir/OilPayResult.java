/*
 * Shows the outcome of a payment from the Intent extras and decides where the user goes next.
 * onCreate binds the views, formats the amount, and picks the image and message from the type
 * code. When WAY is "order", it also shows a refresh label and sends the trade id to checkAliPay
 * through zfbYanqian. On code "9000", the button and the back key open TiJianOrderDetail2 with the
 * card id and close this screen plus the NewOilList, NewOilDetails and NewOilOrderConfirm
 * activities held in static fields. Otherwise they only close this screen, while the back arrow
 * always takes the "9000" path.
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
import com.android.bsch.lhproject.activity.newwebview.TiJianOrderDetail2;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

public class OilPayResult extends BaseActivity {

    public static final String EXTRA_FLAG = "extra_flag";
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
    /**
     * type drives every branch below and in onKeyDown, so the type extra must be present once
     * onCreate has run.
     */
    private String type = "";
    private String money = "";
    String mCardId;
    private String mFlag;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before any of the bound fields are touched below.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        // The money extra must be a numeric string: it is parsed and rewritten with two decimals,
        // so "12.5" becomes "12.50", and a missing or non-numeric value throws here.
        money = String.format("%1$.2f", Double.parseDouble(money));
        mCardId = getIntent().getStringExtra("CARD_ID");
        mFlag = getIntent().getStringExtra(EXTRA_FLAG);
        String way = getIntent().getStringExtra("WAY");
        final String tradid = getIntent().getStringExtra("TRAD");
        // Only "9000" shows the amount with the zfcg image; "6001" and every other code hide the
        // amount and show zfsb, differing only in the message (cancelled versus failed).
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
        // Unlike the button and the back key, this handler ignores type and always goes to the
        // order detail screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OilPayResult.this, TiJianOrderDetail2.class);
                intent.putExtra("CARD_ID", mCardId);
                startActivity(intent);
                finish();
                // Each of the three earlier screens is closed only if its static reference is
                // non-null.
                if (NewOilListActivity.mNewOilListActivity != null)
                    NewOilListActivity.mNewOilListActivity.finish();
                if (NewOilDetailsActivity.mNewOilDetailsActivity != null)
                    NewOilDetailsActivity.mNewOilDetailsActivity.finish();
                if (NewOilOrderConfirmAcivity.mNewOilOrderConfirmAcivity != null)
                    NewOilOrderConfirmAcivity.mNewOilOrderConfirmAcivity.finish();
            }
        });
        buttona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("9000")) {
                    Intent intent = new Intent(OilPayResult.this, TiJianOrderDetail2.class);
                    intent.putExtra("CARD_ID", mCardId);
                    startActivity(intent);
                    finish();
                    if (NewOilListActivity.mNewOilListActivity != null)
                        NewOilListActivity.mNewOilListActivity.finish();
                    if (NewOilDetailsActivity.mNewOilDetailsActivity != null)
                        NewOilDetailsActivity.mNewOilDetailsActivity.finish();
                    if (NewOilOrderConfirmAcivity.mNewOilOrderConfirmAcivity != null)
                        NewOilOrderConfirmAcivity.mNewOilOrderConfirmAcivity.finish();
                }else{
                    finish();
                }
            }
        });
        titleTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zfbYanqian(tradid);
            }
        });
        // The WAY extra must be present; when it equals "order" a first check is sent at once, and
        // each tap on the refresh label repeats it with the same trade id.
        if (way.equals("order")) {
            titleTv1.setVisibility(View.VISIBLE);
            titleTv1.setText("刷新");
            zfbYanqian(tradid);
        }
    }

    /*
  支付宝验签
   */
    private void zfbYanqian(String orderSn) {
        // Sends the order number together with the stored token, the app's id, and the device's
        // system type, app version and phone type; the reply is handled by an OnResponseListener
        // tied to this activity.
        ApiService.newInstance().getApiInterface().checkAliPay(SharedPreferenceUtil.getInstance().getToken(),

                BaseApplication.getId(), orderSn, VersionCode.getsystemtype(), VersionCode.getversion(OilPayResult.this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> response) {

                    }
                });
    }

    @Override
    protected void onInit() {
        titleTv.setText("支付结果");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key is handled, so holding the key does not repeat
        // the navigation; returning true consumes it, and every other key goes to the default
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (type.equals("9000")) {

                Intent intent = new Intent(OilPayResult.this, TiJianOrderDetail2.class);
                intent.putExtra("CARD_ID", mCardId);
                startActivity(intent);
                finish();
                if (NewOilListActivity.mNewOilListActivity != null)
                    NewOilListActivity.mNewOilListActivity.finish();
                if (NewOilDetailsActivity.mNewOilDetailsActivity != null)
                    NewOilDetailsActivity.mNewOilDetailsActivity.finish();
                if (NewOilOrderConfirmAcivity.mNewOilOrderConfirmAcivity != null)
                    NewOilOrderConfirmAcivity.mNewOilOrderConfirmAcivity.finish();
            } else {
                finish();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.pay_result;
    }

}
