/*
 * Serializable bundle of six strings about a shop and a gift: shop name, company area, ewm_image,
 * gift name, specification and cmobile. Accessors store and return values without checks, so any
 * field may be null until it is set.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class ChanLibaoModle implements Serializable {
   private   String  shop_name;
    private   String   company_area;
    private    String  ewm_image;
    private String   gift_name;
    private String  specification;
    /**
     * Stored as a string, so any formatting is kept exactly as received.
     */
    private String  cmobile;

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getCompany_area() {
        return company_area;
    }

    public void setCompany_area(String company_area) {
        this.company_area = company_area;
    }

    public String getCmobile() {
        return cmobile;
    }

    public void setCmobile(String cmobile) {
        this.cmobile = cmobile;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getEwm_image() {
        return ewm_image;
    }

    public void setEwm_image(String ewm_image) {
        this.ewm_image = ewm_image;
    }
}
