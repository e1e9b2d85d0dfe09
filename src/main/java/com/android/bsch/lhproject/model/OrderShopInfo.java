// shop_info of OrderDetails (order detail; phone.php?app=user&act=order_return, confirm_receipt)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Shop part of an order, Serializable down to its nested OrderGoods, so the whole object can be
 * serialized.
 */
public class OrderShopInfo implements Serializable {
    private String shop_id;
    private String shop_name;
    private String add_time;
    private String payAmount;
    /**
     * Despite its list-like name, orderList holds one OrderGoods object, not a list, so callers
     * read a single goods entry through getOrderList().
     */
    private OrderGoods orderList;
    public String getShop_id() { return shop_id; }
    public String getShop_name() { return shop_name; }
    public String getAdd_time() { return add_time; }
    public String getPayAmount() { return payAmount; }
    public OrderGoods getOrderList() { return orderList; }
    public static class OrderGoods implements Serializable {
        /**
         * num and partnum are separate strings; nothing here relates one to the other.
         */
        private String num;
        private String partnum;
        private String title;
        private String url;
        public String getNum() { return num; }
        public String getPartnum() { return partnum; }
        public String getTitle() { return title; }
        public String getUrl() { return url; }
    }
}
