/*
 * Holds a coupon result as fourteen private strings: ids, the coupon's codes, image paths, three
 * amounts and a start and end time. Each field has a plain getter and setter with no checks or
 * conversion, so a value you read is the one last set, or null. Because the class is Serializable,
 * an instance can go through Java serialization as a whole.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Changing the
 * fields can then make earlier serialized copies unreadable.
 */
public class GetCouponResponse implements Serializable {
    private String gas_id;
    private String ticketNum;
    /**
     * voucherId and voucherid below are separate fields with separate accessors; setting one
     * leaves the other as it was.
     */
    private String voucherId;
    private String oilTypeId;
    private String coupon_dtcode;//券动态码
    private String coupon_sn;//券编号
    private String ewmurl;//二维码图片路径
    private String txmurl;//条形码图片路径
    /**
     * The amounts are text, so any sum or comparison needs the caller to parse them and handle
     * null.
     */
    private String moneyCoupon;//券总金额
    private String moneyCash;//累计现金币总金额
    private String moneyCoin;//累计育车币总金额
    /**
     * Nothing here parses the two times or checks that starttime comes before endtime.
     */
    private String endtime;
    private String starttime;
    private String voucherid;

    public String getGas_id() {
        return gas_id;
    }

    public void setGas_id(String gas_id) {
        this.gas_id = gas_id;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getOilTypeId() {
        return oilTypeId;
    }

    public void setOilTypeId(String oilTypeId) {
        this.oilTypeId = oilTypeId;
    }

    public String getCoupon_dtcode() {
        return coupon_dtcode;
    }

    public void setCoupon_dtcode(String coupon_dtcode) {
        this.coupon_dtcode = coupon_dtcode;
    }

    public String getCoupon_sn() {
        return coupon_sn;
    }

    public void setCoupon_sn(String coupon_sn) {
        this.coupon_sn = coupon_sn;
    }

    public String getEwmurl() {
        return ewmurl;
    }

    public void setEwmurl(String ewmurl) {
        this.ewmurl = ewmurl;
    }

    public String getTxmurl() {
        return txmurl;
    }

    public void setTxmurl(String txmurl) {
        this.txmurl = txmurl;
    }

    public String getMoneyCoupon() {
        return moneyCoupon;
    }

    public void setMoneyCoupon(String moneyCoupon) {
        this.moneyCoupon = moneyCoupon;
    }

    public String getMoneyCash() {
        return moneyCash;
    }

    public void setMoneyCash(String moneyCash) {
        this.moneyCash = moneyCash;
    }

    public String getMoneyCoin() {
        return moneyCoin;
    }

    public void setMoneyCoin(String moneyCoin) {
        this.moneyCoin = moneyCoin;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getVoucherid() {
        return voucherid;
    }

    public void setVoucherid(String voucherid) {
        this.voucherid = voucherid;
    }

    /**
     * Prints ten fields. gas_id, ticketNum, voucherId and oilTypeId are not included, so their
     * values will not show when an instance is logged through this method.
     */
    @Override
    public String toString() {
        return "GetCouponResponse{" +
                "coupon_sn='" + coupon_sn + '\'' +
                ", ewmurl='" + ewmurl + '\'' +
                ", txmurl='" + txmurl + '\'' +
                ", moneyCoupon='" + moneyCoupon + '\'' +
                ", moneyCash='" + moneyCash + '\'' +
                ", moneyCoin='" + moneyCoin + '\'' +
                ", endtime='" + endtime + '\'' +
                ", starttime='" + starttime + '\'' +
                ", voucherid='" + voucherid + '\'' +
                ", coupon_dtcode='" + coupon_dtcode + '\'' +
                '}';
    }
}
