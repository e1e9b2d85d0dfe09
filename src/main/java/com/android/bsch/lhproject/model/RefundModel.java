/*
 * Groups seven string values: three upper-case refund-kind fields and four order and trade
 * identifiers. The accessors store and return values exactly as given, with no validation or
 * defaults, so each field stays null until set.
 */
package com.android.bsch.lhproject.model;

public class RefundModel
{
    /**
     * These upper-case names are ordinary instance fields, not constants, so each instance can
     * hold different values and the setters overwrite them freely.
     */
    private String ONLY_REFUND;
    private String REFUND_GOODS;
    private String EXCHANGING_GOODS;
    /**
     * order_id, order_sn, trade_sn and trade_id are independent strings, and nothing in this class
     * keeps them consistent with one another.
     */
    private String order_id;
    private String order_sn;
    private String trade_sn;
    private String trade_id;

    public String getONLY_REFUND() {
        return ONLY_REFUND;
    }

    public void setONLY_REFUND(String ONLY_REFUND) {
        this.ONLY_REFUND = ONLY_REFUND;
    }

    public String getREFUND_GOODS() {
        return REFUND_GOODS;
    }

    public void setREFUND_GOODS(String REFUND_GOODS) {
        this.REFUND_GOODS = REFUND_GOODS;
    }

    public String getEXCHANGING_GOODS() {
        return EXCHANGING_GOODS;
    }

    public void setEXCHANGING_GOODS(String EXCHANGING_GOODS) {
        this.EXCHANGING_GOODS = EXCHANGING_GOODS;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTrade_sn() {
        return trade_sn;
    }

    public void setTrade_sn(String trade_sn) {
        this.trade_sn = trade_sn;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }
}
