/*
 * Callbacks a forgot-password screen receives: validation errors, success, request errors and a
 * type string.
 */
package com.android.bsch.lhproject.activity.usermodular.forgetpassword;

import com.android.bsch.lhproject.base.BaseView;

public interface ForgetPasswordView extends BaseView{
    void validationError(String error);
    void forgetrSuccess();
    void forgetError(String error);
    void forgetType(String type);
}
