// a province with its cities, read by XmlParserHandler from the province/city XML (city picker of CityPopupWindowImpl)
package com.android.bsch.lhproject.model;

import java.util.List;

public class ProvinceModel {
    private String name;
    private List<CityModel> cityList;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<CityModel> getCityList() { return cityList; }
    public void setCityList(List<CityModel> cityList) { this.cityList = cityList; }
}
