/*
 * Validates the registration form and forwards it to the model. doValidationType watches the
 * account text and switches the view between phone, email and username layouts, firing each switch
 * once per change. doRegister stops at the first failed check with a message to the view, and
 * passes the hashed passwords to RegisterModelImpl only when the agreement is ticked.
 */
package com.android.bsch.lhproject.activity.usermodular.register;

import android.content.Context;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.utils.CommonMethod;
import com.android.bsch.lhproject.utils.EdittextUtils;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;

public class RegisterPresenterImpl implements RegisterPresenter {
    private Context mContext;
    private RegisterView registerView;
    private RegisterModel registerModel;
    /**
     * Kept as "1" phone, "2" email or "3" other; it starts at "1", so a first valid phone number
     * causes no registerPhone call.
     */
    private String registerType = "1"; //默认使用手机号注册

    public RegisterPresenterImpl(Context context, RegisterView registerView) {
        mContext = context;
        this.registerView = registerView;
        registerModel = new RegisterModelImpl(context, this);
    }

    @Override
    public void doValidationType(String number) {
        // Phone is tested before email, and anything neither check accepts falls to mode "3".
        // Example: in mode "1", text ValidateEmail accepts sets mode "2" and calls registerEmail
        // once; further valid addresses return early.
        if (TextValidate.ValidatePhone(number)) {
            if ("1".equals(registerType))
                return;
            registerType = "1";
            registerView.registerPhone();
        } else if (TextValidate.ValidateEmail(number)) {
            if ("2".equals(registerType)) {
                return;
            }
            registerType = "2";
            registerView.registerEmail();
        } else {
            if ("3".equals(registerType)) {
                return;
            }
            registerType = "3";
            registerView.registerUsername();
        }
    }

    /**
     * The int registerType parameter, not the String field, selects the rules, and mPhone holds
     * the account text whether it is a phone number or an email address.
     */
    @Override
    public void doRegister(boolean mIsSelect,String authenticationCode, int registerType, String mPhone, String mPassword, String mConfirmPassword, String mPhoneCode
            , String mContactInformation, String mIdentityNumber,
                           BaiduPositioning mPosition,
                           String qq_id,String wx_id,String xl_id ) {
        /** 检测手机号或者邮箱 */
        if (registerType==3/*当前无法进行此注册方式*/) {
            registerView.validationError(mContext.getResources().getString(R.string.email_phone_error));
            return;
        } else if (registerType==1 && !TextValidate.ValidatePhone(mPhone)) {
            /**检测是否是有效的手机格式*/
            registerView.validationError(mContext.getResources().getString(R.string.phone_confirm));
            return;

        } else if (registerType==2 && !TextValidate.ValidateEmail(mPhone)) {
            registerView.validationError(mContext.getResources().getString(R.string.email_confirm));
            return;
        }
        // Password and confirmation each pass the same emptiness and EdittextUtils.length checks
        // before they are compared.
        if (CommonMethod.isEmpty(mPassword) || !EdittextUtils.length(mPassword)) {
            /**密码的长度是否符合要求*/
            registerView.validationError(mContext.getResources().getString(R.string.password_not_empty));
            return;
        }
        if (CommonMethod.isEmpty(mConfirmPassword) || !EdittextUtils.length(mConfirmPassword)) {
            /**监测确认密码长度是否合理*/
            registerView.validationError(mContext.getResources().getString(R.string.password_not_empty));
            return;
        }
        if (!mConfirmPassword.equals(mPassword)) {
            /** 确认密码是否一致*/
            registerView.validationError(mContext.getResources().getString(R.string.password_confirm));
            return;
        }
        // Only the length is checked here; "12345" fails at 5 characters. The comparison below is
        // skipped when authenticationCode is null.
        if (mPhoneCode.length() != 6 ) {
            /** 是否输入了正确的验证码格式*/
            registerView.validationError("请输入正确的验证码");
            return;
        }
        if(authenticationCode != null && !mPhoneCode.equals(authenticationCode)){
            registerView.validationError("验证码输入错误");
            return;
        }
        /**车主注册*/
        if (registerType==3) {
            if (!TextValidate.ValidatePhone(mContactInformation)) {
                /**监测输入的联系电话是否是手机号*/
                registerView.validationError(mContext.getResources().getString(R.string.contact_phone_confirm));
                return;
            }
        }
        /**用户注册和车主注册都需要*/
        if (mIdentityNumber!=null){
            if (!mIdentityNumber.isEmpty()){
                if (!TextValidate.ValidatePhone(mIdentityNumber)) {
                    registerView.validationError(mContext.getResources().getString(R.string.user_phone_confirm));
                    return;
                }
            }
        }
        if (mPosition == null) {
            registerView.validationError(mContext.getResources().getString(R.string.car_not_empty));
            return;
        }
        // With type 1 the account phone doubles as the contact phone; any other type sends
        // mContactInformation.
        String phone="";
        if (registerType==1){
            /**手机号注册情况，联系电话等于手机号*/
             phone=mPhone;
        }else{
            /**其他注册方式，联系电话为输入的联系电话*/
             phone=mContactInformation;
        }
        // The agreement is tested last, so an unticked box only shows a short toast, not
        // validationError, and nothing is sent.
        if (!mIsSelect) {
            ToastUtils.showToastShort(mContext, mContext.getString(R.string.user_opposite_agreement));
        } else {
            // Password and confirmation go to the model as MD5.getMd5Value digests, not as typed.
            registerModel.doRegister(authenticationCode,registerType,mPhone
                    , MD5.getMd5Value(mPassword.toString()),MD5.getMd5Value(mConfirmPassword.toString())
                    ,mPhoneCode,phone,mIdentityNumber,mPosition,qq_id,wx_id,xl_id );
        }
    }

    @Override
    public void doSuccess() {
        registerView.registerSuccess();
    }
}
