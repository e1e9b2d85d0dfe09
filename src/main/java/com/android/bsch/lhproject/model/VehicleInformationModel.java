// element of info of phone.php?app=car&act=lists (ApiService.getBoundVehicle)
package com.android.bsch.lhproject.model;

/**
 * is_default and select are the only settable fields, so a list can mark a vehicle as default or
 * selected locally without changing id, licence or name.
 */
public class VehicleInformationModel {
    private String id;
    private String car_id;
    private String name;
    private String licence;
    private String is_default;
    private String states;
    /**
     * select is a string, not a boolean. Compare its text and treat null as unset.
     */
    private String select;
    public String getId() { return id; }
    public String getCar_id() { return car_id; }
    public String getName() { return name; }
    public String getLicence() { return licence; }
    public String getIs_default() { return is_default; }
    public void setIs_default(String is_default) { this.is_default = is_default; }
    public String getStates() { return states; }
    public String getSelect() { return select; }
    public void setSelect(String select) { this.select = select; }
}
