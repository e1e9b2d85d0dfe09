// a place picked on ReleseAddressActivity (from the map search or phone.php?app=forum&act=location)
package com.android.bsch.lhproject.model;

/**
 * Latitude and longitude have setters but no getters, so other code can store them but cannot read
 * them back through this class.
 */
public class PoiLocationModel {
    private String name;
    private String address;
    /**
     * Coordinates are kept as text, so a numeric value must be turned into a String, for example
     * with String.valueOf, before it is stored.
     */
    private String latitude;
    private String longitude;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
}
