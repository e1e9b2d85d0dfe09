/*
 * Binds an email address to the signed-in account in two steps. The code button checks the email
 * format and asks the email endpoint to send a code, and the bind button then sends the email and
 * the entered code to bindEmail. On success the address the server returns is saved through
 * SharedPreferenceUtil and the screen closes; every failure path only shows a toast.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.BindEmailResponse;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.Verification;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.ForgetTimeButton;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindEmailActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.btn_getCode)
    ForgetTimeButton mGetCode;
    @Bind(R.id.btn_bind_email)
    Button mBindEmail;
    @Bind(R.id.id_phonenumber_edit)
    EditTextContent mEtPhone;
    @Bind(R.id.email_edit)
    EditTextContent mEmail;
    @Bind(R.id.et_code)
    EditTextContent mCode;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        title_tv.setText("绑定邮箱");
    }

    @OnClick({R.id.btn_getCode, R.id.btn_bind_email})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getCode:
                // Only the email format gates the request, and the countdown on mGetCode starts
                // right after the request is queued, whatever its outcome.
                if (valInfo()) {
                    getCode(mEmail.getText().toString());
                    mGetCode.stratTime();
                } else {
                    ToastUtils.showToastShort(this,"邮箱格式不正确");
                }
                break;
            case R.id.btn_bind_email:
                bindEmail();
                break;
        }
    }

    /**
     * Returns TextValidate's verdict on the trimmed email; the phone field's value does not affect
     * the result.
     */
    private boolean valInfo() {
        String phone = mEtPhone.getText().toString().trim();
        return TextValidate.ValidateEmail(mEmail.getText().toString().trim());
    }

    private void bindEmail() {
        // The email is read again here and is not revalidated, so it can differ from the one the
        // code was sent to; only an empty code is rejected locally.
        final String code = mCode.getText().toString().trim();
        final String email = mEmail.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToastShort(this, "您填写的信息不正确");
            return;
        }

        ApiService.newInstance().getApiInterface().bindEmail(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), email, code, VersionCode.getsystemtype(),
                VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new Callback<ResultModel<BindEmailResponse>>() {
                    @Override
                    public void onResponse(Call<ResultModel<BindEmailResponse>> call, Response<ResultModel<BindEmailResponse>> response) {
                        ResultModel<BindEmailResponse> body = response.body();
                        // An HTTP error, a missing body, a status other than "success" or missing
                        // info each count as failure, so a 200 reply with an error status is still
                        // reported as failed.
                        if (!response.isSuccessful() || body == null || !"success".equals(body.getStatus()) || body.getInfo() == null) {
                            ToastUtils.showToastShort(BindEmailActivity.this, "绑定失败");
                            return;
                        }
                        ToastUtils.showToastShort(BindEmailActivity.this, "绑定成功");
                        String boundEmail = body.getInfo().getEmail();
                        // The stored email is overwritten only when the server returns a non-empty
                        // one.
                        if (!TextUtils.isEmpty(boundEmail)) {
                            SharedPreferenceUtil.getInstance().saveEmail(boundEmail);
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResultModel<BindEmailResponse>> call, Throwable t) {
                        ToastUtils.showToastShort(BindEmailActivity.this, "绑定失败");
                    }
                });
    }

    /**
     * The phone parameter carries the email address passed from OnClick.
     */
    private void getCode(final String phone) {
        ApiService.newInstance().getApiInterface().email(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), phone, "示例", "", VersionCode.getsystemtype(),
                VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new Callback<ResultModel<Verification>>() {
            @Override
            public void onResponse(Call<ResultModel<Verification>> call, Response<ResultModel<Verification>> response) {
                // A non-null body counts as sent, and its message is shown as it is, whatever
                // status it reports; Retrofit gives a null body on an HTTP error, which is shown
                // as a failure.
                if (response.body() == null) {
                    ToastUtils.showToastShort(BindEmailActivity.this, "发送验证码失败");
                    return;
                }
                ToastUtils.showToastShort(BindEmailActivity.this, response.body().getMessage());
            }

            @Override
            public void onFailure(Call<ResultModel<Verification>> call, Throwable t) {
                ToastUtils.showToastShort(BindEmailActivity.this, "发送验证码失败");
            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_bind_email;
    }
}
