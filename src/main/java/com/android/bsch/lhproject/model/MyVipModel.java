/*
 * Holds a record of ten string fields: id, hjuser_id, username, phone, point, car_area, url,
 * car_point, car_id and licence. Each field has a plain getter and setter with no checks.
 */
package com.android.bsch.lhproject.model;

public class MyVipModel {

    private String id;
    private String hjuser_id;
    private String username;
    private String phone;
    /**
     * point and car_point are separate strings; nothing here derives one from the other.
     */
    private String point;
    private String car_area;
    private String url;

    /**
     * This method uses car_id, which is declared further down. Java lets a method refer to a field
     * declared later in the class, so the order of declarations has no effect.
     */
    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    /**
     * car_point, car_id and licence are declared after some accessors but are ordinary instance
     * fields like the ones above.
     */
    private String car_point;
    private String car_id;
    private String licence;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHjuser_id() {
        return hjuser_id;
    }

    public void setHjuser_id(String hjuser_id) {
        this.hjuser_id = hjuser_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getCar_area() {
        return car_area;
    }

    public void setCar_area(String car_area) {
        this.car_area = car_area;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCar_point() {
        return car_point;
    }

    public void setCar_point(String car_point) {
        this.car_point = car_point;
    }
}
