/*
 * First screen for adding a bank card: it sets the title, configures a countdown button of type
 * "bank", and routes taps by view id. A tap on the button starts its countdown, the agreement row
 * swaps in the opened-agreement icon, and the submit button launches AddBankCardSuccessActivity.
 * The activity's create and destroy callbacks are passed on to the countdown button.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.ForgetTimeButton;
import com.android.bsch.lhproject.utils.Constants;

public class AddBankCardActivity extends BaseActivity {


    @Bind(R.id.bank_time_bt)
    ForgetTimeButton bankTimeBt;
    @Bind(R.id.bank_linear_6)
    LinearLayout bankLinear6;
    @Bind(R.id.agreement_img)
    ImageView agreementImg;
    @Bind(R.id.title_tv)
    TextView titleTv;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The button receives the activity's saved state and the countdown length from
        // Constants.time.
        bankTimeBt.setType("bank");
        bankTimeBt.onCreate(savedInstanceState);
        bankTimeBt.setLenght(Constants.time);


    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.add_bank_card));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the onCreate call made on the button in onCreateView.
        bankTimeBt.onDestroy();
    }
    @OnClick({R.id.bank_time_bt, R.id.bank_linear_6,R.id.vehicle_information_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_time_bt:
                bankTimeBt.stratTime();
                break;
            case R.id.bank_linear_6:
                // A one-way change: later taps set the same icon, and nothing in this class
                // switches it back.
                agreementImg.setImageResource(R.mipmap.bank_open);
                break;
            case R.id.vehicle_information_bt:
                // The submit button moves on with no check on the agreement row or the countdown.
                launch(AddBankCardSuccessActivity.class);
                break;
            default:
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_add_bank_card;
    }

}
