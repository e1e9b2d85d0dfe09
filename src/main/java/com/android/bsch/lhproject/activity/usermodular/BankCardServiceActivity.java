/*
 * Shows the bank card after-sales screen with a title and a styled action label, and tapping the
 * label opens a BankDeleteWindowImpl pop-up. onInit sets the texts, colour and size on views bound
 * in onCreate, and onClick is reached through the listeners set up at binding.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.presenter.BankDeleteWindowImpl;

//银行卡售后
public class BankCardServiceActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.edit_tv)
    TextView editTv;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.bank_card_service));
        editTv.setText(getString(R.string.bank_delete));
        editTv.setTextColor(getResources().getColor(R.color.user_bank_text));
        // A bare number in setTextSize is taken in scaled pixels, so the label is 18sp.
        editTv.setTextSize(18);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_bank_card_service;
    }
    @OnClick({R.id.edit_tv, R.id.title_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_tv:
                // A new window is built on each tap and shown at once.
                BankDeleteWindowImpl bank = new BankDeleteWindowImpl(getWindow(), this);
                bank.setDeleteBankSelect(new BankDeleteWindowImpl.deleteBankSelect() {
                    @Override
                    public void deleteBank() {

                    }
                });
                bank.showPopWindow();
                break;
            case R.id.title_tv:
                break;
        }
    }
}
