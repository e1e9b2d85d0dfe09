// member0..member3 of OrderDistribution (info of phone.php?app=cart&act=shippingMethod); passed as Intent extra memberOne
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, so serialization needs nothing custom.
 */
public class MemberOne implements Serializable {
    private String id;
    private String car_id;
    private String name;
    private String name_type;
    private String mobile;
    private String infos;
    /**
     * if_null is read as text and never interpreted here; callers compare its string value
     * themselves.
     */
    private String if_null;
    private String shop_type;
    private String shop_area;
    private String addr;
    /**
     * id, name, mobile, shop_type, shop_area and addr have setters, so a caller can overwrite a
     * member's contact and shop details after loading. car_id, name_type, infos and if_null are
     * read-only here.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCar_id() { return car_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getName_type() { return name_type; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getInfos() { return infos; }
    public String getIf_null() { return if_null; }
    public String getShop_type() { return shop_type; }
    public void setShop_type(String shop_type) { this.shop_type = shop_type; }
    public String getShop_area() { return shop_area; }
    public void setShop_area(String shop_area) { this.shop_area = shop_area; }
    public String getAddr() { return addr; }
    public void setAddr(String addr) { this.addr = addr; }
}
