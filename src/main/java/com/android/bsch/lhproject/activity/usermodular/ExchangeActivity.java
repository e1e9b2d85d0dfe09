/*
 * Lets the user turn points into coins. onInit sets the title, starts getPointCoin and reads the
 * "extra_code" extra; the server reply fills in the balance, the maximum coin count and the scale
 * that the rest of the screen relies on. A text watcher keeps the shown points cost equal to the
 * typed amount times the scale, and it removes the last typed character when the amount goes over
 * the maximum. The exchange button checks the amount and calls exChange, whose success notifies
 * other screens according to mCode and closes the activity.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.ReLoadEvent;
import com.android.bsch.lhproject.event.UpDataEvent;
import com.android.bsch.lhproject.model.GetPointCoinResult;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import org.greenrobot.eventbus.EventBus;

public class ExchangeActivity extends BaseActivity {
    @Bind(R.id.backbutton)
    BackButton backbutton;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.balance_integral_view)
    TextView balanceIntegralView;
    @Bind(R.id.max_exchange_num)
    TextView maxExchangeNum;
    @Bind(R.id.exchange_edit_text)
    EditText exchangeEditText;
    @Bind(R.id.integral_for_exchange_view)
    TextView integralForExchangeView;
    @Bind(R.id.exchange_button)
    Button exchangeButton;
    @Bind(R.id.sumbit_tv)
    TextView sumbitTv;

    /**
     * These hold the values from getPointCoin as strings and are null until it succeeds; the
     * parsers below fall back to a scale of 1 and a maximum of 0 until then.
     */
    private String mBalancePoint;
    private String mMaxCoin;
    private String mScale;
    private String mCode;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        exchangeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String coinStr = exchangeEditText.getText().toString().trim();
                Integer coin = Integer.parseInt(TextUtils.isEmpty(coinStr) ? "0" : coinStr);
                Integer scale = Integer.parseInt(TextUtils.isEmpty(mScale) ? "1" : mScale);
                Integer maxCoin = Integer.parseInt(TextUtils.isEmpty(mMaxCoin) ? "0" : mMaxCoin);
                // Over the maximum, the character before the cursor is deleted, and the delete
                // calls this watcher again with the shorter text. With maximum "50" and scale
                // "10", "50" shows 500; a "7" making "507" is removed, leaving "50", 500 and a
                // toast. Before the server replies the maximum is 0, so any amount above 0 is cut
                // back.
                if (coin > maxCoin) {
                    s.delete(exchangeEditText.getSelectionStart() - 1, exchangeEditText.getSelectionEnd());
                    String trimmedStr = s.toString().trim();
                    integralForExchangeView.setText(String.valueOf(Integer.parseInt(TextUtils.isEmpty(trimmedStr) ? "0" : trimmedStr) * scale));
                    ToastUtils.showToastShort(ExchangeActivity.this, "您输入的汇币数量超出最大兑换汇币数量");
                } else {
                    integralForExchangeView.setText(String.valueOf(coin * scale));
                }
            }
        });
    }

    @OnClick({R.id.exchange_button, R.id.sumbit_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.exchange_button:
                String coinStr = exchangeEditText.getText().toString().trim();
                Integer coin = Integer.parseInt(TextUtils.isEmpty(coinStr) ? "0" : coinStr);
                Integer maxCoin = Integer.parseInt(TextUtils.isEmpty(mMaxCoin) ? "0" : mMaxCoin);
                // An empty or exactly "0" amount is refused first, then one above the maximum; the
                // typed string, not the parsed number, is what gets sent.
                if (TextUtils.isEmpty(coinStr) || "0".equals(coinStr)) {
                    ToastUtils.showToastShort(this, "请输入兑换数量！");
                    return;
                }
                if (coin > maxCoin) {
                    ToastUtils.showToastShort(this, "超出最大可兑换数量！");
                    return;
                }
                exChange(coinStr);
                break;
            case R.id.sumbit_tv:
                // The rules link only shows a placeholder toast.
                ToastUtils.showToastShort(ExchangeActivity.this, "暂无");
                break;
        }
    }

    /**
     * On success the next step depends on extra_code: "extra_code_1" posts a ReLoadEvent, and any
     * other value, null included, posts an UpDataEvent and sends what 33 to the wallet handler
     * kept by BaseApplication if one is set. The activity then finishes.
     */
    private void exChange(String num) {
        ApiService.newInstance().getApiInterface()
                .exChange(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), num
                        , VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {

                    @Override
                    public void onSuccess(ResultModel<Object> result) {
                        ToastUtils.showToastShort(ExchangeActivity.this, "兑换成功！");
                        if ("extra_code_1".equals(mCode)) {
                            EventBus.getDefault().post(new ReLoadEvent("reload_message"));
                        } else {
                            EventBus.getDefault().post(new UpDataEvent("充值兑换"));
                            Message msg = new Message();
                            msg.what = 33;
                            MyWalletActivity.MyHandler mHandler = BaseApplication.getInstance().getHandler();
                            if (mHandler != null) {
                                mHandler.sendMessage(msg);
                            }
                        }
                        ExchangeActivity.this.finish();
                    }
                });
    }

    @Override
    protected void onInit() {
        titleTv.setText("汇币兑换");
        getPointCoin();
        // The top-right text is made visible and serves as the rules link.
        sumbitTv.setVisibility(View.VISIBLE);
        sumbitTv.setText("汇币兑换规则");
        mCode = getIntent().getStringExtra("extra_code");
    }

    private void getPointCoin() {
        ApiService.newInstance().getApiInterface()
                .getPointCoin(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId()
                        , VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<GetPointCoinResult>>(this) {
                    @Override
                    public void onSuccess(ResultModel<GetPointCoinResult> result) {
                        // These three values drive the watcher and the exchange check, and the two
                        // labels show the server strings as they come.
                        mBalancePoint = result.getInfo().getTotal_point();
                        mMaxCoin = result.getInfo().getTotal_coin();
                        mScale = result.getInfo().getScale();

                        balanceIntegralView.setText("您的剩余积分：".concat(mBalancePoint));
                        maxExchangeNum.setText("最多可兑换".concat(mMaxCoin).concat("汇币"));
                    }
                });
    }
}
