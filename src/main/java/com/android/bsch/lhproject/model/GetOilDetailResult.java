/*
 * Carries a price and a subsidy_price as strings through plain getters and setters, with no
 * parsing, checking or link between the two.
 */
package com.android.bsch.lhproject.model;

public class GetOilDetailResult {
    private String price;
    private String subsidy_price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubsidy_price() {
        return subsidy_price;
    }

    public void setSubsidy_price(String subsidy_price) {
        this.subsidy_price = subsidy_price;
    }
}
