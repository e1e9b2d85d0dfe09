// element of info of phone.php?app=basePh&act=getAreas (ApiService.getAreas)
package com.android.bsch.lhproject.model;

/**
 * One area with a name, an address and coordinates. Lng and lat are strings, so any location math
 * must parse them to numbers first.
 */
public class GetAreasModel {
    private String lng;
    private String lat;
    private String name;
    private String addr;
    public String getLng() { return lng; }
    public String getLat() { return lat; }
    public String getName() { return name; }
    public String getAddr() { return addr; }
}
