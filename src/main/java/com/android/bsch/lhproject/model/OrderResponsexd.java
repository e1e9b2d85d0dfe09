/*
 * Carries order summary data: display addresses, totals, points, a list of OrderListmodel items,
 * invoice and audit state, and the user's contact. Totals and points are strings, and nothing here
 * adds them up or checks them against orderList. shop_info is a primitive boolean, so it starts as
 * false rather than null and has two readers, isShop_info and getShop_info, that return the same
 * value. Writing an instance out through Serializable also needs the list and each element in it
 * to be serializable.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;
import java.util.List;

public class OrderResponsexd implements Serializable {
    private String addr_show;     //地址
    private String packaddr_show; //自提地址
    /**
     * Being a primitive, an absent value cannot be told apart from an explicit false.
     */
    private boolean shop_info ;   //true 代表有自提点
    private String goods_sum;    //总价
    private String service_sum;     //优惠
    private String point;
    /**
     * Stored and returned as the same list reference, so adding to or removing from the returned
     * list changes this object; it stays null until setOrderList runs.
     */
    private List<OrderListmodel> orderList;
    private String invoice_id;
    private String audit_status; //1 在审核中
    /**
     * Package-private unlike its neighbours, so same-package code can assign it without the
     * setter.
     */
    String qualification_status;//1是已经上传了资质认证信息
    private String user_mobile;
    private String user_name;
    private String user_addr;

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_addr() {
        return user_addr;
    }

    public void setUser_addr(String user_addr) {
        this.user_addr = user_addr;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getQualification_status() {
        return qualification_status;
    }

    public void setQualification_status(String qualification_status) {
        this.qualification_status = qualification_status;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getPackaddr_show() {
        return packaddr_show;
    }

    public void setPackaddr_show(String packaddr_show) {
        this.packaddr_show = packaddr_show;
    }

    public boolean isShop_info() {
        return shop_info;
    }

    public String getAddr_show() {
        return addr_show;
    }

    public void setAddr_show(String addr_show) {
        this.addr_show = addr_show;
    }

    /**
     * Reads the same field as isShop_info, so either accessor name gives the same result.
     */
    public boolean getShop_info() {
        return shop_info;
    }

    public void setShop_info(boolean shop_info) {
        this.shop_info = shop_info;
    }

    public String getGoods_sum() {
        return goods_sum;
    }

    public void setGoods_sum(String goods_sum) {
        this.goods_sum = goods_sum;
    }

    public String getService_sum() {
        return service_sum;
    }

    public void setService_sum(String service_sum) {
        this.service_sum = service_sum;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public List<OrderListmodel> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListmodel> orderList) {
        this.orderList = orderList;
    }


}
