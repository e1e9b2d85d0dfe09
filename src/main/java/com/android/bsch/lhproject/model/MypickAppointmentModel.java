// pick-up appointment row shown by MyPickAppointmentAdapter
package com.android.bsch.lhproject.model;

/**
 * Row data with getters only. Compared with MypickAppointment, it carries sub_title and username
 * and has no type, addree or company_addr, so the two are not interchangeable.
 */
public class MypickAppointmentModel {
    private String sub_title;
    private String ordersn;
    private String username;
    private String phone;
    private String add_time;
    private String num;
    private String url;
    public String getSub_title() { return sub_title; }
    public String getOrdersn() { return ordersn; }
    public String getUsername() { return username; }
    public String getPhone() { return phone; }
    public String getAdd_time() { return add_time; }
    public String getNum() { return num; }
    public String getUrl() { return url; }
}
