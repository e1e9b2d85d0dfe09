// device location handed to LocationView.LocationSuccess by LocationPresenterImpl (not a server reply)
package com.android.bsch.lhproject.model;

/**
 * Unlike the reply models, every field has a setter, so the code that builds it sets each value
 * itself. Unset strings stay null.
 */
public class BaiduPositioning {
    /**
     * A coordinate that was never set reads as 0.0, the same as a real zero.
     */
    private double longitude;
    /**
     * city, province, district and address are independent strings; nothing here derives them from
     * the coordinates.
     */
    private double latitude;
    private String city;
    private String province;
    private String district;
    private String address;
    public double getLongitude() { return longitude; }
    public double getLatitude() { return latitude; }
    public String getCity() { return city; }
    public String getProvince() { return province; }
    public String getDistrict() { return district; }
    public String getAddress() { return address; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setDistrict(String district) { this.district = district; }
    public void setAddress(String address) { this.address = address; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
