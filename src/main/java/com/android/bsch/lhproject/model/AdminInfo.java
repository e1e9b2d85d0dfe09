// info of phone.php?app=user&act=myHuiji (ApiService.getMYMembership...); also MemberResponse.hjInfo and CommonParams.adminInfo
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * One user profile shared by three replies, so any field the current source does not send stays
 * null. Being Serializable lets it travel in an Intent or Bundle. No serialVersionUID is declared,
 * so adding, removing or retyping a field changes the computed one, and a copy serialized before
 * the change will not read back.
 */
public class AdminInfo implements Serializable {
    private String true_name;
    private String sex;
    private String mobile;
    private String addr;
    private String head_img_url;
    private String ewm_img;
    private String area;
    private String province;
    private String city;
    private String email;
    private String id;
    private String image_id;
    /**
     * phone and mobile are separate keys, each read only through its own getter.
     */
    private String phone;
    private String imgUrl;
    private String point;
    private String username;
    private String password;
    private String login_token;
    private String status;
    /**
     * is_huiji, has_car, status and the other flags are strings, so a check compares text, and a
     * missing key reads as null, not false.
     */
    private String is_huiji;
    private String user_source;
    private String car_area;
    private String login_type;
    private String ident;
    private String has_car;
    /**
     * erwm_img is a separate key from ewm_img. Each getter reads only its own field, so which one
     * is filled depends on the reply.
     */
    private String erwm_img;
    private String account_name;
    private String login_again;
    private String send_vouchar;
    public String getTrue_name() { return true_name; }
    public String getSex() { return sex; }
    public String getMobile() { return mobile; }
    public String getAddr() { return addr; }
    /**
     * head_img_url and imgUrl are likewise separate fields.
     */
    public String getHead_img_url() { return head_img_url; }
    public String getEwm_img() { return ewm_img; }
    public String getArea() { return area; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getEmail() { return email; }
    public String getId() { return id; }
    public String getImage_id() { return image_id; }
    public String getPhone() { return phone; }
    public String getImgUrl() { return imgUrl; }
    public String getPoint() { return point; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
    public String getLogin_token() { return login_token; }
    public String getStatus() { return status; }
    public String getIs_huiji() { return is_huiji; }
    public String getUser_source() { return user_source; }
    public String getCar_area() { return car_area; }
    public String getLogin_type() { return login_type; }
    public String getIdent() { return ident; }
    public String getHas_car() { return has_car; }
    public String getErwm_img() { return erwm_img; }
    public String getAccount_name() { return account_name; }
    public String getLogin_again() { return login_again; }
    public String getSend_vouchar() { return send_vouchar; }
}
