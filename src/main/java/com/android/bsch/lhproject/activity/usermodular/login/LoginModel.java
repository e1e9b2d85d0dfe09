/*
 * Contract for starting a login with user name, password and push registration id.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

public interface LoginModel {
    void doLogin(String userName, String userPassword, String registrationId);
}
