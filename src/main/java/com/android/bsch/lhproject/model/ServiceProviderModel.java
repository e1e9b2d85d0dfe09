/*
 * Describes one shop entirely as strings: contact numbers, city, opening hours, two capability
 * flags, shop_type, name, description, logo, area, address, coordinates, goods, services, praise
 * values and distance. The accessors only store and return, with nothing parsed, formatted or
 * validated. Because every field is a String, Java serialization of this Serializable class needs
 * no further types.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class ServiceProviderModel  implements Serializable{

    String ctel;

    public String getCtel() {
        return ctel;
    }

    public void setCtel(String ctel) {
        this.ctel = ctel;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    String city;
    public String getShop_hours_start() {
        return shop_hours_start;
    }

    public void setShop_hours_start(String shop_hours_start) {
        this.shop_hours_start = shop_hours_start;
    }

    public String getShop_hours_stop() {
        return shop_hours_stop;
    }

    public void setShop_hours_stop(String shop_hours_stop) {
        this.shop_hours_stop = shop_hours_stop;
    }

    /**
     * Opening hours are two free-form strings, and no code here checks their format or that start
     * comes before stop.
     */
    String shop_hours_start;
    String shop_hours_stop;

    public String getHave_precheck_100() {
        return have_precheck_100;
    }

    public void setHave_precheck_100(String have_precheck_100) {
        this.have_precheck_100 = have_precheck_100;
    }

    public String getHave_machine() {
        return have_machine;
    }

    public void setHave_machine(String have_machine) {
        this.have_machine = have_machine;
    }

    /**
     * have_precheck_100 and have_machine are strings, not booleans, so callers compare text
     * values, and null means the value was never set.
     */
    String have_precheck_100;
    String have_machine;

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    String shop_type;




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_descript() {
        return shop_descript;
    }

    public void setShop_descript(String shop_descript) {
        this.shop_descript = shop_descript;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getCmobile() {
        return cmobile;
    }

    public void setCmobile(String cmobile) {
        this.cmobile = cmobile;
    }

    public String getCompany_area() {
        return company_area;
    }

    public void setCompany_area(String company_area) {
        this.company_area = company_area;
    }

    public String getCompany_addr() {
        return company_addr;
    }

    public void setCompany_addr(String company_addr) {
        this.company_addr = company_addr;
    }

    /**
     * lat and lng are strings, so computing with them needs parsing, for example
     * Double.parseDouble on each, which throws NumberFormatException on empty or non-numeric text.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getShop_goods() {
        return shop_goods;
    }

    public void setShop_goods(String shop_goods) {
        this.shop_goods = shop_goods;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    /**
     * praise, praiseRate and distance are also strings. Sorting by distance without parsing orders
     * by text, so "10" sorts before "9".
     */
    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Fields are package-private, so code in this package can change them without the setters.
     * With no serialVersionUID declared, adding or removing fields changes the computed serial
     * version, and previously serialized instances will no longer read back.
     */
    String id;

    String    shop_name;
    String    shop_descript;
    String    shop_logo;
    String    cmobile;
    String    company_area;
    String    company_addr;
    String    lat;
    String    lng;
    String    shop_goods;
    String    services;
    String    praise;
    String    praiseRate;
    String     distance;
}
