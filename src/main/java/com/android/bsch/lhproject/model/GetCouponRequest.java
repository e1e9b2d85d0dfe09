/*
 * Carries twelve strings, eleven filled by the constructor and carid added afterwards through
 * setCarid. All amounts stay as text; nothing here adds, subtracts or checks them, so moneyTotal
 * and moneyCoinTotal are never derived from the other fields. Because the class is Serializable,
 * an instance can be written as a whole.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the stream identifier is computed from the class structure and
 * changes when members change.
 */
public class GetCouponRequest implements Serializable {
    private String oiltypeid; //油品类型
    private String subsidyPrice; //补贴价格
    private String voucherid; //优惠券id
    private String oilprice; //原价格
    private String moneyTotal; //总金额
    private String gasAmount; //加油数
    private String moneyCash; //现金优惠
    private String moneyCoin; //支付数
    private String moneyCoupon; //代金券
    private String moneyCoinTotal; //支付金额
    private String manJianid;// 满减
    /**
     * carid is not a constructor argument, so it stays null until setCarid is called.
     */
    private String carid;// 车牌号码


    /**
     * Takes eleven String parameters whose order differs from the fields: voucherid comes last
     * although it is declared third. With arguments a to k, a call stores k in voucherid and j in
     * manJianid, and a swapped pair still compiles.
     */
    public GetCouponRequest(String oiltypeid, String subsidyPrice, String oilprice, String moneyTotal, String gasAmount, String moneyCash, String moneyCoin, String moneyCoupon, String moneyCoinTotal, String manJianid, String voucherid) {
        this.oiltypeid = oiltypeid;
        this.subsidyPrice = subsidyPrice;
        this.oilprice = oilprice;
        this.moneyTotal = moneyTotal;
        this.gasAmount = gasAmount;
        this.moneyCash = moneyCash;
        this.moneyCoin = moneyCoin;
        this.moneyCoupon = moneyCoupon;
        this.moneyCoinTotal = moneyCoinTotal;
        this.manJianid = manJianid;
        this.voucherid = voucherid;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getOiltypeid() {
        return oiltypeid;
    }

    public void setOiltypeid(String oiltypeid) {
        this.oiltypeid = oiltypeid;
    }

    public String getSubsidyPrice() {
        return subsidyPrice;
    }

    public void setSubsidyPrice(String subsidyPrice) {
        this.subsidyPrice = subsidyPrice;
    }

    public String getOilprice() {
        return oilprice;
    }

    public void setOilprice(String oilprice) {
        this.oilprice = oilprice;
    }

    public String getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(String moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public String getGasAmount() {
        return gasAmount;
    }

    public void setGasAmount(String gasAmount) {
        this.gasAmount = gasAmount;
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

    public String getMoneyCoupon() {
        return moneyCoupon;
    }

    public void setMoneyCoupon(String moneyCoupon) {
        this.moneyCoupon = moneyCoupon;
    }

    public String getMoneyCoinTotal() {
        return moneyCoinTotal;
    }

    public void setMoneyCoinTotal(String moneyCoinTotal) {
        this.moneyCoinTotal = moneyCoinTotal;
    }

    public String getVoucherid() {
        return voucherid;
    }

    public void setVoucherid(String voucherid) {
        this.voucherid = voucherid;
    }

    @Override
    public String toString() {
        // Begins with carid, so an object built only through the constructor prints carid='null';
        // each value is wrapped in single quotes, for example oilprice='7.5'.
        return "GetCouponRequest{" +
                "carid='" + carid + '\'' +
                ", oiltypeid='" + oiltypeid + '\'' +
                ", subsidyPrice='" + subsidyPrice + '\'' +
                ", oilprice='" + oilprice + '\'' +
                ", moneyTotal='" + moneyTotal + '\'' +
                ", gasAmount='" + gasAmount + '\'' +
                ", moneyCash='" + moneyCash + '\'' +
                ", moneyCoin='" + moneyCoin + '\'' +
                ", moneyCoupon='" + moneyCoupon + '\'' +
                ", moneyCoinTotal='" + moneyCoinTotal + '\'' +
                ", voucherid='" + voucherid + '\'' +
                '}';
    }
}
