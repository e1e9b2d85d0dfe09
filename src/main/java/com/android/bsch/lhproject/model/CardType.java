// element of info of phone.php?app=mywallet&act=getVoucherType (ApiService.getVoucherType)
package com.android.bsch.lhproject.model;

/**
 * All five fields are strings, and only jinzhi has a setter, so jinzhi alone can change after
 * parsing; display and num stay as received.
 */
public class CardType {
    private String display;
    private String index;
    private String title;
    private String jinzhi;
    private String num;
    public String getDisplay() { return display; }
    public String getIndex() { return index; }
    public String getTitle() { return title; }
    public String getJinzhi() { return jinzhi; }
    public String getNum() { return num; }
    public void setJinzhi(String jinzhi) { this.jinzhi = jinzhi; }
}
