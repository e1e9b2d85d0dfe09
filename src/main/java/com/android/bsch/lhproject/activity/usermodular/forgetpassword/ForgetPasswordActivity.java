/*
 * Resets the login password in two phases: a code request through VerificationPresenterImpl, then
 * a local check of the form and the reset call. Each change to the account field sets type to mail
 * ("2") or phone ("1"). That type picks which code request the timer button sends, which validator
 * submit uses, and which request slot gets the account. The code returned by the presenter
 * callbacks is kept in sentCode and compared locally before anything is sent. onInit sets the
 * countdown button's listener, so onCreateView must run first.
 */
package com.android.bsch.lhproject.activity.usermodular.forgetpassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.VerificationView;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.model.Verification;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.VerificationPresenterImpl;
import com.android.bsch.lhproject.ui.ForgetTimeButton;
import com.android.bsch.lhproject.utils.Constants;
import com.android.bsch.lhproject.utils.EdittextUtils;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

/**
 * Sets a new login password after a code sent to the account's phone (type "1") or mail ("2"),
 * with user/resetPassword. Opened from the login screen (找回密码) or, with TAG "EDIT", from the
 * profile (修改登录密码, the saved phone filled in); it closes with RESULT_OK on success.
 */
public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordView, VerificationView {
    private EditText accountEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private EditText confirmEdit;
    private ForgetTimeButton timeButton;
    private VerificationPresenterImpl verification;
    /**
     * Starts as phone and is changed only by forgetType.
     */
    private String type = "1";
    /**
     * Null until a code callback arrives; a second request replaces it with the newer code.
     */
    private String sentCode;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        timeButton = (ForgetTimeButton) findViewById(R.id.forget_time_bt);
        timeButton.setType("forget");
        timeButton.onCreate(savedInstanceState);
        timeButton.setTextBefore("获取验证码").setLenght(Constants.time);
    }

    @Override
    protected void onInit() {
        boolean edit = "EDIT".equals(getIntent().getStringExtra("TAG"));
        ((TextView) findViewById(R.id.title_tv)).setText(edit ? "修改登录密码" : "找回密码");
        accountEdit = (EditText) findViewById(R.id.forget_account);
        codeEdit = (EditText) findViewById(R.id.forget_code);
        passwordEdit = (EditText) findViewById(R.id.forget_pw);
        confirmEdit = (EditText) findViewById(R.id.forget_pw2);
        verification = new VerificationPresenterImpl(this, this);
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any "@" counts as mail: "a@b" gives "2", and deleting the "@" gives "1" again.
                // The code field's hint follows the type.
                forgetType(s.toString().contains("@") ? "2" : "1");
            }
        });
        // Runs after the watcher is added, so filling in the saved phone also sets the type and
        // the hint.
        if (edit) {
            accountEdit.setText(SharedPreferenceUtil.getInstance().getUserSharedPre("phone"));
        }
        timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is not checked before the code request; submit checks its format
                // later.
                String account = accountEdit.getText().toString().trim();
                if ("2".equals(type)) {
                    verification.doEmailCode(account);
                } else {
                    verification.doPhoneCode(account);
                }
            }
        });
        findViewById(R.id.forget_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String account = accountEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // The password and its repeat are read and compared untrimmed, so spaces count as
        // characters.
        String password = passwordEdit.getText().toString();
        boolean phone = "1".equals(type);
        // Only the first failing check is shown. The order is: the account format for the current
        // type, then that a code was received, then that the typed code equals it, then the
        // password length, then the repeat.
        if (phone ? !TextValidate.ValidatePhone(account) : !TextValidate.ValidateEmail(account)) {
            validationError(phone ? "请输入正确的手机号" : "请输入正确的邮箱地址");
        } else if (TextUtils.isEmpty(sentCode)) {
            validationError("请先获取验证码");
        } else if (!sentCode.equals(code)) {
            validationError("验证码错误");
        } else if (!EdittextUtils.length(password)) {
            validationError("密码长度为6-32位");
        } else if (!password.equals(confirmEdit.getText().toString())) {
            validationError("两次输入的密码不一致");
        } else {
            // Phone and mail share one request: the account goes into the slot for its type and
            // the other slot is empty. Both the stored code and the typed code are sent, and the
            // password only as its MD5 hash.
            ApiService.newInstance().getApiInterface().forgetPassword(SharedPreferenceUtil.getInstance().getToken(),
                    phone ? account : "", phone ? "" : account, type, sentCode, code, MD5.getMd5Value(password),
                    VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                    .enqueue(new OnResponseListener<ResultModel<UserInfo>>(this) {
                        @Override
                        public void onSuccess(ResultModel<UserInfo> result) {
                            forgetrSuccess();
                        }

                        // Overrides the listener's error handling without calling super, so the
                        // message goes only through forgetError, which falls back to a fixed text
                        // when the message is empty.
                        @Override
                        protected void dealError(ResultModel<UserInfo> result) {
                            forgetError(result.getMessage());
                        }
                    });
        }
    }

    @Override
    public void validationError(String error) {
        ToastUtils.showToastShort(this, error);
    }

    @Override
    public void forgetrSuccess() {
        ToastUtils.showToastShort(this, "密码修改成功");
        // RESULT_OK tells a caller that started this screen for a result that the password
        // changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void forgetError(String error) {
        ToastUtils.showToastShort(this, TextUtils.isEmpty(error) ? "密码修改失败" : error);
    }

    @Override
    public void forgetType(String type) {
        this.type = type;
        codeEdit.setHint("2".equals(type) ? "邮箱验证码" : "短信验证码");
    }

    @Override
    public void onPhoneCode(Verification result) {
        // Phone codes come from getCode and mail codes from getContent. The countdown starts only
        // after a code has arrived.
        sentCode = result.getCode();
        timeButton.stratTime();
    }

    @Override
    public void onEmailCode(Verification result) {
        sentCode = result.getContent();
        timeButton.stratTime();
    }

    @Override
    public void onVerificationError(String error) {
        ToastUtils.showToastShort(this, error);
    }

    @Override
    protected void onDestroy() {
        // Releases the countdown button before the activity is torn down.
        timeButton.onDestroy();
        super.onDestroy();
    }
}
