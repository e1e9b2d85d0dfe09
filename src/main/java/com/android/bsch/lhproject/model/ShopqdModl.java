// one goods line of a confirmed order sent by ConfirmOrderActivity
package com.android.bsch.lhproject.model;

public class ShopqdModl {
    private String id;
    private String shop_id;
    private String quantity;
    private String if_up;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setShop_id(String shop_id) { this.shop_id = shop_id; }
    public void setQuantity(String quantity) { this.quantity = quantity; }
    public void setIf_up(String if_up) { this.if_up = if_up; }
}
