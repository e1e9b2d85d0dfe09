// element of info of phone.php?app=cart&act=carDestion (ApiService.carDestion)
package com.android.bsch.lhproject.model;

/**
 * flagType is the only settable field, so the client can tag an entry after loading while id, name
 * and licence stay as received.
 */
public class Velistmodle {
    private String id;
    private String name;
    private String licence;
    private String flagType;
    public String getId() { return id; }
    public String getName() { return name; }
    public String getLicence() { return licence; }
    public String getFlagType() { return flagType; }
    public void setFlagType(String flagType) { this.flagType = flagType; }
}
