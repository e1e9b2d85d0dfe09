// info of phone.php?app=mywallet&act=gasstationList (ApiService.getGasStationList)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Wraps a list of station entries. Each ListBean carries a name, address, plane number, distance,
 * location and coordinates as strings.
 */
public class GetGasStationResult {
    private java.util.List<ListBean> list;

    public java.util.List<ListBean> getList() { return list; }

    /**
     * Only this element type is Serializable; the wrapper is not. Individual stations can
     * therefore be written by Java serialization, but the whole result cannot.
     */
    public static class ListBean implements Serializable {
        private String unit_name;
        private String address;
        private String plane_number;
        private String distance;
        private String location;
        private String lat;
        private String lng;
        public String getUnit_name() { return unit_name; }
        public String getAddress() { return address; }
        public String getPlane_number() { return plane_number; }
        public String getDistance() { return distance; }
        public String getLocation() { return location; }
        public String getLat() { return lat; }
        public String getLng() { return lng; }
    }
}
