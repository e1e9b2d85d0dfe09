/*
 * Callbacks the register presenter drives: switching the form between phone, email and username
 * modes, showing validation or registration errors, and reporting success.
 */
package com.android.bsch.lhproject.activity.usermodular.register;

public interface RegisterView {

    void registerPhone();

    void registerEmail();

    void registerUsername();

    void validationError(String error);

    void registerSuccess();

    void registerCar();

    void registerError(String error);
}
