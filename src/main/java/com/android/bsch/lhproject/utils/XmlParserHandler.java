/*
 * Builds a province to city to district tree while a SAX parser walks the file. Only startElement
 * is handled, and the current province and city are kept in fields so that each child element is
 * attached to the most recent parent. Call getDataList once parsing has finished.
 */
package com.android.bsch.lhproject.utils;

import com.android.bsch.lhproject.model.CityModel;
import com.android.bsch.lhproject.model.DistrictModel;
import com.android.bsch.lhproject.model.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler of assets/province.xml:
 * &lt;root>&lt;province name="..">&lt;city name="..">&lt;district name=".." zipcode=".."/>..
 */
public class XmlParserHandler extends DefaultHandler {
    private final List<ProvinceModel> provinceList = new ArrayList<>();
    /**
     * These are the most recently opened province and city. A city that comes before any province,
     * or a district that comes before any city, is skipped.
     */
    private ProvinceModel province;
    private CityModel city;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("province".equals(qName)) {
            province = new ProvinceModel();
            province.setName(attributes.getValue("name"));
            province.setCityList(new ArrayList<CityModel>());
            provinceList.add(province);
        } else if ("city".equals(qName) && province != null) {
            city = new CityModel();
            city.setName(attributes.getValue("name"));
            city.setDistrictList(new ArrayList<DistrictModel>());
            province.getCityList().add(city);
        } else if ("district".equals(qName) && city != null) {
            // A missing name or zipcode attribute comes back from getValue as null and is stored
            // that way.
            city.getDistrictList().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
        }
    }
}
