// info of phone.php?app=station&act=info (ApiService.gwinfo)
package com.android.bsch.lhproject.model;

/**
 * Read-only record of four strings: name, sn, add time and description. Each is null until filled.
 */
public class GWmodle {
    private String name;
    private String sn;
    private String add_time;
    private String description;
    public String getName() { return name; }
    public String getSn() { return sn; }
    public String getAdd_time() { return add_time; }
    public String getDescription() { return description; }
}
