// goods line of a shop in ShoppingCart.orderList (phone.php?app=cart&act=orderList); also built by ConfirmOrderActivity
package com.android.bsch.lhproject.model;

/**
 * A cart goods line. The fields read from a response have getters, and id, quantity and if_up also
 * have setters, so the cart can change them in place.
 */
public class Order {
    private String id;
    private String goods_id;
    private String promotion_id;
    private String title;
    private String url;
    private String price;
    private String quantity;
    private String is_checked;
    private String if_up;
    private String rates_num;
    private String scores_num;
    private String not_sale;
    /**
     * type, provider_id, shop_id and time have setters only; they are filled in when a line is
     * built in code and cannot be read back through this class.
     */
    private String type;
    private String provider_id;
    private String shop_id;
    private String time;
    /**
     * isChildSelected is local selection state, false by default, and kept apart from the
     * is_checked string. Changing one does not change the other.
     */
    private boolean isChildSelected;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getGoods_id() { return goods_id; }
    public String getPromotion_id() { return promotion_id; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getPrice() { return price; }
    public String getQuantity() { return quantity; }
    public void setQuantity(String quantity) { this.quantity = quantity; }
    public String getIs_checked() { return is_checked; }
    public String getIf_up() { return if_up; }
    public void setIf_up(String if_up) { this.if_up = if_up; }
    public String getRates_num() { return rates_num; }
    public String getScores_num() { return scores_num; }
    public String getNot_sale() { return not_sale; }
    public void setType(String type) { this.type = type; }
    public void setProvider_id(String provider_id) { this.provider_id = provider_id; }
    public void setShop_id(String shop_id) { this.shop_id = shop_id; }
    public void setTime(String time) { this.time = time; }
    public boolean isChildSelected() { return isChildSelected; }
    public void setIsChildSelected(boolean isChildSelected) { this.isChildSelected = isChildSelected; }
}
