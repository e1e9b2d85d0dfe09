// element of info of phone.php?app=user&act=carPoint (ApiService.puttcejf)
package com.android.bsch.lhproject.model;

/**
 * Point totals are strings, and nothing here checks that total_point equals act_point plus
 * unact_point. Parse each, for example "100", "60" and "40", before relying on that sum.
 */
public class VehicleIntegralModel {
    private String id;
    private String name;
    private String total_point;
    private String act_point;
    private String unact_point;
    public String getId() { return id; }
    public String getName() { return name; }
    public String getTotal_point() { return total_point; }
    public String getAct_point() { return act_point; }
    public String getUnact_point() { return unact_point; }
}
