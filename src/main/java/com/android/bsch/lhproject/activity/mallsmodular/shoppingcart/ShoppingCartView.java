/*
 * Callbacks the presenter uses to hand the cart, an order response, a delete result or a message
 * back to the screen.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart;

import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.model.ShoppingCart;

import java.util.List;

public interface ShoppingCartView {
    void shoppingCart(List<ShoppingCart> shoppingCarts);

    void orderResponseSuccess(OrderResponsexd orderResponsexd);

    void deleteSuccess(String s);

    void toastString(String id);
}
