// info of phone.php?app=voucher&act=carExamVoucherDtl (ApiService.carExamVoucherDtl)
package com.android.bsch.lhproject.model;

/**
 * Read-only detail: all eight fields are strings kept as sent, including appointment_time, so any
 * formatting or parsing is left to the reader.
 */
public class CarExamVoucherDtlModel {
    private String ewm_image;
    private String tradesn;
    private String shop_tel;
    private String shop_name;
    private String shop_addr;
    private String appointment_time;
    private String licence;
    /**
     * phone and shop_tel are separate keys, each read independently.
     */
    private String phone;
    public String getEwm_image() { return ewm_image; }
    public String getTradesn() { return tradesn; }
    public String getShop_tel() { return shop_tel; }
    public String getShop_name() { return shop_name; }
    public String getShop_addr() { return shop_addr; }
    public String getAppointment_time() { return appointment_time; }
    public String getLicence() { return licence; }
    public String getPhone() { return phone; }
}
