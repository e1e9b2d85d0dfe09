// element of info of phone.php?app=cart&act=goodsMore (ApiService.getshoplistsd)
package com.android.bsch.lhproject.adapter;

/**
 * Has only getters and no setters, so whatever deserializes the response fills the fields; every
 * value, including quantity, price and weight, stays a String.
 */
public class Commoditylist {
    private String url;
    private String quantity;
    private String title;
    private String price;
    private String weight;
    public String getUrl() { return url; }
    public String getQuantity() { return quantity; }
    public String getTitle() { return title; }
    public String getPrice() { return price; }
    public String getWeight() { return weight; }
}
