// element of info of phone.php?app=QRCodeGoods&act=new_year_gift (ApiService.getNewYearGift)
package com.android.bsch.lhproject.model;

/**
 * One gift item, reduced to an image address, its id, the owning shop's id and a price, all kept
 * as unparsed strings.
 */
public class DistributorsUserodel {
    private String image_url;
    private String id;
    private String shop_id;
    private String price;
    public String getImage_url() { return image_url; }
    public String getId() { return id; }
    public String getShop_id() { return shop_id; }
    public String getPrice() { return price; }
}
