// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry serves:
// one fix, with its kind (getLocType), point and address parts.
package com.baidu.location;

/**
 * Holds only the fix kind, point and address parts; the SDK's BDLocation also carries accuracy
 * radius, speed, altitude and more, which this stub lacks.
 */
public class BDLocation {
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String addrStr;

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAddrStr() { return addrStr; }
    public void setLocType(int locType) { this.locType = locType; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setDistrict(String district) { this.district = district; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
}
