/*
 * Holds fourteen package-private strings: basic_num, inventory_id, erp_sn, code, num, MFD,
 * expiry_date, Exp, codeStatus, id, mat_cod, mat_name, pro_num and inventory_name. Each sits
 * behind a getter and setter that stores or returns the value unchanged, and each is null until
 * set.
 */
package com.android.bsch.lhproject.model;

public class SellingOutGetInfoModel {
    String basic_num;
    String inventory_id;
    String erp_sn;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    String code;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * num and basic_num are strings, so any arithmetic on them needs parsing by the caller, and a
     * non-numeric value fails there rather than here.
     */
    String num;

    public String getMFD() {
        return MFD;
    }

    public void setMFD(String MFD) {
        this.MFD = MFD;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getExp() {
        return Exp;
    }

    /**
     * Java names are case-sensitive, so the field Exp and the parameter exp are distinct, and Exp
     * = exp assigns the field without needing this.
     */
    public void setExp(String exp) {
        Exp = exp;
    }

    /**
     * MFD, expiry_date and Exp are three separate strings, and no accessor here relates or
     * compares them.
     */
    String MFD;
    String expiry_date;
    String Exp;

    public String getBasic_num() {
        return basic_num;
    }

    public void setBasic_num(String basic_num) {
        this.basic_num = basic_num;
    }

    public String getInventory_id() {
        return inventory_id;
    }

    public void setInventory_id(String inventory_id) {
        this.inventory_id = inventory_id;
    }

    public String getErp_sn() {
        return erp_sn;
    }

    public void setErp_sn(String erp_sn) {
        this.erp_sn = erp_sn;
    }

    public String getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(String codeStatus) {
        this.codeStatus = codeStatus;
    }

    /**
     * codeStatus is independent of code, so setting one leaves the other as it was.
     */
    String codeStatus;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String    id;

    public String getMat_cod() {
        return mat_cod;
    }

    public void setMat_cod(String mat_cod) {
        this.mat_cod = mat_cod;
    }

    public String getMat_name() {
        return mat_name;
    }

    public void setMat_name(String mat_name) {
        this.mat_name = mat_name;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getInventory_name() {
        return inventory_name;
    }

    public void setInventory_name(String inventory_name) {
        this.inventory_name = inventory_name;
    }

    String  mat_cod;
    String  mat_name;
    String  pro_num;
    String  inventory_name;
}
