// city of assets province.xml, built by XmlParserHandler
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * A mutable node whose name and districtList are set separately, so the list stays null until
 * setDistrictList runs.
 */
public class CityModel {
    private String name;
    private List<DistrictModel> districtList;
    public String getName() { return name; }
    public List<DistrictModel> getDistrictList() { return districtList; }
    public void setName(String name) { this.name = name; }
    public void setDistrictList(List<DistrictModel> districtList) { this.districtList = districtList; }
}
