// info of phone.php?app=user&act=personalInfo (ApiService.personalInfo)
package com.android.bsch.lhproject.model;

/**
 * Read-only snapshot of a user's profile. It holds the qq_id, wx_id and xl_id values, two password
 * fields, an image address and personal details, all as strings. With no setters, any edit means
 * building or fetching a new instance.
 */
public class EditUserInfoModel {
    private String qq_id;
    private String wx_id;
    private String xl_id;
    private String password;
    private String pay_password;
    private String imgUrl;
    private String username;
    private String sex;
    /**
     * Birth is kept as text, so any date parsing is left to callers.
     */
    private String birth;
    private String phone;
    private String licence;
    public String getQq_id() { return qq_id; }
    public String getWx_id() { return wx_id; }
    public String getXl_id() { return xl_id; }
    public String getPassword() { return password; }
    public String getPay_password() { return pay_password; }
    public String getImgUrl() { return imgUrl; }
    public String getUsername() { return username; }
    public String getSex() { return sex; }
    public String getBirth() { return birth; }
    public String getPhone() { return phone; }
    public String getLicence() { return licence; }
}
