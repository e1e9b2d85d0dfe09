// element of Productdimensionalcoderesults.codeDetail (phone.php?app=userScanFun&act=new_scan_code)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Holds one code detail entry as three strings. Each is null until filled, and there are no
 * setters to change it afterwards.
 */
public class CodeDetailListModel implements Serializable {
    private String allocation_name;
    private String type;
    private String add_time;
    public String getAllocation_name() { return allocation_name; }
    public String getType() { return type; }
    public String getAdd_time() { return add_time; }
}
