// info of phone.php?app=cart&act=shoppingCartList (ApiService.shoppingCartList)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * totalNum and amount are separate text fields next to the cartData list. After a line's quantity
 * is edited, these totals still hold their loaded values.
 */
public class ShoppingCartDelModel {
    private String totalNum;
    private String amount;
    private List<CartData> cartData;
    public String getTotalNum() { return totalNum; }
    public String getAmount() { return amount; }
    public List<CartData> getCartData() { return cartData; }
    public static class CartData {
        private String id;
        private String goods_id;
        private String title;
        private String price;
        private String quantity;
        public String getId() { return id; }
        public String getGoods_id() { return goods_id; }
        public String getTitle() { return title; }
        public String getPrice() { return price; }
        public String getQuantity() { return quantity; }
        /**
         * quantity is the only field of CartData with a setter. A line's count can change locally,
         * for example from "2" to "3", while price stays as loaded.
         */
        public void setQuantity(String quantity) { this.quantity = quantity; }
    }
}
