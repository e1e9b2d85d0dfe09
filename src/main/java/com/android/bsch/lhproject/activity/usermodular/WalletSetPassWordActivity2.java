/*
 * Checks a new six-digit pay password against a second entry and saves its MD5 hash through one of
 * two requests. In add mode the second entry is the password carried from step one, so only one
 * field is used. In reset mode a second visible field supplies it. Both requests share one
 * listener that shows a toast and closes on success.
 */
package com.android.bsch.lhproject.activity.usermodular;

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
 * Second step of the pay password. "extra_flag" "add": the password typed in step one
 * ("extra_password") is typed once more and saved with mywallet/add; otherwise ("reset", after the
 * old password or the sms check) the new password is typed twice and saved with mywallet/reset.
 */
public class WalletSetPassWordActivity2 extends BaseActivity {
    private EditText passwordEdit;
    private EditText confirmEdit;
    /**
     * Null unless step one passed it; it is read only in add mode.
     */
    private String firstPassword;
    private boolean add;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_pay_password;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        add = "add".equals(getIntent().getStringExtra("extra_flag"));
        firstPassword = getIntent().getStringExtra("extra_password");
        ((TextView) findViewById(R.id.title_tv)).setText("设置支付密码");
        ((TextView) findViewById(R.id.pay_pw_hint)).setText(add ? "请再次输入支付密码" : "请设置新的6位数字支付密码");
        passwordEdit = (EditText) findViewById(R.id.pay_pw_edit);
        confirmEdit = (EditText) findViewById(R.id.pay_pw_edit2);
        // Only reset mode shows the second field; in add mode its content is never read.
        if (!add) {
            confirmEdit.setVisibility(View.VISIBLE);
        }
        // The layout is shared with step one, so the button label is changed here.
        Button done = (Button) findViewById(R.id.pay_pw_next);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String password = passwordEdit.getText().toString().trim();
        // In add mode the entry typed here is compared with step one's value; for example, 123456
        // then 123465 gives the mismatch toast.
        String again = add ? firstPassword : confirmEdit.getText().toString().trim();
        // The format is checked before equality, so a short entry gets the length message even
        // when the two entries also differ.
        if (!password.matches("\\d{6}")) {
            ToastUtils.showToastShort(this, "请输入6位数字支付密码");
            return;
        }
        // If firstPassword is null in add mode, equals always fails and nothing is saved.
        if (!password.equals(again)) {
            ToastUtils.showToastShort(this, "两次输入的密码不一致");
            return;
        }
        // Only the hash is sent, in the same MD5 form that step one's check uses.
        String md5 = MD5.getMd5Value(password);
        String token = SharedPreferenceUtil.getInstance().getToken();
        // Shared by both requests; failures are not handled here, so after a failed save the
        // screen stays open.
        OnResponseListener<ResultModel<Object>> listener = new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> result) {
                ToastUtils.showToastShort(WalletSetPassWordActivity2.this, "支付密码设置成功");
                finish();
            }
        };
        if (add) {
            ApiService.newInstance().getApiInterface().addPayPassword(token, BaseApplication.getId(), md5,
                    VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(listener);
        } else {
            ApiService.newInstance().getApiInterface().reset(token, BaseApplication.getId(), md5,
                    VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(listener);
        }
    }
}
