package com.android.bsch.lhproject.activity.usermodular.register;

import android.content.Context;

import com.android.bsch.lhproject.model.BaiduPositioning;

/**
 * RegisterModel
 */

public class RegisterModelImpl implements RegisterModel{
    private RegisterPresenter registerPresenter;
    private Context context;

    public RegisterModelImpl(Context cx, RegisterPresenter rp){
        this.registerPresenter = rp;
        this.context = cx;
    }
    @Override
    public void doRegister(String authenticationCode, int registerType, String idPhonenumberEdit, String password,
                           String confirmPassword, String verificationCode, String registerPhoneEdit, String registerUserEdit, BaiduPositioning bd,
                           String qq_id, String wx_id, String xl_id) {
        }

}
