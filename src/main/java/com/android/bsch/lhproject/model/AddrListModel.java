// element of info of phone.php?app=userAddrs&act=addrList (ApiService.addrList)
package com.android.bsch.lhproject.model;

/**
 * One saved address, read-only, with every field a string.
 */
public class AddrListModel {
    private String id;
    private String name;
    private String tel;
    private String province;
    private String city;
    private String district;
    private String addr;
    /**
     * def_addr stays text rather than a boolean, so a check compares strings and a missing key
     * gives null.
     */
    private String def_addr;
    public String getId() { return id; }
    public String getName() { return name; }
    public String getTel() { return tel; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAddr() { return addr; }
    public String getDef_addr() { return def_addr; }
}
