// one goods line sent as JSON when ordering oil (NewOilDetailsActivity, OilOrderActivity)
package com.android.bsch.lhproject.model;

/**
 * Every field has a setter and none has a getter, so the object is filled in and then read only by
 * whatever serialises its fields, for example into a JSON body.
 */
public class OilOrderJson {
    private String id;
    private String provider_id;
    private String quantity;
    private String type;
    private String shop_id;
    public void setId(String id) { this.id = id; }
    public void setProvider_id(String provider_id) { this.provider_id = provider_id; }
    public void setQuantity(String quantity) { this.quantity = quantity; }
    public void setType(String type) { this.type = type; }
    public void setShop_id(String shop_id) { this.shop_id = shop_id; }
}
