// element of info of phone.php?app=user&act=giftApplyLists (ApiService.giftapplyLists)
package com.android.bsch.lhproject.model;

/**
 * A read-only record: every field has a getter and none has a setter. All values except the image
 * are strings, including num and the two status fields.
 */
public class Receivepackage {
    private String add_time;
    private String licence;
    private String username;
    private String phone;
    private String name;
    private String specification;
    private String num;
    private String pstatus;
    private String status;
    /**
     * Despite its name, pic_url holds an Image object rather than a URL string, so read the
     * address through that object and handle it being null.
     */
    private Image pic_url;
    public String getAdd_time() { return add_time; }
    public String getLicence() { return licence; }
    public String getUsername() { return username; }
    public String getPhone() { return phone; }
    public String getName() { return name; }
    public String getSpecification() { return specification; }
    public String getNum() { return num; }
    public String getPstatus() { return pstatus; }
    public String getStatus() { return status; }
    public Image getPic_url() { return pic_url; }
}
