/*
 * Confirms a submitted withdrawal and shows the amount passed in EXTRA_TOTAL_MONEY. The back
 * button, the exchange button and the hardware Back key each post the same two UpDataEvent
 * messages on the default EventBus. Each then finishes both this screen and the GetCashActivity
 * held in its static instance.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.UpDataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现申请结果
 */
public class GetCashResultActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.status_image)
    ImageView statusImage;
    @Bind(R.id.message_tv)
    TextView messageTv;
    @Bind(R.id.cash_money_tv)
    TextView cashMoneyTv;
    @Bind(R.id.exchange_button)
    Button exchangeButton;

    public final static String EXTRA_TOTAL_MONEY = "extra_total_money";//总提现金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_get_cash_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        titleTv.setText("提现申请成功");
        // The amount is shown as it was sent, prefixed with the yuan sign, e.g. "10.50" becomes "¥
        // 10.50".
        String money = getIntent().getStringExtra(EXTRA_TOTAL_MONEY);
        cashMoneyTv.setText("¥ " + money);
    }

    @OnClick({R.id.back_button, R.id.exchange_button})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                // Posts the two refresh tags before closing both screens; the exchange branch
                // below does exactly the same.
                EventBus.getDefault().post(new UpDataEvent("balance_message"));
                EventBus.getDefault().post(new UpDataEvent("充值兑换"));
                finish();
                GetCashActivity.instance.finish();
                break;
            case R.id.exchange_button:
                EventBus.getDefault().post(new UpDataEvent("balance_message"));
                EventBus.getDefault().post(new UpDataEvent("充值兑换"));
                finish();
                GetCashActivity.instance.finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press, with repeat count 0, is handled here, and returning true
        // stops the default Back handling from also running. Other keys go to the base class.
        if (keyCode== event.KEYCODE_BACK && event.getRepeatCount( )== 0) {
            EventBus.getDefault().post(new UpDataEvent("balance_message"));
            EventBus.getDefault().post(new UpDataEvent("充值兑换"));
            finish();
            GetCashActivity.instance.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
