// cart line (main oil goods or add-on) shown by OilOrderCartAdapter
package com.android.bsch.lhproject.model;

/**
 * A mutable cart line. Every field except shop_id has a getter and a setter; shop_id can only be
 * set, so code reading the line cannot get it back from here.
 */
public class OilOrderCart {
    private String id;
    private String name;
    private String price;
    private String provider_id;
    /**
     * quantity and price are strings, so a total such as 2 times 15.00 needs both parsed first.
     */
    private String quantity;
    private String shop_id;
    private String type;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getProvider_id() { return provider_id; }
    public void setProvider_id(String provider_id) { this.provider_id = provider_id; }
    public String getQuantity() { return quantity; }
    public void setQuantity(String quantity) { this.quantity = quantity; }
    public void setShop_id(String shop_id) { this.shop_id = shop_id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
