/*
 * Shows the profit details screen, relabelling it for a record of type "1". onCreateView reads the
 * "type" intent extra into a field, onCreate binds the views with ButterKnife, and onInit sets the
 * title and, for type "1", hides the order number row and gives four rows new labels. onInit reads
 * both the type and the bound views, so it needs to run after the other two.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

/**
 *该类是收益详情界面
 */
public class ProfitDetalisActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;

    @Bind(R.id.sumbit_tv)
    TextView sumbitTv;
    @Bind(R.id.view)
    View view;

    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.type_linear)
    LinearLayout typeLinear;

    @Bind(R.id.member_order_number_tv)
    TextView memberOrderNumberTv;
    @Bind(R.id.member_order_number_linear)
    LinearLayout memberOrderNumberLinear;

    @Bind(R.id.member_name_tv)
    TextView memberNameTv;
    @Bind(R.id.member_name_linear)
    LinearLayout memberNameLinear;

    @Bind(R.id.member_phone_tv)
    TextView memberPhoneTv;
    @Bind(R.id.member_phone_linear)
    LinearLayout memberPhoneLinear;

    @Bind(R.id.the_profit_tv)
    TextView theProfitTv;
    @Bind(R.id.the_profit_linear)
    LinearLayout theProfitLinear;

    @Bind(R.id.the_profit_time_tv)
    TextView theProfitTimeTv;
    @Bind(R.id.the_profit_time_linear)
    LinearLayout theProfitTimeLinear;

    @Bind(R.id.account_balance_tv)
    TextView accountBalanceTv;
    @Bind(R.id.account_balance_linear)
    LinearLayout accountBalanceLinear;

    @Bind(R.id.remarks_tv)
    TextView remarksTv;
    @Bind(R.id.remarks_linear)
    LinearLayout remarksLinear;

    @Bind(R.id.bank_details_list)
    LinearLayout bankDetailsList;

    @Bind(R.id.activity_income_account)
    RelativeLayout activityIncomeAccount;
    @Bind(R.id.member_name_title_tv)
    TextView memberNameTitleTv;
    @Bind(R.id.member_phone_title_tv)
    TextView memberPhoneTitleTv;
    @Bind(R.id.the_profit_title_tv)
    TextView theProfitTitleTv;
    @Bind(R.id.the_profit_time_title_tv)
    TextView theProfitTimeTitleTv;
    @Bind(R.id.ll_bar)
    LinearLayout llBar;
    /**
     * Null when the intent carries no "type" extra; then the default labels stay.
     */
    private String type;

    @Override
    public void onCreateView(Bundle bundle) {
        // Read here so onInit can choose the labels.
        type=getIntent().getStringExtra("type");
    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.profit_details_title));
        // Calling equals on the literal means a null type just fails the check. Example: type "1"
        // hides the order row and relabels; type "2" or null leaves the layout's own labels.
        if ("1".equals(type)){
            // GONE also removes the row's space, so the rows below move up.
            memberOrderNumberLinear.setVisibility(View.GONE);
            memberNameTitleTv.setText(getString(R.string.bank_num));
            memberPhoneTitleTv.setText(getString(R.string.profit_time));
            theProfitTitleTv.setText(getString(R.string.cash_withdrawal_amount));
            theProfitTimeTitleTv.setText(getString(R.string.present_state));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field; a layout lacking any bound id makes this throw.
        ButterKnife.bind(this);

    }

    @Override
    protected int getRootViewId() {
        // Layout for this screen; it must contain every id bound above.
        return R.layout.activity_profit_detalis;
    }
}
