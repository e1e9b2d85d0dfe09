// invoice settings chosen on InvoicesettingActivity / OrderDetailsInvoiceSetting (Intent extras mVatInvoice, INVOICE)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * A mutable holder that is filled field by field through the setters and then passed on. Every
 * field is a String and the class is Serializable, so the whole object can be serialized without
 * custom code.
 */
public class InvoicesettingModel implements Serializable {
    /**
     * Fields left unset stay null. For example, if only invoice_title was set,
     * getTaxpayer_number() returns null, so readers must check for null rather than for an empty
     * string.
     */
    private String opener_invoice;
    private String invoice_type;
    private String invoice_title_type;
    private String invoice_title;
    /**
     * taxpayer_number through bank_account hold the company and bank details as plain text with no
     * format check here, so digits, spaces or an empty value are all stored exactly as given.
     */
    private String taxpayer_number;
    private String registered_telephone;
    private String bank;
    private String registered_address;
    private String bank_account;
    /**
     * name, mobile and address describe a recipient, separate from registered_address and
     * registered_telephone above. Each has its own setter, so the two groups change independently.
     */
    private String name;
    private String mobile;
    private String address;
    /**
     * The area is split into province, city and zone, with detailed_address holding the rest.
     * Nothing here joins them, so a caller builds the full address text itself.
     */
    private String in_area_province;
    private String in_area_city;
    private String in_area_zone;
    private String detailed_address;
    public String getOpener_invoice() { return opener_invoice; }
    public void setOpener_invoice(String opener_invoice) { this.opener_invoice = opener_invoice; }
    public String getInvoice_type() { return invoice_type; }
    public void setInvoice_type(String invoice_type) { this.invoice_type = invoice_type; }
    public String getInvoice_title_type() { return invoice_title_type; }
    public void setInvoice_title_type(String invoice_title_type) { this.invoice_title_type = invoice_title_type; }
    public String getInvoice_title() { return invoice_title; }
    public void setInvoice_title(String invoice_title) { this.invoice_title = invoice_title; }
    public String getTaxpayer_number() { return taxpayer_number; }
    public void setTaxpayer_number(String taxpayer_number) { this.taxpayer_number = taxpayer_number; }
    public String getRegistered_telephone() { return registered_telephone; }
    public void setRegistered_telephone(String registered_telephone) { this.registered_telephone = registered_telephone; }
    public String getBank() { return bank; }
    public void setBank(String bank) { this.bank = bank; }
    public String getRegistered_address() { return registered_address; }
    public void setRegistered_address(String registered_address) { this.registered_address = registered_address; }
    public String getBank_account() { return bank_account; }
    public void setBank_account(String bank_account) { this.bank_account = bank_account; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getIn_area_province() { return in_area_province; }
    public void setIn_area_province(String in_area_province) { this.in_area_province = in_area_province; }
    public String getIn_area_city() { return in_area_city; }
    public void setIn_area_city(String in_area_city) { this.in_area_city = in_area_city; }
    public String getIn_area_zone() { return in_area_zone; }
    public void setIn_area_zone(String in_area_zone) { this.in_area_zone = in_area_zone; }
    public String getDetailed_address() { return detailed_address; }
    public void setDetailed_address(String detailed_address) { this.detailed_address = detailed_address; }
}
