/*
 * Reuses the pay-password layout for unbinding a card. onInit retitles the screen and button and
 * wires the forget link to WalletGetBackPwActivity with the flag fixed to "check". unbind sends
 * the MD5 of a six-character password together with the card number extra. The result is set only
 * in onSuccess, so backing out earlier leaves the default canceled result.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
 * Unbinds the bank card "extra_bank_num" after the pay password: mywallet/delBankCard, then
 * RESULT_OK back to MyBankDetailActivity. "extra_id_card" goes to the find-password screen.
 */
public class AccountCheckForUnBindActivity extends BaseActivity {
    private EditText passwordEdit;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_pay_password;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        ((TextView) findViewById(R.id.title_tv)).setText("解绑银行卡");
        ((TextView) findViewById(R.id.pay_pw_hint)).setText("请输入支付密码，以解除银行卡绑定");
        passwordEdit = (EditText) findViewById(R.id.pay_pw_edit);
        View forget = findViewById(R.id.pay_pw_forget);
        forget.setVisibility(View.VISIBLE);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike AccountCheckActivity, the flag here is always "check", whatever extras
                // the caller gave.
                startActivity(new Intent(AccountCheckForUnBindActivity.this, WalletGetBackPwActivity.class)
                        .putExtra(WalletGetBackPwActivity.EXTRA_ISCHECK, "check")
                        .putExtra("extra_id_card", getIntent().getStringExtra("extra_id_card")));
            }
        });
        Button unbind = (Button) findViewById(R.id.pay_pw_next);
        unbind.setText("确认解绑");
        unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbind();
            }
        });
    }

    private void unbind() {
        String password = passwordEdit.getText().toString().trim();
        // Same rule as the add-card check: exactly six characters after trimming, digits not
        // enforced.
        if (password.length() != 6) {
            ToastUtils.showToastShort(this, "请输入6位支付密码");
            return;
        }
        // The card number comes from "extra_bank_num" in the starting intent; the password travels
        // only as its MD5 hash.
        ApiService.newInstance().getApiInterface().delBankCard(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                MD5.getMd5Value(password), getIntent().getStringExtra("extra_bank_num"),
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> result) {
                        // Toast first, then the result, then finish, so the caller sees RESULT_OK
                        // once this screen closes.
                        ToastUtils.showToastShort(AccountCheckForUnBindActivity.this, "解绑成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
