// comment counts: GoodsDetails.rates (phone.php?app=package&act=goodsIntro), PackageDetails.rates
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Each count, including amount, is a string. Parse with a null check before adding or comparing;
 * for example, good "8" and bad "2" must become 8 and 2 first.
 */
public class Rates implements Serializable {
    private String amount;
    private String good;
    private String neutral;
    private String bad;
    private String rate_pic;
    public String getAmount() { return amount; }
    public String getGood() { return good; }
    public String getNeutral() { return neutral; }
    public String getBad() { return bad; }
    public String getRate_pic() { return rate_pic; }
}
