// element of OrderResponsexd.orderList (info of phone.php?app=cart&act=orderConfirm)
package com.android.bsch.lhproject.model;

import java.io.Serializable;

/**
 * Serializable with String fields only, so a list of these can be serialized as is. It has getters
 * and no setters, so its values stay as first filled.
 */
public class OrderListmodel implements Serializable {
    private String id;
    private String shop_id;
    private String quantity;
    private String if_up;
    private String add_time;
    private String url;
    public String getId() { return id; }
    public String getShop_id() { return shop_id; }
    public String getQuantity() { return quantity; }
    public String getIf_up() { return if_up; }
    public String getAdd_time() { return add_time; }
    public String getUrl() { return url; }
}
