// info of phone.php?app=cart&act=serviceMethod (ApiService.getserviceMethod)
package com.android.bsch.lhproject.model;

/**
 * An address and a phone number, both read-only text. Either may be null if left unset.
 */
public class ServiceMethod {
    private String shop_addr;
    private String shop_mobile;
    public String getShop_addr() { return shop_addr; }
    public String getShop_mobile() { return shop_mobile; }
}
