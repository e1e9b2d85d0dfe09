// VAT invoice data shown by Ticket (passed as Intent extra TICKET_INFO)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Only String fields, so it can be written whole by Java serialization. There are getters only, so
 * the invoice and bank details stay as first filled.
 */
public class InvoiceModel implements Serializable {
    private String cityName;
    private String code;
    private String bankName;
    private String bankUserName;
    private String phone;
    private String addr;
    public String getCityName() { return cityName; }
    public String getCode() { return code; }
    public String getBankName() { return bankName; }
    public String getBankUserName() { return bankUserName; }
    public String getPhone() { return phone; }
    public String getAddr() { return addr; }
}
