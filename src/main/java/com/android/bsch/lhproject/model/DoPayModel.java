// info of phone.php?app=userGift&act=doPay (ApiService.doPay)
package com.android.bsch.lhproject.model;

/**
 * Holds two read-only strings from a payment step: a trade number and a tag.
 */
public class DoPayModel {
    private String out_trade_no;
    private String tag;
    public String getOut_trade_no() { return out_trade_no; }
    public String getTag() { return tag; }
}
