// info of phone.php?app=cart&act=creatOrderV2 (both ApiService.creatOrder overloads)
package com.android.bsch.lhproject.model;

/**
 * Carries the three identifiers of a created order as strings. Any that are absent from the source
 * data stay null.
 */
public class CreatOrderModel {
    private String order_id;
    private String trade_id;
    private String tradesn;
    public String getOrder_id() { return order_id; }
    public String getTrade_id() { return trade_id; }
    public String getTradesn() { return tradesn; }
}
