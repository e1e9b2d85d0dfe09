/*
 * Holds the detail of one order as text fields: ids, status markers, the receiver's contact,
 * invoice and qualification data, plus one nested OrderShopInfo. Every field starts as null and
 * changes only through its setter or, for the package-private fields, by direct assignment from
 * code in the same package. Getters return exactly what was stored, with no parsing, defaults or
 * checks, so yes/no markers and numeric codes reach callers as strings. The class is Serializable,
 * so writing an instance out also needs the OrderShopInfo it holds to be serializable.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class OrderDetails implements Serializable {

    private String car_id;//车牌号

    /**
     * has_huiji and the markers below it are strings, not booleans, so a caller compares them as
     * text and must handle null when the value was never set.
     */
    private String has_huiji;//是否有积分

    private String audit_status;//是否通过审核
    private String invoice_status;//是否已开过发票
    private String is_evaluation ;//是否已评价
    /**
     * getStation_stutas and setStation_stutas repeat this exact spelling, so code that reaches the
     * field through them depends on all three names staying the same.
     */
    private String station_stutas;//车到站状态
    private String station_type;
    private String is_after;//显示售后是否在规定时间内
    private String status;//是否评价

    /**
     * ewm_url and if_ewm are set on their own; nothing here ties the marker to the URL, so the
     * marker can be set while ewm_url is still null.
     */
    private String ewm_url; //扫码提货地址
    private String if_ewm; //是否显示二维码
    private String virtual_status;//是否是提货券
    private String shipping_userId;//是否可以转赠

    /**
     * The only field that is not a String. The getter returns the same OrderShopInfo object that
     * was set, so a change made through that reference is seen by every holder of this
     * OrderDetails.
     */
    private OrderShopInfo shop_info;

    /**
     * OrderList has fields with the same names and types for promotion_id and goods_id, so a value
     * read from a list row can be passed to these setters unchanged.
     */
    private String promotion_id;

    private String goods_id;

    /**
     * From here to attorney_image the fields have no access modifier, so classes in this package
     * can read and write them directly without the getters and setters.
     */
    String opener_invoice;
    String invoice_type;//发票类型
    String invoice_title_type;//发票抬头类型
    String invoice_title;//发票抬头
    String invoice_id;//发票ID
    String taxpayer_number;//纳税人识别号
    String registered_telephone;//注册电话
    String bank;//开户银行
    String registered_address;//注册地址
    String bank_account;//银行账号
    String in_area;//地区
    String detailed_address;//详细地址
    /**
     * The four image fields only keep the text they are given; nothing here loads, opens or checks
     * an image.
     */
    String business_image;//营业执照副本
    String certificate_image;//一般纳税人资格证
    String permit_image;//开户银行许可证
    String attorney_image;//授权委托书

    /**
     * trade_id and order_id are separate from trade_sn and order_sn further down; each has its own
     * setter, so setting one never fills the other.
     */
    private String trade_id;


    private String order_id;
    /**
     * Held as text, so the codes in the note are compared as strings such as "2"; any other value,
     * or null, is stored as given.
     */
    private String shipping_type;//收货方式 1:邮寄 2:自提 3:服务到附近修理厂

    /**
     * The receiver fields are separate from name and mobile at the end of the class, and setting
     * one group leaves the other as it was.
     */
    private String receiver_name;
    private String receiver_mobile;
    private String receiver_address;

    private String trade_sn;
    private String order_sn;

    /**
     * if_apply, apply_status and if_show have no link enforced between them; for example
     * apply_status can hold a value while if_apply is still null.
     */
    private String if_apply;
    private String apply_status;
    private String if_show;

    /**
     * Package-private like the invoice fields, so same-package code can assign name and mobile
     * without calling the setters.
     */
    String name;
    String mobile;

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getHas_huiji() {
        return has_huiji;
    }

    public void setHas_huiji(String has_huiji) {
        this.has_huiji = has_huiji;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(String invoice_status) {
        this.invoice_status = invoice_status;
    }

    public String getIs_evaluation() {
        return is_evaluation;
    }

    public void setIs_evaluation(String is_evaluation) {
        this.is_evaluation = is_evaluation;
    }

    public String getStation_stutas() {
        return station_stutas;
    }

    public void setStation_stutas(String station_stutas) {
        this.station_stutas = station_stutas;
    }

    public String getStation_type() {
        return station_type;
    }

    public void setStation_type(String station_type) {
        this.station_type = station_type;
    }

    public String getIs_after() {
        return is_after;
    }

    public void setIs_after(String is_after) {
        this.is_after = is_after;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEwm_url() {
        return ewm_url;
    }

    public void setEwm_url(String ewm_url) {
        this.ewm_url = ewm_url;
    }

    public String getIf_ewm() {
        return if_ewm;
    }

    public void setIf_ewm(String if_ewm) {
        this.if_ewm = if_ewm;
    }

    public String getVirtual_status() {
        return virtual_status;
    }

    public void setVirtual_status(String virtual_status) {
        this.virtual_status = virtual_status;
    }

    public String getShipping_userId() {
        return shipping_userId;
    }

    public void setShipping_userId(String shipping_userId) {
        this.shipping_userId = shipping_userId;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(String shipping_type) {
        this.shipping_type = shipping_type;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getTrade_sn() {
        return trade_sn;
    }

    public void setTrade_sn(String trade_sn) {
        this.trade_sn = trade_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getIf_apply() {
        return if_apply;
    }

    public void setIf_apply(String if_apply) {
        this.if_apply = if_apply;
    }

    public String getIf_show() {
        return if_show;
    }

    public void setIf_show(String if_show) {
        this.if_show = if_show;
    }

    public String getApply_status() {
        return apply_status;
    }

    public void setApply_status(String apply_status) {
        this.apply_status = apply_status;
    }

    /**
     * Returns the stored OrderShopInfo itself, or null if setShop_info was never called.
     */
    public OrderShopInfo getShop_info() {
        return shop_info;
    }

    public void setShop_info(OrderShopInfo shop_info) {
        this.shop_info = shop_info;
    }

    public String getOpener_invoice() {
        return opener_invoice;
    }

    public void setOpener_invoice(String opener_invoice) {
        this.opener_invoice = opener_invoice;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_title_type() {
        return invoice_title_type;
    }

    public void setInvoice_title_type(String invoice_title_type) {
        this.invoice_title_type = invoice_title_type;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getTaxpayer_number() {
        return taxpayer_number;
    }

    public void setTaxpayer_number(String taxpayer_number) {
        this.taxpayer_number = taxpayer_number;
    }

    public String getRegistered_telephone() {
        return registered_telephone;
    }

    public void setRegistered_telephone(String registered_telephone) {
        this.registered_telephone = registered_telephone;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getRegistered_address() {
        return registered_address;
    }

    public void setRegistered_address(String registered_address) {
        this.registered_address = registered_address;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIn_area() {
        return in_area;
    }

    public void setIn_area(String in_area) {
        this.in_area = in_area;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public String getBusiness_image() {
        return business_image;
    }

    public void setBusiness_image(String business_image) {
        this.business_image = business_image;
    }

    public String getCertificate_image() {
        return certificate_image;
    }

    public void setCertificate_image(String certificate_image) {
        this.certificate_image = certificate_image;
    }

    public String getPermit_image() {
        return permit_image;
    }

    public void setPermit_image(String permit_image) {
        this.permit_image = permit_image;
    }

    public String getAttorney_image() {
        return attorney_image;
    }

    public void setAttorney_image(String attorney_image) {
        this.attorney_image = attorney_image;
    }
}
