// element of info of phone.php?app=cart&act=cartList (ApiService.cartList)
package com.android.bsch.lhproject.activity.cart;

import java.util.List;

/**
 * One shop's group in the cart: shop fields plus its goods list. The setters let the client change
 * the selection flags, the quantity or the whole goods list without a new reply.
 */
public class CartModel {
    private List<GoodsInfo> goods_info;
    private String distributionType;
    private String shop_name;
    private String cartIsSelect;
    private String shop_id;
    /**
     * Returns the list itself, so adding to or removing from it changes this model.
     */
    public List<GoodsInfo> getGoods_info() { return goods_info; }
    public String getDistributionType() { return distributionType; }
    public String getShop_name() { return shop_name; }
    public String getCartIsSelect() { return cartIsSelect; }
    public String getShop_id() { return shop_id; }
    /**
     * Changes only the shop-level flag; the goodsIsSelect flags inside goods_info are not touched
     * and must be set one by one.
     */
    public void setCartIsSelect(String cartIsSelect) { this.cartIsSelect = cartIsSelect; }
    public void setGoods_info(List<GoodsInfo> goods_info) { this.goods_info = goods_info; }
    public void setShop_id(String shop_id) { this.shop_id = shop_id; }
    public void setDistributionType(String distributionType) { this.distributionType = distributionType; }
    public void setShop_name(String shop_name) { this.shop_name = shop_name; }

    /**
     * One line of goods in the shop; all prices and the quantity are strings, and only the
     * selection flag and quantity can be changed.
     */
    public static class GoodsInfo {
        private String point_price;
        private String waycoin_price;
        private String img;
        private String price;
        private String title;
        private String quantity;
        private String goodsIsSelect;
        private String id;
        public String getPoint_price() { return point_price; }
        public String getWaycoin_price() { return waycoin_price; }
        public String getImg() { return img; }
        public String getPrice() { return price; }
        public String getTitle() { return title; }
        public String getQuantity() { return quantity; }
        public String getGoodsIsSelect() { return goodsIsSelect; }
        public String getId() { return id; }
        public void setGoodsIsSelect(String goodsIsSelect) { this.goodsIsSelect = goodsIsSelect; }
        /**
         * Takes text, so a count of 3 must be stored as "3".
         */
        public void setQuantity(String quantity) { this.quantity = quantity; }
    }
}
