/*
 * Defines what the cart view asks of its presenter: load the cart, submit or delete the selected
 * goods, and take back the results that are passed on to the view.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart;

import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.model.ShoppingCart;

import java.util.List;

public interface ShoppingCartPresenter {


    void doShoppingCart(int userId);


    void postShoppingSuccess(List<ShoppingCart> shoppingCarts);


    void submitOrder(List<ShoppingCart> shoppingCarts);

    void submitSuccess(OrderResponsexd orderResponsexd);

    void deleteCar(List<ShoppingCart> mListGoods);

    void deleteSuccess(String s);

    /**
     * deleteData removes the selected items from the given list itself, in place.
     */
    void deleteData(List<ShoppingCart> mListGoods);
}
