// VAT invoice data shown by InvoiceActivity (Intent extra mVatInvoice)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * All six fields have both a getter and a setter, so the object can be filled step by step.
 * Because it is Serializable, it can then be passed whole in an Intent.
 */
public class VatInvoice implements Serializable {
    private String cityName;
    /**
     * code is a string, so leading zeros and letters survive.
     */
    private String code;
    private String bankName;
    private String bankUserName;
    /**
     * phone is also text, so its leading zeros are kept.
     */
    private String phone;
    private String addr;
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankUserName() { return bankUserName; }
    public void setBankUserName(String bankUserName) { this.bankUserName = bankUserName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getAddr() { return addr; }
    public void setAddr(String addr) { this.addr = addr; }
}
