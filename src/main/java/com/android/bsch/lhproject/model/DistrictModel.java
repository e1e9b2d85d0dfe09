// district of assets province.xml, built by XmlParserHandler
package com.android.bsch.lhproject.model;

public class DistrictModel {
    private String name;
    private String zipcode;
    public DistrictModel(String name, String zipcode) { this.name = name; this.zipcode = zipcode; }
    public String getName() { return name; }
    public String getZipcode() { return zipcode; }
}
