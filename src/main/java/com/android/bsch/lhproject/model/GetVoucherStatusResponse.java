/*
 * Carries coupon_dtcode, status, coupon_ewm and coupon_txm as strings plus an int codetype, each
 * behind a plain getter and setter.
 */
package com.android.bsch.lhproject.model;

public class GetVoucherStatusResponse {
    private String coupon_dtcode;
    private String status;
    private String coupon_ewm;
    private String coupon_txm;
    /**
     * Because codetype is a primitive int, it reads 0 until set and can never be null, unlike the
     * string fields. A reader therefore cannot tell an unset value from an explicit 0.
     */
    private int codetype;

    public String getCoupon_dtcode() {
        return coupon_dtcode;
    }

    public void setCoupon_dtcode(String coupon_dtcode) {
        this.coupon_dtcode = coupon_dtcode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCoupon_ewm() {
        return coupon_ewm;
    }

    public void setCoupon_ewm(String coupon_ewm) {
        this.coupon_ewm = coupon_ewm;
    }

    public String getCoupon_txm() {
        return coupon_txm;
    }

    public void setCoupon_txm(String coupon_txm) {
        this.coupon_txm = coupon_txm;
    }

    public int getCodetype() {
        return codetype;
    }

    public void setCodetype(int codetype) {
        this.codetype = codetype;
    }
}
