/*
 * Implements the shopping-cart model. It sends network calls through ApiService and passes each
 * successful result back to the ShoppingCartPresenter given at construction. Every request carries
 * the stored token plus the system type, app version and phone type from VersionCode. Each request
 * is enqueued, so results arrive later through OnResponseListener callbacks. The cart fetch also
 * keeps its last result in a static list shared by all instances. Order upload runs only when
 * LoginCheck passes; otherwise the phone-login screen opens instead.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart;

import android.content.Context;
import android.content.Intent;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShoppingCart;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.List;

public class ShoppingModelImpl implements ShoppingModel {
    private Context context;
    private ShoppingCartPresenter shoppingCartPresenter;
/**
 * Static, so it holds the latest cart list fetched by any instance. It stays null until the first
 * successful fetch, and each later fetch replaces it rather than merging into it.
 */
static List<ShoppingCart>mList;

    /**
     * The context builds the response listeners, supplies the app version and starts the login
     * activity, so it must outlive pending requests.
     */
    public ShoppingModelImpl(Context context, ShoppingCartPresenter shoppingCartPresenter) {
        this.context = context;
        this.shoppingCartPresenter = shoppingCartPresenter;
    }

    @Override
    public void postShoppingCaet(int selectStatus) {
        ApiService.newInstance().getApiInterface()
                .postShoppingCart(
                        SharedPreferenceUtil.getInstance().getToken(),
                        selectStatus,
                        VersionCode.getsystemtype(),VersionCode.getversion(context),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<ShoppingCart>>>(context) {
                    @Override
                    public void onSuccess(ResultModel<List<ShoppingCart>> listResultModel) {
                        // The list is cached before the presenter is notified, so the static list
                        // already matches what the presenter receives.
                        mList = listResultModel.getInfo();

                        shoppingCartPresenter.postShoppingSuccess(listResultModel.getInfo());
                    }
                });
    }

    @Override
    public void uploadOrder(String skuId, String num, String memberId) {
        // When the user is not logged in, no request is sent and the presenter gets no callback;
        // the user is taken to LoginPhoneActivity instead.
        if (LoginCheck.checkLogin()) {
            ApiService.newInstance().getApiInterface()
                    .uploadOrder(
                            SharedPreferenceUtil.getInstance().getToken(),
                            BaseApplication.getId(),
                            memberId,
                            VersionCode.getsystemtype(),VersionCode.getversion(context),VersionCode.getphonetype())
                    .enqueue(new OnResponseListener<ResultModel<OrderResponsexd>>(context) {
                        @Override
                        public void onSuccess(ResultModel<OrderResponsexd> orderResponseResultModel) {
                            shoppingCartPresenter.submitSuccess(orderResponseResultModel.getInfo());

                        }
                    });
        } else {
            Intent intent = new Intent(context, LoginPhoneActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void deleteCar(String sellerId,String exceedPrice, String id, String skuId) {
        // The request sends the token, the user id from BaseApplication, id and skuId. On success
        // the presenter gets only the server's message text, not any data.
        ApiService.newInstance().getApiInterface()
                .deletedropCart(
                        SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(),
                        id,
                        skuId,

                        VersionCode.getsystemtype(),
                        VersionCode.getversion(context),
                        VersionCode.getphonetype()


                )
                .enqueue(new OnResponseListener<ResultModel<Object>>(context) {
                    @Override
                    public void onSuccess(ResultModel<Object> successResultModel) {
                        shoppingCartPresenter.deleteSuccess(successResultModel.getMessage());
                    }
                });
    }
}
