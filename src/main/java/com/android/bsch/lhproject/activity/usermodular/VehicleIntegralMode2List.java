// list element of VehicleIntegralMode2 (phone.php?app=user&act=carPointDetail, ApiService.getjfmx)
package com.android.bsch.lhproject.activity.usermodular;

/**
 * No setter or constructor assigns these fields, so each getter returns null unless the fields are
 * filled by other means.
 */
public class VehicleIntegralMode2List {
    private String type;
    private String point;
    private String add_time;
    public String getType() { return type; }
    public String getPoint() { return point; }
    public String getAdd_time() { return add_time; }
}
