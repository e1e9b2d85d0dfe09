// element of info of phone.php?app=mywallet&act=hongbaoListV2 (ApiService.hongbaoListV2)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Serializable so a selected entry can be passed whole. amount and invalid_time are strings, so
 * convert them before computing totals or comparing dates.
 */
public class RedPackageListModel implements Serializable {
    private String id;
    private String title;
    private String amount;
    private String invalid_time;
    private String licence;
    private String img_url;
    private String status;
    private String type1;
    /**
     * is_default, can_use_status and allType have setters, so these three can be changed on the
     * client after loading; every other field stays as loaded.
     */
    private String is_default;
    private String can_use_status;
    /**
     * Stays null until setAllType is called, since it is not given a value anywhere else in this
     * class.
     */
    private String allType;
    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getAmount() { return amount; }
    public String getInvalid_time() { return invalid_time; }
    public String getLicence() { return licence; }
    public String getImg_url() { return img_url; }
    public String getStatus() { return status; }
    public String getType1() { return type1; }
    public String getIs_default() { return is_default; }
    public void setIs_default(String is_default) { this.is_default = is_default; }
    public String getCan_use_status() { return can_use_status; }
    public void setCan_use_status(String can_use_status) { this.can_use_status = can_use_status; }
    public String getAllType() { return allType; }
    public void setAllType(String allType) { this.allType = allType; }
}
