/*
 * Login presenter contract: start a login, then receive its success or failure.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

public interface LoginPresenter {
    void doLogin(String userName, String userPassword);
    void doSuccess();
    void doError();
}
