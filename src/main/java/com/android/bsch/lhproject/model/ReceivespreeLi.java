/*
 * Carries four shop strings, ewm_img, company_area, shop_name and cmobile, and one nested Giftinfo
 * object, each behind a plain getter and setter. The class is Serializable, so whole instances can
 * pass through Java object serialization.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class ReceivespreeLi implements Serializable{
    private String   ewm_img;

    public String getEwm_img() {
        return ewm_img;
    }

    public void setEwm_img(String ewm_img) {
        this.ewm_img = ewm_img;
    }

    public String getCompany_area() {
        return company_area;
    }

    public void setCompany_area(String company_area) {
        this.company_area = company_area;
    }

    private String   company_area;
    private String   shop_name;
    private String   cmobile;


    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCmobile() {
        return cmobile;
    }

    public void setCmobile(String cmobile) {
        this.cmobile = cmobile;
    }


    /**
     * Because the class is Serializable, a non-null gift_info must itself be serializable, or
     * writing the object fails with NotSerializableException.
     */
    private Giftinfo gift_info;

    public Giftinfo getGift_info() {
        return gift_info;
    }

    public void setGift_info(Giftinfo gift_info) {
        this.gift_info = gift_info;
    }
}
