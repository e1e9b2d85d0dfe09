/*
 * Takes a six-digit pay password and decides how step two runs. With no password on the account,
 * it forwards the typed digits to be confirmed. Otherwise it first checks them against the server
 * as an MD5 hash. Either way toStepTwo opens WalletSetPassWordActivity2 and closes this screen
 * with RESULT_OK. The forget link is shown and wired only when a password exists.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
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
 * First step of the pay password. "extra_is_passwprd" is the account's tag: 1 means a password
 * is set, so the old one is checked (mywallet/confirmPayPassword) and step two sets a new one
 * ("reset"); otherwise the new password is typed here and step two confirms it ("add").
 * "extra_is_check" and "extra_id_card" go to the find-password screen.
 */
public class WalletSetPassWordActivity extends BaseActivity {
    private EditText passwordEdit;
    /**
     * Set once in onInit; it decides the labels, whether the forget link appears, and which branch
     * next takes.
     */
    private boolean hasPassword;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_pay_password;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        // Any value other than 1, including a missing extra that reads as 0, means no password is
        // set.
        hasPassword = getIntent().getIntExtra("extra_is_passwprd", 0) == 1;
        ((TextView) findViewById(R.id.title_tv)).setText(hasPassword ? "修改支付密码" : "设置支付密码");
        ((TextView) findViewById(R.id.pay_pw_hint)).setText(hasPassword ? "请输入原支付密码" : "请设置6位数字支付密码");
        passwordEdit = (EditText) findViewById(R.id.pay_pw_edit);
        if (hasPassword) {
            View forget = findViewById(R.id.pay_pw_forget);
            forget.setVisibility(View.VISIBLE);
            forget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes on both extras as read from this screen's intent; missing ones go on
                    // as null.
                    startActivity(new Intent(WalletSetPassWordActivity.this, WalletGetBackPwActivity.class)
                            .putExtra(WalletGetBackPwActivity.EXTRA_ISCHECK, getIntent().getStringExtra("extra_is_check"))
                            .putExtra("extra_id_card", getIntent().getStringExtra("extra_id_card")));
                }
            });
        }
        findViewById(R.id.pay_pw_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private void next() {
        final String password = passwordEdit.getText().toString().trim();
        // matches needs the whole string to be six digits: "12345" and "1234567" fail, while
        // "012345" passes.
        if (!password.matches("\\d{6}")) {
            ToastUtils.showToastShort(this, "请输入6位数字支付密码");
            return;
        }
        // Without an existing password the server is not called here; the typed password travels
        // in the intent so step two can compare it.
        if (!hasPassword) {
            toStepTwo(new Intent(this, WalletSetPassWordActivity2.class).putExtra("extra_flag", "add").putExtra("extra_password", password));
            return;
        }
        // Only the MD5 hash is sent. Only onSuccess moves on, so after a rejected check this
        // screen stays open.
        ApiService.newInstance().getApiInterface().confirmPayPassword(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), MD5.getMd5Value(password), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> result) {
                        // The reset path carries no password, so step two asks for the new one
                        // twice.
                        toStepTwo(new Intent(WalletSetPassWordActivity.this, WalletSetPassWordActivity2.class).putExtra("extra_flag", "reset"));
                    }
                });
    }

    /**
     * Step two is started before this screen finishes. RESULT_OK is set when step two opens, not
     * when the password is saved.
     */
    private void toStepTwo(Intent intent) {
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }
}
