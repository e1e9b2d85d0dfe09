/*
 * Groups a Commodity, a list of PackageDetails, a Rates object, a list of comment strings, and
 * cart_num and scores_num as strings, each behind a plain getter and setter.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * Because this class is Serializable, Commodity, PackageDetails, Rates and the list
 * implementations held must be serializable too, or writing an instance throws
 * NotSerializableException.
 */
public class GoodsDetails implements Serializable{
    private Commodity goodInfo;
    /**
     * The setter stores the list it is given and the getter returns that same reference, so
     * changing it from outside changes this object's contents.
     */
    private List<PackageDetails> packageList;
    private String cart_num;
    private Rates rates;
    private List<String> comment;
    private String scores_num;

    public String getScores_num() {
        return scores_num;
    }

    public void setScores_num(String scores_num) {
        this.scores_num = scores_num;
    }

    public List<String> getComment() {
        return comment;
    }

    public void setComment(List<String> comment) {
        this.comment = comment;
    }

    public Rates getRates() {
        return rates;
    }

    public void setRates(Rates rates) {
        this.rates = rates;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public Commodity getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(Commodity goodInfo) {
        this.goodInfo = goodInfo;
    }

    public List<PackageDetails> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageDetails> packageList) {
        this.packageList = packageList;
    }
}
