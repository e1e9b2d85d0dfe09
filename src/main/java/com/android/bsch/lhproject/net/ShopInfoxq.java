// info of phone.php?app=shop&act=shopInfo (ApiService.getShopInfo)
package com.android.bsch.lhproject.net;

public class ShopInfoxq {
    private String shop_url;
    public String getShop_url() { return shop_url; }
}
