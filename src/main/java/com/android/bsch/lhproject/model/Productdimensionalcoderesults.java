/*
 * Holds the result record for one product code: ids, names, times, packing and voucher details, a
 * message, and a list of CodeDetailListModel entries. Every field except codeDetail is a String,
 * and each is set and read through its own accessor with no conversion. quota and codeDetail are
 * declared next to their accessors rather than with the other fields; where a field is declared
 * has no effect on behaviour, and all of them start as null. Writing an instance out through
 * Serializable also needs the list and each entry in it to be serializable.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;
import java.util.List;

public class Productdimensionalcoderesults implements Serializable {
    /**
     * code, iparent_coded and mat_cod are independent strings; nothing here links a code to its
     * parent value.
     */
    private String code;
    private String id;
    private String mark;
    private String iparent_coded;
    private String mat_cod;
    private String mat_name;
    private String save_date;
    private String type;
    private String url;
    /**
     * An unset num reads as null, not 0, because it is a String with no default.
     */
    private String num; //打包后才有的
    private String pro_num;
    /**
     * The time fields are plain strings with no parsing, so sorting or comparing them is left to
     * the caller and depends on the text format they arrive in.
     */
    private String pro_time;
    private String add_time;
    private String modify_time;
    private String pack_time;
    private String voucher_type;
    /**
     * msg and use share one declaration but are separate fields with separate accessors.
     */
    private String msg,use;
    private String car_licence;
    private String pack_way;

    /**
     * getQuota and setQuota come before quota is declared; Java allows this for instance fields
     * used inside methods.
     */
    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    private String quota;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getCar_licence() {
        return car_licence;
    }

    public void setCar_licence(String car_licence) {
        this.car_licence = car_licence;
    }

    public String getPack_way() {
        return pack_way;
    }

    public void setPack_way(String pack_way) {
        this.pack_way = pack_way;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSave_date() {
        return save_date;
    }

    public void setSave_date(String save_date) {
        this.save_date = save_date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMat_name() {
        return mat_name;
    }

    public void setMat_name(String mat_name) {
        this.mat_name = mat_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIparent_coded() {
        return iparent_coded;
    }

    public void setIparent_coded(String iparent_coded) {
        this.iparent_coded = iparent_coded;
    }

    public String getMat_cod() {
        return mat_cod;
    }

    public void setMat_cod(String mat_cod) {
        this.mat_cod = mat_cod;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getPro_time() {
        return pro_time;
    }

    public void setPro_time(String pro_time) {
        this.pro_time = pro_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPack_time() {
        return pack_time;
    }

    public void setPack_time(String pack_time) {
        this.pack_time = pack_time;
    }

    public String getVoucher_type() {
        return voucher_type;
    }

    public void setVoucher_type(String voucher_type) {
        this.voucher_type = voucher_type;
    }

    /**
     * Stored and returned as the same list reference, so changes made through getCodeDetail alter
     * this record; it is null until setCodeDetail runs.
     */
    private List<CodeDetailListModel> codeDetail;

    public List<CodeDetailListModel> getCodeDetail() {
        return codeDetail;
    }

    public void setCodeDetail(List<CodeDetailListModel> codeDetail) {
        this.codeDetail = codeDetail;
    }

}
