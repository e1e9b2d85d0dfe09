/*
 * Confirmation screen after a bank card is added: it shows the success title and closes itself
 * when its button is tapped.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

public class AddBankCardSuccessActivity extends BaseActivity {


    @Bind(R.id.title_tv)
    TextView titleTv;

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.add_bank_card_success));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the title field and the click handler against this activity's content once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_add_bank_card_success;
    }


    @OnClick(R.id.add_bank_suceess_bt)
    public void onClick() {
        // Finishing returns to whichever activity launched this screen.
        finish();
    }
}
