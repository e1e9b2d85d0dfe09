/*
 * Network operations the presenter runs: fetch the cart, upload an order and delete cart entries.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart;

public interface ShoppingModel {
    void postShoppingCaet(int userId);

    void uploadOrder(String username, String password, String order);

    void deleteCar(String userName, String password, String ids, String promotionIds);
}
