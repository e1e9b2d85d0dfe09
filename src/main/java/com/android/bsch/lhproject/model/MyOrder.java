// element of info of phone.php?app=user&act=orderList (ApiService.getMyOrder)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * One order with its goods lines in orderList. total_fee and discount_sum are strings, so values
 * such as "100.00" and "10.00" must be parsed before subtracting.
 */
public class MyOrder {
    private String trade_id;
    private String trade_sn;
    private String status;
    private String status_member;
    private String total_fee;
    private String discount_sum;
    private String receiver_mobile;
    private String created_time;
    private List<OrderList> orderList;
    public String getTrade_id() { return trade_id; }
    public String getTrade_sn() { return trade_sn; }
    public String getStatus() { return status; }
    public String getStatus_member() { return status_member; }
    /**
     * status_member is the only field with a setter, so a caller can change it in place on an
     * existing item without rebuilding the order.
     */
    public void setStatus_member(String status_member) { this.status_member = status_member; }
    public String getTotal_fee() { return total_fee; }
    public String getDiscount_sum() { return discount_sum; }
    public String getReceiver_mobile() { return receiver_mobile; }
    public String getCreated_time() { return created_time; }
    public List<OrderList> getOrderList() { return orderList; }
}
