/*
 * Holds car_level, num and licence as strings plus a list of vm_id strings, all package-private
 * with public accessors.
 */
package com.android.bsch.lhproject.model;

import java.util.List;

public class MyCarLicence {

    String car_level;
    String num;
    String licence;
    /**
     * The list is stored and returned as the same reference; num is a separate string and is not
     * kept equal to the list's size.
     */
    List<String> vm_id;

    public String getCar_level() {
        return car_level;
    }

    public void setCar_level(String car_level) {
        this.car_level = car_level;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<String> getVm_id() {
        return vm_id;
    }

    public void setVm_id(List<String> vm_id) {
        this.vm_id = vm_id;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }
}
