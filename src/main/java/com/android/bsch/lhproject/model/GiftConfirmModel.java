// info of phone.php?app=userGift&act=giftConfirm (ApiService.giftConfirm)
package com.android.bsch.lhproject.model;

/**
 * Holds a gift confirmation's image, price, licence, car id and title as read-only strings. The
 * title is read through getTitile.
 */
public class GiftConfirmModel {
    private String image;
    private String titile;
    private String price;
    private String licence;
    private String car_id;
    public String getImage() { return image; }
    public String getTitile() { return titile; }
    public String getPrice() { return price; }
    public String getLicence() { return licence; }
    public String getCar_id() { return car_id; }
}
