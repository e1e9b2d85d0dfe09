/*
 * Screen callbacks for validation messages and login success or failure.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

/**
 * 页面绑定接口,便于统一管理
 */
public interface LoginView {
    void validationError(String error);
    void loginSuccess();
    void loginError();
}
