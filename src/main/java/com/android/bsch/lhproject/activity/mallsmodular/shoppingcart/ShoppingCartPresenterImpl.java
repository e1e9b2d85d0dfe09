/*
 * Turns cart screen actions into model calls and passes model results back to the view. The model
 * is built with this presenter as its callback, and the success methods just forward to the
 * ShoppingCartView. submitOrder and deleteCar both walk every group's order list and use only the
 * children marked selected. deleteData prunes selected items from a list held in memory.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart;

import android.content.Context;
import android.content.Intent;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.model.ShoppingCart;
import com.android.bsch.lhproject.model.SubmitOrder;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartPresenterImpl implements ShoppingCartPresenter {

    private ShoppingModel shoppingModel;
    private ShoppingCartView shoppingCartView;
    private Context context;

    public ShoppingCartPresenterImpl(Context mContext, ShoppingCartView ShoppingCartView) {
        context = mContext;
        shoppingCartView = ShoppingCartView;
        shoppingModel = new ShoppingModelImpl(context, this);

    }

    @Override
    public void submitOrder(List<ShoppingCart> shoppingCarts) {
        //购物车id获取
        List<SubmitOrder> submitOrderList = new ArrayList<>();
        for (int i = 0; i < shoppingCarts.size(); i++) {
            for (int j = 0; j < shoppingCarts.get(i).getOrderList().size(); j++) {
                if (shoppingCarts.get(i).getOrderList().get(j).isChildSelected()) {
                    SubmitOrder submitOrder = new SubmitOrder();
                    if ("1".equals(shoppingCarts.get(i).getOrderList().get(j).getIf_up())) {
                        submitOrder.setId(shoppingCarts.get(i).getOrderList().get(j).getPromotion_id());
                    } else {
                        submitOrder.setId(shoppingCarts.get(i).getOrderList().get(j).getId());
                    }
                    submitOrder.setQuantity(shoppingCarts.get(i).getOrderList().get(j).getQuantity());
                    submitOrder.setUser_id(BaseApplication.getId());
                    submitOrder.setIf_up(shoppingCarts.get(i).getOrderList().get(j).getIf_up());
                    submitOrderList.add(submitOrder);
                }
            }
        }
        Gson gson = new Gson();
        String order = gson.toJson(submitOrderList);
        //提交订单
        if (LoginCheck.checkLogin()) {
            shoppingModel.uploadOrder(BaseApplication.getUserName(), BaseApplication.getPassword(), order);

        } else {
            Intent intent = new Intent(context, LoginPhoneActivity.class);
            context.startActivity(intent);
        }

    }

    @Override
    public void doShoppingCart(int userId) {
        shoppingModel.postShoppingCaet(userId);
    }

    @Override
    public void postShoppingSuccess(List<ShoppingCart> shoppingCarts) {
        shoppingCartView.shoppingCart(shoppingCarts);
    }

    @Override
    public void submitSuccess(OrderResponsexd orderResponsexd) {
        shoppingCartView.orderResponseSuccess(orderResponsexd);
    }

    @Override
    public void deleteCar(List<ShoppingCart> shoppingCarts) {
        List<String> shopCartIds = new ArrayList<>();
        List<String> shopCartPromotionIds = new ArrayList<>();
        for (int i = 0; i < shoppingCarts.size(); i++) {
            for (int j = 0; j < shoppingCarts.get(i).getOrderList().size(); j++) {
                if (shoppingCarts.get(i).getOrderList().get(j).isChildSelected()) {
                    if (shoppingCarts.get(i).getOrderList().get(j).getPromotion_id() == null || "".equals(shoppingCarts.get(i).getOrderList().get(j).getPromotion_id())) {
                        shopCartIds.add(shoppingCarts.get(i).getOrderList().get(j).getId());
                    } else {
                        shopCartPromotionIds.add(shoppingCarts.get(i).getOrderList().get(j).getPromotion_id());
                    }
                }
            }
        }
        // strip the brackets of List.toString() to get a comma separated list
        String ids = shopCartIds.toString();
        // List.toString puts a space after each comma, so ["12", "15"] becomes "[12, 15]" and then
        // "12, 15". An empty list gives "".
        ids = ids.substring(1, ids.length() - 1);
        String promotionIds = shopCartPromotionIds.toString();
        promotionIds = promotionIds.substring(1, promotionIds.length() - 1);
        // The request is skipped only when both lists are empty; one of them may be empty on its
        // own.
        if ("".equals(ids) && "".equals(promotionIds)) {
            shoppingCartView.toastString("请选择商品");
        } else {
            shoppingModel.deleteCar(BaseApplication.getUserName(), BaseApplication.getPassword(), ids, promotionIds);
        }
    }

    @Override
    public void deleteSuccess(String s) {
        shoppingCartView.deleteSuccess(s);
    }

    @Override
    public void deleteData(List<ShoppingCart> shoppingCarts) {
        for (int i = 0; i < shoppingCarts.size(); i++) {
            for (int j = shoppingCarts.get(i).getOrderList().size(); j > 0; j--) {
                if (shoppingCarts.get(i).getOrderList().get(j - 1).isChildSelected()) {
                    shoppingCarts.get(i).getOrderList().remove(j - 1);
                }
            }
            if(shoppingCarts.get(i).getOrderList().size() == 0){
                // The post-decrement makes the loop check the same index again, which now holds
                // the next group. For groups [A, B] where A becomes empty, A is removed, i goes to
                // -1, the loop increments it to 0, and B is checked.
                shoppingCarts.remove(i--);
            }
        }
    }
}
