// info of phone.php?app=QRCodeGoods&act=CNPC_gift_list (ApiService.getCNPCGift)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Pairs a background image address with a list of Goodsinfo entries, each carrying an id, a shop
 * id, a price and an image address. Both members are read-only.
 */
public class DistributorsUserodel2 {
    private String back_img;
    private List<Goodsinfo> goodsinfo;
    public String getBack_img() { return back_img; }
    public List<Goodsinfo> getGoodsinfo() { return goodsinfo; }

    /**
     * Static, so entries can be created without an enclosing DistributorsUserodel2 instance.
     */
    public static class Goodsinfo {
        private String id;
        private String shop_id;
        private String price;
        private String image_url;
        public String getId() { return id; }
        public String getShop_id() { return shop_id; }
        public String getPrice() { return price; }
        public String getImage_url() { return image_url; }
    }
}
