/*
 * Keeps one lazily created holder for the wallet coupon endpoints. The private constructor asks
 * ServiceBuilderForCNPC for an implementation of ApiInterfaceForCNPC, and callers reach it through
 * newInstance().getApiInterface(). Each method returns a Retrofit Call that posts multipart form
 * fields to phone.php, where the act query value picks the server action. The caller still has to
 * enqueue or execute that Call, for example with an OnResponseListener as the Callback.
 */
package com.android.bsch.lhproject.net;

import com.android.bsch.lhproject.model.GetCouponResponse;
import com.android.bsch.lhproject.model.ResultModel;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 钱包接口
 */
public class ApiServiceForCNPC
{
    /**
     * Shared by every caller once created; only newInstance assigns it, and nothing resets it
     * afterwards.
     */
    private static ApiServiceForCNPC instance;

    private ApiInterfaceForCNPC apiInterface;

    private ApiServiceForCNPC()
    {
        ServiceBuilderForCNPC builder = ServiceBuilderForCNPC.newInstance();
        apiInterface = builder.build(ApiInterfaceForCNPC.class);
    }

    public ApiInterfaceForCNPC getApiInterface()
    {
        return apiInterface;
    }

    public static ApiServiceForCNPC newInstance()
    {
        if (instance == null)
        {
            instance = new ApiServiceForCNPC();
        }
        return instance;
    }

    public interface ApiInterfaceForCNPC
    {

        /**
         * Every argument goes out as its own text part named by the annotation, so ids, prices and
         * amounts travel as strings and the caller must format them first.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=getCoupon")
        Call<ResultModel<GetCouponResponse>> getCoupon(@Part("login_token") String login_token, @Part("user_id") String user_id,

                                                       @Part("carid") String carid, @Part("oiltypeid") String oiltypeid, @Part("subsidyPrice") String subsidyPrice,

                                                       @Part("oilprice") String oilprice, @Part("moneyTotal") String moneyTotal, @Part("gasAmount") String gasAmount,
                                                       @Part("moneyCash") String moneyCash, @Part("moneyCoin") String moneyCoin, @Part("moneyCoupon") String moneyCoupon,
                                                       @Part("moneyCoinTotal") String moneyCoinTotal, @Part("voucherid") String voucherid);


        @Multipart
        @POST("phone.php?app=mywallet&act=zhuxiaoCoupons")
        Call<ResultModel<Object>> cancelCoupons(@Part("login_token") String login_token, @Part("user_id") String user_id, @Part("voucherid") String voucherid);
    }
}
