// element of info of phone.php?app=apply&act=carExamVoucherBusinessList (ApiService.carExamVoucherBusinessList)
package com.android.bsch.lhproject.model;

/**
 * selected is the only field with a setter, so a chosen shop can be marked on the object itself.
 * It starts false.
 */
public class CarBusinessModel {
    private String shop_name;
    private String distance;
    private String shop_logo;
    private String shop_addr;
    /**
     * Opening hours come as two separate strings, start and stop, kept as received with no
     * parsing.
     */
    private String shop_hours_start;
    private String shop_hours_stop;
    /**
     * lat, lng and distance arrive as strings, so any map or distance code must parse them first,
     * and a missing value comes back null rather than 0.
     */
    private String lat;
    private String lng;
    private boolean selected;
    private String city;
    private String shop_tel;
    private String is_default;
    private String shop_id;
    public String getShop_name() { return shop_name; }
    public String getDistance() { return distance; }
    public String getShop_logo() { return shop_logo; }
    public String getShop_addr() { return shop_addr; }
    public String getShop_hours_start() { return shop_hours_start; }
    public String getShop_hours_stop() { return shop_hours_stop; }
    public String getLat() { return lat; }
    public String getLng() { return lng; }
    public boolean isSelected() { return selected; }
    public String getCity() { return city; }
    public String getShop_tel() { return shop_tel; }
    public String getIs_default() { return is_default; }
    public String getShop_id() { return shop_id; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
