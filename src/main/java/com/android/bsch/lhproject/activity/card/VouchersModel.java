// element of info of phone.php?app=mywallet&act=vouchers (ApiService.vouchers)
package com.android.bsch.lhproject.activity.card;

/**
 * One voucher entry of the server reply. It has no setters or constructor, so nothing in this
 * class changes its values once they are read. Every field is a String, including amounts, counts
 * and times, and each getter returns the stored value as-is, which is null if the key never
 * arrived.
 */
public class VouchersModel {
    private String status;
    private String type;
    private String tag;
    private String img_url;
    private String invalid_time;
    private String quan_type;
    private String type1;
    /**
     * Amounts such as amount and sdk_amount are text, so they must be parsed before arithmetic or
     * comparison; compared as text, "10.50" sorts before "9".
     */
    private String amount;
    private String title;
    private String act_status;
    private String material_code;
    private String num;
    private String sdk_amount;
    private String sdk_content;
    private String vouch_gifprom;
    private String id;
    private String goods_id;
    private String car_id;
    private String licence;
    private String gas_id;
    private String add_time;
    private String exam_id;
    public String getStatus() { return status; }
    public String getType() { return type; }
    public String getTag() { return tag; }
    public String getImg_url() { return img_url; }
    public String getInvalid_time() { return invalid_time; }
    public String getQuan_type() { return quan_type; }
    public String getType1() { return type1; }
    public String getAmount() { return amount; }
    public String getTitle() { return title; }
    public String getAct_status() { return act_status; }
    public String getMaterial_code() { return material_code; }
    public String getNum() { return num; }
    public String getSdk_amount() { return sdk_amount; }
    public String getSdk_content() { return sdk_content; }
    public String getVouch_gifprom() { return vouch_gifprom; }
    public String getId() { return id; }
    public String getGoods_id() { return goods_id; }
    public String getCar_id() { return car_id; }
    public String getLicence() { return licence; }
    public String getGas_id() { return gas_id; }
    public String getAdd_time() { return add_time; }
    public String getExam_id() { return exam_id; }
}
