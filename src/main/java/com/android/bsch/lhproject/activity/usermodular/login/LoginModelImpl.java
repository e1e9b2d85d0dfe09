/*
 * Sends the login request through ApiService and turns the reply into stored session data. On
 * success it copies the admin profile and info fields into SharedPreferenceUtil, may update the
 * launcher badge, and only then calls the presenter's doSuccess. On error it records login_again
 * and calls doError. The presenter reference carries results back. The context serves the response
 * listener and the app version lookup.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

import android.content.Context;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.AppShortCutUtil;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

public class LoginModelImpl implements LoginModel{
    /**
     * The presenter that created this model; only its doSuccess and doError are called back.
     */
    LoginPresenter loginPresenter;
    Context mContent;

    /**
     * Built by LoginPresenterImpl, which passes itself so the callbacks return to it.
     */
    public LoginModelImpl(Context mContent, LoginPresenter loginPresenter) {
        this.loginPresenter = loginPresenter;
        this.mContent = mContent;
    }

    @Override
    public void doLogin(String userName, String userPassword, String registrationId) {
        // Arguments in order: a fixed "1", the name, the password (already an MD5 digest from
        // LoginPresenterImpl), the registration id, an empty string, then system type, app version
        // and phone type from VersionCode.
        ApiService.newInstance().getApiInterface()
                .newLogin("1",userName , userPassword , registrationId, "", VersionCode.getsystemtype(),   VersionCode.getversion(mContent),  VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<UserInfo>>(mContent) {
                    @Override
                    public void onSuccess(ResultModel<UserInfo> userInfo) {
                        // Appending "" turns each value into a String; where a getter returns
                        // null, the stored text is "null".
                        SharedPreferenceUtil.getInstance().saveProvince(userInfo.getCommonParams().getAdminInfo().getProvince()+"");
                        SharedPreferenceUtil.getInstance().saveCity(userInfo.getCommonParams().getAdminInfo().getCity()+"");
                        SharedPreferenceUtil.getInstance().saveEmail(userInfo.getCommonParams().getAdminInfo().getEmail()+"");
                        SharedPreferenceUtil.getInstance().saveId(userInfo.getCommonParams().getAdminInfo().getId()+"");
                        SharedPreferenceUtil.getInstance().saveImage(userInfo.getCommonParams().getAdminInfo().getImage_id()+"");
                        SharedPreferenceUtil.getInstance().savePhone(userInfo.getCommonParams().getAdminInfo().getPhone()+"");
                        SharedPreferenceUtil.getInstance().saveHeadImg(userInfo.getCommonParams().getAdminInfo().getImgUrl()+"");
                        SharedPreferenceUtil.getInstance().savePoint(userInfo.getCommonParams().getAdminInfo().getPoint()+"");
                        SharedPreferenceUtil.getInstance().saveToken(userInfo.getCommonParams().getAdminInfo().getLogin_token()+"");
                        // These are the values the presenter passed, so the saved password is the
                        // MD5 digest, not what the user typed.
                        SharedPreferenceUtil.getInstance().saveUsername(userName+"");
                        SharedPreferenceUtil.getInstance().savePassword(userPassword+"");
                        SharedPreferenceUtil.getInstance().saveData("status",userInfo.getCommonParams().getAdminInfo().getStatus()+"");
                        SharedPreferenceUtil.getInstance().saveData("ewm_img",userInfo.getCommonParams().getAdminInfo().getEwm_img()+"");
                        SharedPreferenceUtil.getInstance().saveData("is_huiji",userInfo.getCommonParams().getAdminInfo().getIs_huiji()+"");
                        SharedPreferenceUtil.getInstance().saveData("user_source",userInfo.getCommonParams().getAdminInfo().getUser_source()+"");
                        // From here values are stored without the "" conversion; "city_namw" is
                        // read from getInfo() rather than from the admin info.
                        SharedPreferenceUtil.getInstance().saveData("area",userInfo.getCommonParams().getAdminInfo().getCar_area());
                        SharedPreferenceUtil.getInstance().saveData("city_namw",userInfo.getInfo().getArea());
                        // The "time" entry is reset to an empty string on every successful login.
                        SharedPreferenceUtil.getInstance().saveData("time","");
                        SharedPreferenceUtil.getInstance().saveData("type",userInfo.getCommonParams().getAdminInfo().getLogin_type());
                        // The same point value saved by savePoint above is also kept raw under
                        // "carPoint".
                        SharedPreferenceUtil.getInstance().saveData("carPoint",userInfo.getCommonParams().getAdminInfo().getPoint());
                        SharedPreferenceUtil.getInstance().saveData("ident",userInfo.getCommonParams().getAdminInfo().getIdent());
                        SharedPreferenceUtil.getInstance().saveData("erwm_img",userInfo.getCommonParams().getAdminInfo().getErwm_img());
                        SharedPreferenceUtil.getInstance().saveData("phone",userInfo.getCommonParams().getAdminInfo().getPhone());
                        SharedPreferenceUtil.getInstance().saveData("Account_name",userInfo.getCommonParams().getAdminInfo().getAccount_name());
                        SharedPreferenceUtil.getInstance().saveData("hascar",userInfo.getCommonParams().getAdminInfo().getHas_car());
                        SharedPreferenceUtil.getInstance().saveData("login_again",userInfo.getCommonParams().getAdminInfo().getLogin_again());
                        // The badge is touched only when an unread count is present and non-empty;
                        // otherwise MSGNUM keeps its earlier value. Integer.parseInt throws
                        // NumberFormatException if the count is not a plain integer.
                        if (userInfo.getInfo().getUnread_msg_numl() != null && !userInfo.getInfo().getUnread_msg_numl().isEmpty()){
                            SharedPreferenceUtil.getInstance().saveData("MSGNUM",userInfo.getInfo().getUnread_msg_numl()+"");
                            //设置角标
                            AppShortCutUtil.setBadgeCount(BaseApplication.getContext(), Integer.parseInt(userInfo.getInfo().getUnread_msg_numl()));
                        }
                        // Called after every save, so code reacting to success reads the new
                        // preference values.
                        loginPresenter.doSuccess();
                    }

                    @Override
                    protected void dealError(ResultModel<UserInfo> userInfo) {
                        // Base error handling runs first; login_again is then taken from
                        // getInfo(), not from the admin info used on success, before the presenter
                        // is told.
                        super.dealError(userInfo);
                        SharedPreferenceUtil.getInstance().saveData("login_again",userInfo.getInfo().getLogin_again());
                        loginPresenter.doError();
                    }
                });

    }
}
