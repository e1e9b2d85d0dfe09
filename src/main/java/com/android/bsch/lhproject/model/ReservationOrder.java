// element of info of phone.php?app=user&act=pick_appointment (ApiService.getYuyue)
package com.android.bsch.lhproject.model;

/**
 * A read-only record of thirteen string fields. Ids, count and status are all text, so numeric
 * checks need parsing and a null guard.
 */
public class ReservationOrder {
    private String id;
    private String user_id;
    private String shop_id;
    /**
     * order_id, ordersn and tradesn are three separate fields. The class neither links them nor
     * derives one from another, so read the one you need.
     */
    private String order_id;
    private String ordersn;
    private String tradesn;
    private String username;
    private String phone;
    private String sub_title;
    private String num;
    /**
     * status is a string, so "1" and the number 1 differ. Compare it with equals on the text
     * value.
     */
    private String status;
    private String add_time;
    private String url;
    public String getId() { return id; }
    public String getUser_id() { return user_id; }
    public String getShop_id() { return shop_id; }
    public String getOrder_id() { return order_id; }
    public String getOrdersn() { return ordersn; }
    public String getTradesn() { return tradesn; }
    public String getUsername() { return username; }
    public String getPhone() { return phone; }
    public String getSub_title() { return sub_title; }
    public String getNum() { return num; }
    public String getStatus() { return status; }
    public String getAdd_time() { return add_time; }
    public String getUrl() { return url; }
}
