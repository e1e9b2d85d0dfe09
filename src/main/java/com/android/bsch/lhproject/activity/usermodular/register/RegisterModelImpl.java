/*
 * Sends the registration request and, when a reply succeeds, copies the returned account details
 * into shared preferences before telling the presenter. doRegister combines the saved token, an
 * app id, the push registration id and device and version fields with the form values, then
 * enqueues one asynchronous call. Because the callback runs later, the presenter learns of success
 * only through doSuccess.
 */
package com.android.bsch.lhproject.activity.usermodular.register;

import android.content.Context;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.model.AdminInfo;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import cn.jpush.android.api.JPushInterface;

/**
 * RegisterModel
 */

public class RegisterModelImpl implements RegisterModel{
    /**
     * The presenter that receives doSuccess after the reply has been stored.
     */
    private RegisterPresenter registerPresenter;
    private Context context;

    public RegisterModelImpl(Context cx, RegisterPresenter rp){
        this.registerPresenter = rp;
        this.context = cx;
    }
    /**
     * bd must not be null, because its province, city and district are read directly.
     */
    @Override
    public void doRegister(String authenticationCode, int registerType, String idPhonenumberEdit, String password,
                           String confirmPassword, String verificationCode, String registerPhoneEdit, String registerUserEdit, BaiduPositioning bd,
                           String qq_id, String wx_id, String xl_id) {
        // The arguments follow the order of the remote register call. registerPhoneEdit and
        // registerUserEdit are sent as separate fields, and idPhonenumberEdit is used only when
        // saving locally after success.
        ApiService.newInstance().getApiInterface()
                .register(SharedPreferenceUtil.getInstance().getToken(), registerType, BaseApplication.getId(),
                        authenticationCode, verificationCode, registerPhoneEdit, password, registerUserEdit,
                        bd.getProvince(), bd.getCity(), bd.getDistrict(), qq_id, wx_id, xl_id,
                        JPushInterface.getRegistrationID(context),
                        VersionCode.getsystemtype(), VersionCode.getversion(context), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<UserInfo>>(context) {
                    @Override
                    public void onSuccess(ResultModel<UserInfo> userInfo) {
                        AdminInfo admin = userInfo.getCommonParams().getAdminInfo();
                        SharedPreferenceUtil sp = SharedPreferenceUtil.getInstance();
                        // Appending "" turns each value into text, so a null value is stored as
                        // the string "null".
                        sp.saveProvince(admin.getProvince() + "");
                        sp.saveCity(admin.getCity() + "");
                        sp.saveEmail(admin.getEmail() + "");
                        sp.saveId(admin.getId() + "");
                        sp.saveImage(admin.getImage_id() + "");
                        sp.savePhone(admin.getPhone() + "");
                        sp.saveHeadImg(admin.getImgUrl() + "");
                        sp.savePoint(admin.getPoint() + "");
                        sp.saveToken(admin.getLogin_token() + "");
                        // The username and password saved here are the form values, not fields
                        // from the reply.
                        sp.saveUsername(idPhonenumberEdit);
                        sp.savePassword(password);
                        sp.saveData("status", admin.getStatus() + "");
                        sp.saveData("type", admin.getLogin_type());
                        sp.saveData("phone", admin.getPhone());
                        sp.saveData("area", admin.getCar_area());
                        sp.saveData("login_again", admin.getLogin_again());
                        // Runs last, so every preference is already written when the presenter
                        // reacts.
                        registerPresenter.doSuccess();
                    }
                });
    }

}
