// element of info of phone.php?app=user&act=checkLists (ApiService.getcheckLists)
package com.android.bsch.lhproject.model;

/**
 * Nine read-only strings. appointment_time and complete_time are separate text fields, so any
 * ordering or duration has to be parsed from them by the caller.
 */
public class Veceivepackage {
    private String name;
    private String phone;
    private String appointment_time;
    private String tradesn;
    private String complete_time;
    /**
     * lube_type and lube_name are independent strings; the class does not check that they match.
     */
    private String lube_type;
    private String lube_name;
    private String status;
    private String licence;
    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getAppointment_time() { return appointment_time; }
    public String getTradesn() { return tradesn; }
    public String getComplete_time() { return complete_time; }
    public String getLube_type() { return lube_type; }
    public String getLube_name() { return lube_name; }
    public String getStatus() { return status; }
    public String getLicence() { return licence; }
}
