// a province with its cities (city picker data of CityPopupWindowImpl)
package com.android.bsch.lhproject.model;

import java.util.List;

public class ProvinceModel {
    private String name;
    private List<CityModel> cityList;
    public String getName() { return name; }
    public List<CityModel> getCityList() { return cityList; }
}
