// info of phone.php?app=user&act=index1 (ApiService.login), app=login&act=newLogin/bindPhone, app=user&act=register/resetPassword/thirdLogin; user of app=user&act=presonalCenter
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * A Serializable user record of 24 read-only fields. It has no setters, so updating the profile
 * means replacing the whole object. No serialVersionUID is declared, so one is computed from the
 * class structure: adding or removing a field makes copies serialized earlier unreadable.
 */
public class UserInfo implements Serializable {
    private String id;
    private String username;
    private String password;
    private String phone;
    private String email;
    private String sex;
    private String birth;
    private String city;
    private String area;
    private String car_area;
    /**
     * The picture is held three ways: image_id, the Image object and the imgUrl string. They are
     * independent fields, and the class does not keep them in step.
     */
    private String image_id;
    private Image image;
    private String imgUrl;
    private String login_type;
    private String status;
    private String is_huiji;
    private String erwm_img;
    private String account_name;
    private String true_name;
    /**
     * point, car_point and unread_msg_numl are text. Parse them before arithmetic; for example, a
     * badge count "3" must become the integer 3.
     */
    private String point;
    private String car_point;
    private String unread_msg_numl;
    /**
     * login_again and login_token are plain strings that are not checked here; their meaning comes
     * from the code that reads them.
     */
    private String login_again;
    private String login_token;
    public String getId() { return id; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public String getSex() { return sex; }
    public String getBirth() { return birth; }
    public String getCity() { return city; }
    public String getArea() { return area; }
    public String getCar_area() { return car_area; }
    public String getImage_id() { return image_id; }
    public Image getImage() { return image; }
    public String getImgUrl() { return imgUrl; }
    public String getLogin_type() { return login_type; }
    public String getStatus() { return status; }
    public String getIs_huiji() { return is_huiji; }
    public String getErwm_img() { return erwm_img; }
    public String getAccount_name() { return account_name; }
    public String getTrue_name() { return true_name; }
    public String getPoint() { return point; }
    public String getCar_point() { return car_point; }
    public String getUnread_msg_numl() { return unread_msg_numl; }
    public String getLogin_again() { return login_again; }
    public String getLogin_token() { return login_token; }
}
