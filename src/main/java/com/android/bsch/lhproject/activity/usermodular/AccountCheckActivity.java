/*
 * Pay-password step before adding a bank card. onInit settles isCheck and wires the forget link to
 * WalletGetBackPwActivity and the next button to checkPassword. checkPassword accepts exactly six
 * characters after trimming and sends only their MD5 hash. On success it copies the caller's
 * extras, plus the hash, into an AddBankCard1Activity intent and starts it before this screen
 * finishes.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

/**
 * Asks for the pay password before a bank card is added (the account already has one). Once
 * mywallet/confirmPayPassword accepts it, AddBankCard1Activity starts with the caller's name, id
 * card and phone, the check flag ("check" when a real name is known) and the checked password in
 * place of "2", so the card flow skips setting a password. This screen then closes with RESULT_OK.
 */
public class AccountCheckActivity extends BaseActivity {
    private EditText passwordEdit;
    /**
     * Either the caller's value or the derived "check"/"noCheck"; used by both the forget link and
     * the next screen.
     */
    private String isCheck;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_pay_password;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        isCheck = getIntent().getStringExtra(AddBankCard1Activity.EXTRA_IS_CHECK);
        // The caller's flag wins; only when it is absent is it derived, so a missing or empty true
        // name gives "noCheck" and any name gives "check".
        if (isCheck == null) {
            isCheck = TextUtils.isEmpty(getIntent().getStringExtra(AddBankCard1Activity.EXTRA_TRUE_NAME)) ? "noCheck" : "check";
        }
        ((TextView) findViewById(R.id.title_tv)).setText("验证支付密码");
        ((TextView) findViewById(R.id.pay_pw_hint)).setText("为了您的资金安全，添加银行卡前请输入支付密码");
        passwordEdit = (EditText) findViewById(R.id.pay_pw_edit);
        View forget = findViewById(R.id.pay_pw_forget);
        forget.setVisibility(View.VISIBLE);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id card is passed under the literal key "extra_id_card", together with the
                // same isCheck flag.
                startActivity(new Intent(AccountCheckActivity.this, WalletGetBackPwActivity.class)
                        .putExtra(WalletGetBackPwActivity.EXTRA_ISCHECK, isCheck)
                        .putExtra("extra_id_card", getIntent().getStringExtra(AddBankCard1Activity.EXTRA_ID_CARD)));
            }
        });
        findViewById(R.id.pay_pw_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPassword();
            }
        });
    }

    private void checkPassword() {
        String password = passwordEdit.getText().toString().trim();
        // Only the length is checked: "123456" and "abcdef" pass, while " 12345 " trims to "12345"
        // and is refused with a toast.
        if (password.length() != 6) {
            ToastUtils.showToastShort(this, "请输入6位支付密码");
            return;
        }
        // Final so the callback forwards the same hash that the server just accepted, as
        // EXTRA_PAY_PASSWORD.
        final String md5 = MD5.getMd5Value(password);
        ApiService.newInstance().getApiInterface().confirmPayPassword(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), md5, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> result) {
                        Intent intent = new Intent(AccountCheckActivity.this, AddBankCard1Activity.class);
                        intent.putExtra(AddBankCard1Activity.EXTRA_IS_CHECK, isCheck);
                        // Read from this screen's own intent when the reply arrives, so an extra
                        // the caller never set is forwarded as null.
                        intent.putExtra(AddBankCard1Activity.EXTRA_TRUE_NAME, getIntent().getStringExtra(AddBankCard1Activity.EXTRA_TRUE_NAME));
                        intent.putExtra(AddBankCard1Activity.EXTRA_ID_CARD, getIntent().getStringExtra(AddBankCard1Activity.EXTRA_ID_CARD));
                        intent.putExtra(AddBankCard1Activity.EXTRA_PHONE, getIntent().getStringExtra(AddBankCard1Activity.EXTRA_PHONE));
                        intent.putExtra(AddBankCard1Activity.EXTRA_PAY_PASSWORD, md5);
                        startActivity(intent);
                        // Set before finish so the caller receives RESULT_OK; the card screen is
                        // already started by then.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
