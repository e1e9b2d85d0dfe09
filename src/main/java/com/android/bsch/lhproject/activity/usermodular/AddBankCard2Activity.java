package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;

/**
 * Second step of adding a bank card. It shows the bank and card type found in step one, takes
 * the holder's id card number (fixed when the account is verified) and the phone number kept at
 * the bank, then passes everything on to AddBankCard3Activity, which sends the sms code.
 */
public class AddBankCard2Activity extends BaseActivity {

    /**
     * The latest instance; the last steps close it when the card is added.
     */
    public static AddBankCard2Activity instance;

    private EditText idCardEdit;
    private EditText phoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_add_bank_card2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        Intent in = getIntent();
        ((TextView) findViewById(R.id.title_tv)).setText("添加银行卡");
        String cardNum = in.getStringExtra("extra_card_num");
        String tail = cardNum != null && cardNum.length() >= 4 ? "  尾号" + cardNum.substring(cardNum.length() - 4) : "";
        ((TextView) findViewById(R.id.add_card2_bank)).setText(nonNull(in.getStringExtra("extra_bank_name")) + "  "
                + nonNull(in.getStringExtra("extra_bank_type")) + tail);
        idCardEdit = (EditText) findViewById(R.id.add_card2_id);
        phoneEdit = (EditText) findViewById(R.id.add_card2_phone);
        String idCard = in.getStringExtra("extra_id_card");
        if (!TextUtils.isEmpty(idCard)) {
            idCardEdit.setText(idCard);
            idCardEdit.setEnabled(false);
        }
        phoneEdit.setText(in.getStringExtra("extra_phone"));
        findViewById(R.id.add_card2_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private static String nonNull(String s) {
        return s != null ? s : "";
    }

    private void next() {
        String idCard = idCardEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if (!TextValidate.ValidateIdNum(idCard)) {
            ToastUtils.showToastShort(this, "请输入正确的身份证号");
            return;
        }
        if (!TextValidate.ValidatePhone(phone)) {
            ToastUtils.showToastShort(this, "请输入正确的手机号");
            return;
        }
        Intent in = getIntent();
        String payPassword = in.getStringExtra("extra_pay_password");
        Intent intent = new Intent(this, AddBankCard3Activity.class);
        intent.putExtra(AddBankCard3Activity.EXTRA_PHONE, phone);
        intent.putExtra(AddBankCard3Activity.EXTRA_BANK_CADR, in.getStringExtra("extra_card_num"));
        // Step three shows this value as the bank name ("... 客服") and sends it as bank_type.
        intent.putExtra(AddBankCard3Activity.EXTRA_BANK_TYPE, in.getStringExtra("extra_bank_name"));
        intent.putExtra(AddBankCard3Activity.EXTRA_ID_CARD, idCard);
        intent.putExtra(AddBankCard3Activity.EXTRA_TRUE_NAME, in.getStringExtra("extra_true_name"));
        // No password known (null) is the same case as "2": the flow ends by setting one.
        intent.putExtra(AddBankCard3Activity.EXTRA_PAY_PASSWORD, payPassword != null ? payPassword : "2");
        startActivity(intent);
    }
}
