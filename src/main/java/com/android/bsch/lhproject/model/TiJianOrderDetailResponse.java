// info of phone.php?app=mywallet&act=vocherStatus and app=appointment&act=appointInfo (ApiService.getVoucherStatus, getAppointInfo)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Serializable, with eleven read-only strings. One shape serves two different replies, so a field
 * that one reply does not carry simply stays null.
 */
public class TiJianOrderDetailResponse implements Serializable {
    private String title;
    private String tradesn;
    private String licence;
    private String shop_name;
    private String contacts;
    private String add_time;
    private String company_area;
    private String company_addr;
    private String status;
    /**
     * status and type are separate strings. Code that chooses what to show should null-check both
     * before comparing.
     */
    private String type;
    /**
     * ewm_image is a plain string, not an Image object like the image fields of other models here.
     */
    private String ewm_image;
    public String getTitle() { return title; }
    public String getTradesn() { return tradesn; }
    public String getLicence() { return licence; }
    public String getShop_name() { return shop_name; }
    public String getContacts() { return contacts; }
    public String getAdd_time() { return add_time; }
    public String getCompany_area() { return company_area; }
    public String getCompany_addr() { return company_addr; }
    public String getStatus() { return status; }
    public String getType() { return type; }
    public String getEwm_image() { return ewm_image; }
}
