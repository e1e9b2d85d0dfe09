package com.android.bsch.lhproject.activity.usermodular.register;

import com.android.bsch.lhproject.model.BaiduPositioning;

/**
 * RegisterPresenter接口
 */

public interface RegisterPresenter {
    /**
     * 注册
     * @param idAgreement 用户协议
     * @param authenticationCode 核对码
     * @param registerType 注册类型
     * @param idPhonenumberEdit 手机/邮箱
     * @param password 密码
     * @param confirmPassword 重新输入密码
     * @param verificationCode 验证码
     * @param registerPhoneEdit 手机号码
     * @param registerUserEdit 用户
     * @param bd 定位
     * @param qq_id QQ登陆id
     * @param wx_id 微信登陆id
     * @param xl_id 新浪微博登陆id
     */
    void doRegister(boolean idAgreement, String authenticationCode,
                    int registerType, String idPhonenumberEdit, String password,
                    String confirmPassword, String verificationCode,
                    String registerPhoneEdit, String registerUserEdit, BaiduPositioning bd,
                    String qq_id, String wx_id, String xl_id);

    void doSuccess();

    void doValidationType(String idPhonenumberEdit);
}
