/*
 * Holds two package-private strings, on and car_id, each with a plain getter and setter.
 */
package com.android.bsch.lhproject.model;

public class ScanCodedeter {
    String on;
    String car_id;

    public String getOn() {
        return on;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }
}
