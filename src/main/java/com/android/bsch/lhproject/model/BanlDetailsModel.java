// row of BankDetalisListActivity, built locally (not a server reply)
package com.android.bsch.lhproject.model;

public class BanlDetailsModel {
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
