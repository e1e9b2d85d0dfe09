// one element of the JSON array CartActivity.operateData builds with Gson (shop_id, goods_id)
package com.android.bsch.lhproject.activity.cart;

public class OperateModel {
    private String shop_id;
    private String goods_id;
    public void setShop_id(String shop_id) { this.shop_id = shop_id; }
    public void setGoods_id(String goods_id) { this.goods_id = goods_id; }
}
