/*
 * Holds five order-level strings for status, discount, trade number, fee and goods count, each
 * with a plain getter and setter.
 */
package com.android.bsch.lhproject.model;

public class PutOrderDetails {
    /*
     * total_fee 优惠后价格
     * discount_sum 优惠
     * status 1，支付
     */
    private String     status;
    /**
     * discount_sum and total_fee are both text; nothing here checks that they agree, so any sum or
     * difference has to be parsed and worked out by the caller.
     */
    private String    discount_sum;
    private String    tradesn;


    private String    total_fee;
    private String    goodsnum;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiscount_sum() {
        return discount_sum;
    }

    public void setDiscount_sum(String discount_sum) {
        this.discount_sum = discount_sum;
    }

    public String getTradesn() {
        return tradesn;
    }

    public void setTradesn(String tradesn) {
        this.tradesn = tradesn;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }
}
