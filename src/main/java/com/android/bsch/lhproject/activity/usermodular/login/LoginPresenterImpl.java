/*
 * Checks the user name and then the password, showing the first failing message through LoginView.
 * Only when every check passes does it hand the name, the MD5 of the password and the saved
 * RegistrationId to LoginModelImpl. The model reports back through doSuccess and doError, which
 * forward to the view.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

import android.content.Context;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.utils.CommonMethod;
import com.android.bsch.lhproject.utils.EdittextUtils;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

/**
 * 业务管理层,处理一些逻辑判断
 */
public class LoginPresenterImpl implements LoginPresenter{
    LoginView loginView;
    Context mContent;
    LoginModel loginModel;

    public LoginPresenterImpl(Context mContent, LoginView loginView) {
        this.loginView = loginView;
        this.mContent = mContent;
        // The model gets this presenter so its network callbacks come back here.
        loginModel = new LoginModelImpl(mContent,this);
    }

    @Override
    public void doLogin(String userName, String userPassword) {
        // The checks run in order and stop at the first failure, so only one message is shown per
        // attempt.
        if (CommonMethod.isEmpty(userName)){
            loginView.validationError(mContent.getResources().getString(R.string.name_group_error));
        }else if (!EdittextUtils.length(userName)){
            loginView.validationError(mContent.getResources().getString(R.string.name_not_empty));
        } else if (CommonMethod.isEmpty(userPassword)){
            loginView.validationError("请输入密码");
        } else if (!CommonMethod.isEmpty(userPassword) && EdittextUtils.length(userPassword)){
            // The password is hashed here, so the model both sends and stores the digest.
            loginModel.doLogin(userName,MD5.getMd5Value(userPassword),
                    SharedPreferenceUtil.getInstance().getUserSharedPre("RegistrationId"));
        }else {
            // Reaching this branch means the password is non-empty but fails the EdittextUtils
            // length check.
            loginView.validationError(mContent.getResources().getString(R.string.password_not_empty));
        }
    }

    @Override
    public void doSuccess() {
        loginView.loginSuccess();
    }

    @Override
    public void doError() {
        loginView.loginError();
    }
}
