// info of phone.php?app=goods&act=ShopInfoByShopId (ApiService.getShop)
package com.android.bsch.lhproject.model;

/**
 * Six read-only strings describing a shop. ctel and qq are text, so leading zeros are kept, and
 * any of them may be null when left unset.
 */
public class ShopInfo {
    private String shop_name;
    private String ctel;
    private String qq;
    private String imageUrl;
    private String scope;
    private String shop_descript;
    public String getShop_name() { return shop_name; }
    public String getCtel() { return ctel; }
    public String getQq() { return qq; }
    public String getImageUrl() { return imageUrl; }
    public String getScope() { return scope; }
    public String getShop_descript() { return shop_descript; }
}
