// element of info of phone.php?app=gift&act=applyLists (ApiService.applyLists)
package com.android.bsch.lhproject.model;

/**
 * One application entry with getters only, except type, which also has a setter, so a caller can
 * relabel an entry's type after it is read.
 */
public class LbModle {
    private String id;
    private String car_name;
    private String type;
    private String username;
    private String add_time;
    private String licence;
    private String phone;
    /**
     * pic_url is an Image object, not a String, even though the name ends in url.
     */
    private Image pic_url;
    public String getId() { return id; }
    public String getCar_name() { return car_name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUsername() { return username; }
    public String getAdd_time() { return add_time; }
    public String getLicence() { return licence; }
    public String getPhone() { return phone; }
    public Image getPic_url() { return pic_url; }
}
