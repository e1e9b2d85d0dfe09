// element of info of phone.php?app=cart&act=orderList (ApiService.postShoppingCart): one shop with its goods
package com.android.bsch.lhproject.model;

import java.util.List;

public class ShoppingCart {
    private String shop_name;
    private List<Order> orderList;
    private boolean isGroupSelected;
    public String getShop_name() { return shop_name; }
    public List<Order> getOrderList() { return orderList; }
    public boolean isGroupSelected() { return isGroupSelected; }
    public void setIsGroupSelected(boolean isGroupSelected) { this.isGroupSelected = isGroupSelected; }
}
