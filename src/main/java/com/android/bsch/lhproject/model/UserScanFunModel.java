// info of phone.php?app=userScanFun&act=goAppointment (ApiService.userScanFun)
package com.android.bsch.lhproject.model;

/**
 * The shop fields from shop_id to score can be read and overwritten, while licence, username and
 * phone are read-only. So the object can be built field by field or edited after loading without
 * touching the user part.
 */
public class UserScanFunModel {
    private String shop_id;
    private String shop_name;
    private String shop_logo;
    private String addr;
    private String city;
    /**
     * lat and lng are strings. Convert them to double before any map or distance use, and expect
     * null when they are unset.
     */
    private String lat;
    private String lng;
    private String ctel;
    /**
     * distance is text as well, so sorting by it needs parsing: string order would put "10" before
     * "9".
     */
    private String distance;
    /**
     * score is a string too, so parse it before averaging or ranking.
     */
    private String score;
    private String licence;
    private String username;
    private String phone;
    public String getShop_id() { return shop_id; }
    public void setShop_id(String shop_id) { this.shop_id = shop_id; }
    public String getShop_name() { return shop_name; }
    public void setShop_name(String shop_name) { this.shop_name = shop_name; }
    public String getShop_logo() { return shop_logo; }
    public void setShop_logo(String shop_logo) { this.shop_logo = shop_logo; }
    public String getAddr() { return addr; }
    public void setAddr(String addr) { this.addr = addr; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLng() { return lng; }
    public void setLng(String lng) { this.lng = lng; }
    public String getCtel() { return ctel; }
    public void setCtel(String ctel) { this.ctel = ctel; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public String getLicence() { return licence; }
    public String getUsername() { return username; }
    public String getPhone() { return phone; }
}
