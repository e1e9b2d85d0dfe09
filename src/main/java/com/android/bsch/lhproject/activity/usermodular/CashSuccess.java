/*
 * Shows a cash-withdrawal confirmation built from three intent extras: bank name, card number and
 * amount. onCreateView reads the extras, and onInit finds the text views and fills them with the
 * amount plus 元, the bank name with the card's last four characters in brackets, and a fixed
 * status message. Back and done both finish the activity.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

import java.util.Calendar;

public class CashSuccess extends BaseActivity {

    private TextView name, amount, time;
    private String mBankName, mCahsAmount, mCardNum;


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // onInit uses these three values, so they must be read before it runs.
        mBankName = getIntent().getStringExtra("CARD_NAME");
        mCardNum = getIntent().getStringExtra("CARD_NUM");
        mCahsAmount = getIntent().getStringExtra("CASH_AMOUNT");
    }

    @Override
    protected void onInit() {
        name = (TextView) findViewById(R.id.name);
        amount = (TextView) findViewById(R.id.amount);
        time = (TextView) findViewById(R.id.time);
        // Concatenation turns a missing amount into "null元".
        amount.setText(mCahsAmount + "元");
        // Only the last four characters of the card number are shown, e.g. "6222020200112233445"
        // gives "3445".
        String lastFour = mCardNum.substring(Math.max(0, mCardNum.length() - 4), mCardNum.length());
        // Math.max clamps the start at zero, so a card number shorter than four characters, e.g.
        // "12", is shown whole as "(12)".
        name.setText(mBankName + "(" + lastFour + ")");
        Calendar calendar=Calendar.getInstance();
        int hour=calendar.get(Calendar.HOUR_OF_DAY);
        int min=calendar.get(Calendar.MINUTE);
        time.setText("您的提现已成功，等待审核");
    }

    @Override
    protected int getRootViewId() {
        return R.layout.cash_success;
    }

    @OnClick({R.id.back, R.id.done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.done:
                finish();
                break;
        }
    }
}
