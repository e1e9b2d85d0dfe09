// element of info of phone.php?app=user&act=chanceList (ApiService.chanceList)
package com.android.bsch.lhproject.model;

/**
 * Read-only except type, which has the only setter, so type can be overwritten after parsing while
 * the other nine strings stay as received.
 */
public class ChanceList {
    private String username;
    private String phone;
    private String car_licence;
    private String car_id;
    private String id;
    private String add_time;
    /**
     * car_level, tag and type are text, so any check compares strings, and a missing key reads as
     * null.
     */
    private String car_level;
    private String car_name;
    private String tag;
    private String type;
    public String getUsername() { return username; }
    public String getPhone() { return phone; }
    public String getCar_licence() { return car_licence; }
    public String getCar_id() { return car_id; }
    public String getId() { return id; }
    public String getAdd_time() { return add_time; }
    public String getCar_level() { return car_level; }
    public String getCar_name() { return car_name; }
    public String getTag() { return tag; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
