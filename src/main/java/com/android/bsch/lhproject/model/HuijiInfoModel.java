// info of phone.php?app=user&act=huijiInfo / saveEditHuiji (ApiService.huijiInfo, saveEditHuiji)
package com.android.bsch.lhproject.model;

/**
 * Holds one address record with its id, province, city, area, addr, mobile, an is_send string and
 * an Image url. All members are read-only. Because url is an object, reading the address means
 * calling getUrl().getUrl() after a null check.
 */
public class HuijiInfoModel {
    private String is_send;
    private String id;
    private String addr;
    private String province;
    private String city;
    private String area;
    private String mobile;
    private Image url;
    public String getIs_send() { return is_send; }
    public String getId() { return id; }
    public String getAddr() { return addr; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getArea() { return area; }
    public String getMobile() { return mobile; }
    public Image getUrl() { return url; }
}
