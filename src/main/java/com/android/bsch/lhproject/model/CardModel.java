// province/city/area picked in CityPopupWindowImpl (not a server reply)
package com.android.bsch.lhproject.model;

/**
 * A local region holder with both an empty constructor and an all-fields one. The setters let it
 * be filled one field at a time, and unset fields stay null.
 */
public class CardModel {
    private String province;
    private String city;
    private String area;
    public CardModel() {}
    public CardModel(String province, String city, String area) { this.province = province; this.city = city; this.area = area; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getArea() { return area; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setArea(String area) { this.area = area; }
}
