// info of phone.php?app=integralGoods&act=oneIntegralGoods (ApiService.getJifenListDetails)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * One points item in detail. imageUrl is a single string while imageUrlList holds GiftTitlePic
 * entries, and point is text, so callers parse it before comparing it with a balance.
 */
public class OneIntegralGoodsDetails {
    private String id;
    private String title;
    private String intro;
    private String point;
    private String imageUrl;
    private List<GiftTitlePic> imageUrlList;
    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getIntro() { return intro; }
    public String getPoint() { return point; }
    public String getImageUrl() { return imageUrl; }
    public List<GiftTitlePic> getImageUrlList() { return imageUrlList; }
}
