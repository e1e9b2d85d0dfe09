/*
 * Pairs a cart count kept as a string with a list of strings; the list is returned as the same
 * reference that was set, and both fields stay null until their setters run.
 */
package com.android.bsch.lhproject.model;

import java.util.List;

public class PackageDetail {
    private String cart_num;

    private List<String> packageDetail;


    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public List<String> getPackageDetail() {
        return packageDetail;
    }

    public void setPackageDetail(List<String> packageDetail) {
        this.packageDetail = packageDetail;
    }
}
