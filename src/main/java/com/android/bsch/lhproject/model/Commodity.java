// element of info of phone.php?app=goods&act=goodsListByShopId1 (ApiService.getListByShop); also GoodsDetails.goodInfo, HongbaoDetails.goods
package com.android.bsch.lhproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one product's listing data as strings, plus a list of image addresses, and can be written
 * by Java serialization. Every value is read-only except quantity and cart_id, which have setters
 * so the same object can be updated in place.
 */
public class Commodity implements Serializable {
    private String id;
    private String cart_id;
    private String quantity;
    private String imageUrl;
    private String title;
    private String price;
    private String rates_num;
    private String scores_num;
    private String max_discount;
    private String salesProVolume;
    private String isPackage;
    private String not_sale;
    private String intro;
    private String brief;
    private String salesVolume;
    /**
     * Serializing a Commodity also serializes this list. If the list's own implementation is not
     * serializable, writing the object fails.
     */
    private List<String> imageUrlList;
    private String shop_id;
    public String getId() { return id; }
    public String getCart_id() { return cart_id; }
    public String getQuantity() { return quantity; }
    public String getImageUrl() { return imageUrl; }
    public String getTitle() { return title; }
    public String getPrice() { return price; }
    public String getRates_num() { return rates_num; }
    public String getScores_num() { return scores_num; }
    public String getMax_discount() { return max_discount; }
    public String getSalesProVolume() { return salesProVolume; }
    public String getIsPackage() { return isPackage; }
    public String getNot_sale() { return not_sale; }
    public String getIntro() { return intro; }
    public String getBrief() { return brief; }
    public String getSalesVolume() { return salesVolume; }
    public List<String> getImageUrlList() { return imageUrlList; }
    public String getShop_id() { return shop_id; }
    /**
     * Quantity stays a string, so a caller moving it from 2 to 3 stores the text "3". No range or
     * format check happens here.
     */
    public void setQuantity(String quantity) { this.quantity = quantity; }
    public void setCart_id(String cart_id) { this.cart_id = cart_id; }
}
