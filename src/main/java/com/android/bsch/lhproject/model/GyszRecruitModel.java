/*
 * Pairs a car_id with a licence string. Both fields are package-private, so code in the same
 * package can bypass the public accessors.
 */
package com.android.bsch.lhproject.model;

public class GyszRecruitModel {

    String car_id;
    String licence;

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
}
