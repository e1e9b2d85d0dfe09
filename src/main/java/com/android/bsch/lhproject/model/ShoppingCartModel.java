// info of phone.php?app=cart&act=shoppingCart (ApiService.shoppingCart)
package com.android.bsch.lhproject.model;

/**
 * Two read-only strings, quantity and cart_id; both stay null when left unset.
 */
public class ShoppingCartModel {
    private String quantity;
    private String cart_id;
    public String getQuantity() { return quantity; }
    public String getCart_id() { return cart_id; }
}
