// Stand-in for the Baidu map SDK's PoiInfo (com.baidu.mapapi.search.core): one place found by a
// search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class PoiInfo implements Serializable {
    public String name;
    public String address;
    public String city;
    public String province;
    /** The district. */
    public String area;
    public LatLng location;
}
