/*
 * Shows the result of a fuel payment. The views are bound in onCreate, then onInit reads three
 * amount strings from the starting Intent. It writes a fixed success title and each amount,
 * prefixed with a yuan sign, into its text view.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

/**
 * 加油支付结果界面
 */
public class OilPayResultActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.coupon_money_tv)
    TextView couponMoneyTv;
    @Bind(R.id.coupon_money2_tv)
    TextView couponMoney2Tv;
    @Bind(R.id.subsidy_money_tv)
    TextView subsidyMoneyTv;
    @Bind(R.id.cash_money_tv)
    TextView cashMoneyTv;
    @Bind(R.id.pay_type)
    TextView payType;


    /**
     * Filled from EXTRA_MONEY_COUPON in onInit and shown in two views, couponMoneyTv and
     * couponMoney2Tv.
     */
    private String moneyCoupon;//券
    private String moneyCash;
    private String moneyCoin;
    /**
     * Intent keys under which a caller passes the amounts. They are read with getStringExtra, so a
     * value put with a non-String type comes back null.
     */
    public static final String EXTRA_MONEY_COUPON = "extra_money_coupon";
    public static final String EXTRA_MONEY_CASH = "extra_money_cash";
    public static final String EXTRA_MONEY_COIN = "extra_money_coin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInit() {
        // A missing extra leaves the field null, and Java string concatenation then shows "¥
        // null". An extra of "12.50" shows as "¥ 12.50".
        moneyCoupon=getIntent().getStringExtra(EXTRA_MONEY_COUPON);
        moneyCash=getIntent().getStringExtra(EXTRA_MONEY_CASH);
        moneyCoin=getIntent().getStringExtra(EXTRA_MONEY_COIN);

        titleTv.setText("支付成功");
        couponMoneyTv.setText("¥ "+moneyCoupon);
        couponMoney2Tv.setText("¥ "+moneyCoupon);
        cashMoneyTv.setText("¥ "+moneyCash);
        // The coin amount is written to the view bound as subsidyMoneyTv.
        subsidyMoneyTv.setText("¥ "+moneyCoin);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_oil_pay_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }
}
