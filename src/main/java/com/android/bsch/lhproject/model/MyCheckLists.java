/*
 * Holds one record of ten string fields: id, tradesn, licence, shop_name, ctel, company_area,
 * company_addr, appointment_time, add_time and lube. Each field has a plain getter and setter with
 * no checks. Because the class is Serializable, a record can pass through Java serialization
 * whole.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class MyCheckLists implements Serializable{

    /**
     * lube alone is package-private rather than private, so same-package code can set it without
     * going through setLube.
     */
    String lube;
    private String licence;
    private String id;
    private String tradesn;
    private String shop_name;
    private String ctel;
    private String company_area;
    /**
     * appointment_time and add_time are unparsed strings; nothing here formats them, compares them
     * or orders one before the other.
     */
    private String appointment_time;
    private String company_addr;
    private String add_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLube() {
        return lube;
    }

    public void setLube(String lube) {
        this.lube = lube;
    }

    public String getTradesn() {
        return tradesn;
    }

    public void setTradesn(String tradesn) {
        this.tradesn = tradesn;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }


    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCtel() {
        return ctel;
    }

    public void setCtel(String ctel) {
        this.ctel = ctel;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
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
}
