// element of info of phone.php?app=integralGoods&act=integralGoodsList (ApiService.getJifenList)
package com.android.bsch.lhproject.model;

/**
 * One points item, with getters only. point is a string, so an item costing "500" must be parsed
 * before it is compared with a balance.
 */
public class IntegralGoodsList {
    private String id;
    private String title;
    private String point;
    private String imageUrl;
    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getPoint() { return point; }
    public String getImageUrl() { return imageUrl; }
}
