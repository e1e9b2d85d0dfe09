/*
 * Holds one authentication record as private strings: shop identity, license details, corporate
 * identity fields, company location, contacts, bank details, and add and modify times. It also
 * holds two nested objects, of types Corporatecardurl and Shoplicenseurl. Each accessor only
 * stores or returns its field, with no parsing or validation, so every value stays as received and
 * is null until set. Being Serializable makes both nested types part of its serialized form.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class Viewauthenticationinformation  implements Serializable{
    private String id;
    private String  user_id;
    private String  shop_name;
    private String  shop_logo;
    private String  shop_descript;
    /**
     * license_num, license_img, license_area, license_indate and license_addr are separate
     * strings. license_indate is not parsed, so any date check must parse it with an explicit
     * format first.
     */
    private String  license_num;
    private String  license_img;
    private String  corporate_name;
    /**
     * corporate_card, corporate_identity, corporate_passport and corporate_card_img are
     * independent, and nothing here requires any one of them to be set or keeps them consistent.
     */
    private String  corporate_card;
    private String  corporate_identity;
    private String  corporate_passport;
    private String  corporate_card_img;
    private String  license_area;
    private String  license_indate;
    private String  license_addr;
    /**
     * establish_date and enroll_capital are strings too. Compared as text, "900" sorts after
     * "1000", so parse them before comparing.
     */
    private String  establish_date;
    private String  enroll_capital;
    private String  scope;
    private String  company_area;
    private String  company_addr;
    /**
     * lat and lng are stored as text, and converting them with Double.parseDouble throws
     * NumberFormatException on empty or non-numeric values.
     */
    private String  lat;
    private String  lng;
    private String  contacts;
    private String  cmobile;
    private String  ctel;
    /**
     * bankID and the five bank_ fields are plain strings stored as given, with no trimming or
     * format check in this class.
     */
    private String  bankID;
    private String  bank_name;
    private String  bank_user_name;
    private String  bank_area;
    private String  bank_addr;
    private String  bank_apply;
    /**
     * add_time and modify_time are strings, and no code here enforces that modify_time is not
     * earlier than add_time.
     */
    private String  add_time;
    private String  modify_time;
    /**
     * Because the class is Serializable, a non-null corporate_card_url must be serializable too,
     * or ObjectOutputStream.writeObject fails with NotSerializableException.
     */
    private Corporatecardurl corporate_card_url;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_descript() {
        return shop_descript;
    }

    public void setShop_descript(String shop_descript) {
        this.shop_descript = shop_descript;
    }

    public String getLicense_num() {
        return license_num;
    }

    public void setLicense_num(String license_num) {
        this.license_num = license_num;
    }

    public String getLicense_img() {
        return license_img;
    }

    public void setLicense_img(String license_img) {
        this.license_img = license_img;
    }

    public String getCorporate_name() {
        return corporate_name;
    }

    public void setCorporate_name(String corporate_name) {
        this.corporate_name = corporate_name;
    }

    public String getCorporate_card() {
        return corporate_card;
    }

    public void setCorporate_card(String corporate_card) {
        this.corporate_card = corporate_card;
    }

    public String getCorporate_identity() {
        return corporate_identity;
    }

    public void setCorporate_identity(String corporate_identity) {
        this.corporate_identity = corporate_identity;
    }

    public String getCorporate_passport() {
        return corporate_passport;
    }

    public void setCorporate_passport(String corporate_passport) {
        this.corporate_passport = corporate_passport;
    }

    public String getCorporate_card_img() {
        return corporate_card_img;
    }

    public void setCorporate_card_img(String corporate_card_img) {
        this.corporate_card_img = corporate_card_img;
    }
/**
 * shop_license_url is declared among the methods but is an ordinary private field, and the same
 * serialization rule as for corporate_card_url applies when it is non-null.
 */
private Shoplicenseurl shop_license_url;
    public String getLicense_area() {
        return license_area;
    }

    public void setLicense_area(String license_area) {
        this.license_area = license_area;
    }

    public String getLicense_indate() {
        return license_indate;
    }

    public void setLicense_indate(String license_indate) {
        this.license_indate = license_indate;
    }

    public String getLicense_addr() {
        return license_addr;
    }

    public void setLicense_addr(String license_addr) {
        this.license_addr = license_addr;
    }

    public String getEstablish_date() {
        return establish_date;
    }

    public void setEstablish_date(String establish_date) {
        this.establish_date = establish_date;
    }

    public String getEnroll_capital() {
        return enroll_capital;
    }

    public void setEnroll_capital(String enroll_capital) {
        this.enroll_capital = enroll_capital;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getCompany_area() {
        return company_area;
    }

    public void setCompany_area(String company_area) {
        this.company_area = company_area;
    }

    public String getCompany_addr() {
        return company_addr;
    }

    public void setCompany_addr(String company_addr) {
        this.company_addr = company_addr;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getCmobile() {
        return cmobile;
    }

    public void setCmobile(String cmobile) {
        this.cmobile = cmobile;
    }

    public String getCtel() {
        return ctel;
    }

    public void setCtel(String ctel) {
        this.ctel = ctel;
    }

    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_user_name() {
        return bank_user_name;
    }

    public void setBank_user_name(String bank_user_name) {
        this.bank_user_name = bank_user_name;
    }

    public String getBank_area() {
        return bank_area;
    }

    public void setBank_area(String bank_area) {
        this.bank_area = bank_area;
    }

    public String getBank_addr() {
        return bank_addr;
    }

    public void setBank_addr(String bank_addr) {
        this.bank_addr = bank_addr;
    }

    public String getBank_apply() {
        return bank_apply;
    }

    public void setBank_apply(String bank_apply) {
        this.bank_apply = bank_apply;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    /**
     * Returns the stored Corporatecardurl reference itself, so changes made through it show up in
     * this object.
     */
    public Corporatecardurl getCorporate_card_url() {
        return corporate_card_url;
    }

    public void setCorporate_card_url(Corporatecardurl corporate_card_url) {
        this.corporate_card_url = corporate_card_url;
    }

    public Shoplicenseurl getShop_license_url() {
        return shop_license_url;
    }

    /**
     * Keeps the passed reference, so later changes to that object are visible here. Passing null
     * clears the value.
     */
    public void setShop_license_url(Shoplicenseurl shop_license_url) {
        this.shop_license_url = shop_license_url;
    }
}
