// element of info of phone.php?app=user&act=mypick_appointment (ApiService.getSubscribe)
package com.android.bsch.lhproject.model;

/**
 * One appointment with getters only. addree and company_addr are two separate address strings, and
 * num and ordersn are text, so callers parse them if they need numbers.
 */
public class MypickAppointment {
    private String type;
    private String phone;
    private String add_time;
    private String addree;
    private String company_addr;
    private String title;
    private String num;
    private String ordersn;
    private String url;
    public String getType() { return type; }
    public String getPhone() { return phone; }
    public String getAdd_time() { return add_time; }
    public String getAddree() { return addree; }
    public String getCompany_addr() { return company_addr; }
    public String getTitle() { return title; }
    public String getNum() { return num; }
    public String getOrdersn() { return ordersn; }
    public String getUrl() { return url; }
}
