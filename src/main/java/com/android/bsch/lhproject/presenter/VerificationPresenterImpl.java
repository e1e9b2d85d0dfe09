package com.android.bsch.lhproject.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.interfaces.VerificationView;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.Verification;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for verification codes. A reply with status "success" hands its info to
 * onPhoneCode / onEmailCode (the screens read the code from it and start their countdown);
 * anything else, a failed check of the input included, reaches onVerificationError with a
 * message.
 */
public class VerificationPresenterImpl {
    private Context context;
    private VerificationView view;

    public VerificationPresenterImpl(Context context, VerificationView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Sms code to a phone number (sms/sms).
     */
    public void doPhoneCode(String phone) {
        if (!checkPhone(phone)) {
            return;
        }
        ApiService.newInstance().getApiInterface()
                .phones(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), phone,
                        VersionCode.getsystemtype(), VersionCode.getversion(context), VersionCode.getphonetype())
                .enqueue(new Reply(false));
    }

    /**
     * Sms code to a phone number, guarded by the picture code the user typed (sms/checkCaptcha).
     * The session cookie of that picture is needed by the server; it goes as the call's Cookie header.
     */
    public void doPhoneCode2(String phone, String code, String session) {
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            view.onVerificationError("请输入图形验证码");
            return;
        }
        ApiService.newInstance().getApiInterface()
                .phones2(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), phone, code, session,
                        VersionCode.getsystemtype(), VersionCode.getversion(context), VersionCode.getphonetype())
                .enqueue(new Reply(false));
    }

    /**
     * Code by mail (mail/mail); the server writes the mail and answers with its content.
     */
    public void doEmailCode(String email) {
        if (TextUtils.isEmpty(email) || !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            view.onVerificationError("请输入正确的邮箱地址");
            return;
        }
        ApiService.newInstance().getApiInterface()
                .email(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), email, "验证码", "",
                        VersionCode.getsystemtype(), VersionCode.getversion(context), VersionCode.getphonetype())
                .enqueue(new Reply(true));
    }

    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            view.onVerificationError("请输入手机号码");
            return false;
        }
        if (phone.length() != 11) {
            view.onVerificationError("请输入11位手机号");
            return false;
        }
        return true;
    }

    private class Reply implements Callback<ResultModel<Verification>> {
        private final boolean email;

        Reply(boolean email) {
            this.email = email;
        }

        @Override
        public void onResponse(Call<ResultModel<Verification>> call, Response<ResultModel<Verification>> response) {
            ResultModel<Verification> body = response.body();
            if (body == null) {
                view.onVerificationError("获取验证码失败");
            } else if (!"success".equals(body.getStatus())) {
                view.onVerificationError(TextUtils.isEmpty(body.getMessage()) ? "获取验证码失败" : body.getMessage());
            } else {
                Verification info = body.getInfo() != null ? body.getInfo() : new Verification();
                if (email) {
                    view.onEmailCode(info);
                } else {
                    view.onPhoneCode(info);
                }
            }
        }

        @Override
        public void onFailure(Call<ResultModel<Verification>> call, Throwable t) {
            view.onVerificationError("网络连接失败，请稍后重试");
        }
    }
}
