// element of XuanzheGwModle.lists (time slots of phone.php?app=user&act=chooseStation)
package com.android.bsch.lhproject.model;

/**
 * One time slot. Every field, including date, time, cur_date and cur_hour, is text with a getter
 * only, so comparing a slot against the current date or hour means parsing these strings in the
 * caller.
 */
public class Lists {
    private String id;
    private String type_id;
    private String status;
    private String date;
    private String time;
    private String cur_date;
    private String cur_hour;
    public String getId() { return id; }
    public String getType_id() { return type_id; }
    public String getStatus() { return status; }
    public String getDate() { return date; }
    public String getTime() { return time; }
    public String getCur_date() { return cur_date; }
    public String getCur_hour() { return cur_hour; }
}
