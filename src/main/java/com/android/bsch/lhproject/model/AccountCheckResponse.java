// info of phone.php?app=mywallet&act=confirmInfo (ApiService.getAccountResult)
package com.android.bsch.lhproject.model;

/**
 * Read-only holder: nothing in the class sets the fields, so each stays null, or 0 for tag, when
 * the reply lacks its key.
 */
public class AccountCheckResponse {
    private String true_name;
    private int tag;
    private String id_card;
    private String mobile;
    public String getTrue_name() { return true_name; }
    public int getTag() { return tag; }
    public String getId_card() { return id_card; }
    public String getMobile() { return mobile; }
}
