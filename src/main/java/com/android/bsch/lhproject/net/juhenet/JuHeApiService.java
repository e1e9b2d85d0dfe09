/*
 * Declares the multipart POST calls to the service whose base URL JuHeServiceBuilder sets, and
 * hands them out through one lazily created JuHeApiService. Every call sends showapi_appid and
 * showapi_sign parts, then its query fields, and returns an unexecuted Retrofit Call whose body
 * Gson parses into a JuHeResultModel of the endpoint's payload type. The four vehicle lookups
 * share one path and differ only in which of carNumber, carCode and carEngineCode they send, so
 * callers pick the method that matches the identifiers they hold. A Call can be enqueued with a
 * JuHeOnResponseListener, which implements Retrofit's Callback and checks the result code before
 * passing the payload on.
 */
package com.android.bsch.lhproject.net.juhenet;

import com.android.bsch.lhproject.adapter.Showapiresbody;
import com.android.bsch.lhproject.model.AddCardTwiceCheckModel;
import com.android.bsch.lhproject.model.CardCheckResponse;
import com.android.bsch.lhproject.model.CarnameChaxunModle;
import com.android.bsch.lhproject.model.IllegalDetails;
import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.model.RulesRegulations;
import com.android.bsch.lhproject.model.SechCade;
import com.android.bsch.lhproject.model.ShowapiResBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 聚合API
 */

public class JuHeApiService {
    private static final String LOG_TAG = JuHeApiService.class.getName();
    /**
     * Retrofit proxy for ApiInterface; each method call on it builds a new Call, and no request is
     * sent until that Call is executed or enqueued.
     */
    private ApiInterface apiInterface;
    /**
     * Holds the one shared service once newInstance has run; as a static field it lives as long as
     * the process.
     */
    private static JuHeApiService instance;

    private JuHeApiService(){
        // The proxy comes from the shared JuHeServiceBuilder, so every call made through it uses
        // that builder's base URL, OkHttp client and converters. Because the scalars converter is
        // registered first there, each String @Part is written as a plain-text part rather than a
        // JSON-quoted string.
        apiInterface = JuHeServiceBuilder.newInstance().build(ApiInterface.class);
    }

    /**
     * Returns the same proxy on every call; the constructor is private, so the service itself is
     * reached only through newInstance.
     */
    public ApiInterface getApiInterface(){
        return apiInterface;
    }

    /**
     * Creates the service on the first call, while instance is still null, and returns the stored
     * object on later calls.
     */
    public static JuHeApiService newInstance(){
        if (null == instance){
            instance = new JuHeApiService();
        }
        return instance;
    }

    /**
     *  聚合数据接口
     */
    public interface ApiInterface {
        //车牌+车架号
        @Multipart
        @POST("862-1")
        Call<JuHeResultModel<IllegalDetails>> getJuHeCar1(@Part("showapi_appid") String showapi_appid,
                                                         @Part("showapi_sign") String showapi_sign,
                                                         @Part("carNumber") String carNumber,
                                                         @Part("carCode") String carCode,
                                                         @Part("carType") String carType,
                                                         @Part("jgjId") String jgjId);

        //车牌+发动机+车架号
        @Multipart
        @POST("862-1")
        Call<JuHeResultModel<IllegalDetails>> getJuHeCar(@Part("showapi_appid") String showapi_appid,
                                                         @Part("showapi_sign") String showapi_sign,
                                                         @Part("carNumber") String carNumber,
                                                         @Part("carCode") String carCode,
                                                         @Part("carEngineCode") String carEngineCode,
                                                         @Part("carType") String carType,
                                                         @Part("jgjId") String jgjId);

        //车牌+发动机
        @Multipart
        @POST("862-1")
        Call<JuHeResultModel<IllegalDetails>> getJuHeCar2(@Part("showapi_appid") String showapi_appid,
                                                         @Part("showapi_sign") String showapi_sign,
                                                         @Part("carNumber") String carNumber,
                                                         @Part("carEngineCode") String carEngineCode,
                                                         @Part("carType") String carType,
                                                         @Part("jgjId") String jgjId);

        //车牌
        @Multipart
        @POST("862-1")
        Call<JuHeResultModel<IllegalDetails>> getJuHeCar3(@Part("showapi_appid") String showapi_appid,
                                                @Part("showapi_sign") String showapi_sign,
                                                @Part("carNumber") String carNumber,
                                                @Part("carType") String carType,
                                                @Part("jgjId") String jgjId);

        /*
       * 车辆缴费
        */
        @Multipart
        @POST("1399-2")
        Call<JuHeResultModel<IllegalDetails>> getell(@Part("showapi_appid") String showapi_appid,
                                                     @Part("showapi_sign") String showapi_sign,
                                                     @Part("carNumber") String carNumber,
                                                     @Part("carEngineCode") String carEngineCode,
                                                     @Part("carCode") String carCode,
                                                     @Part("carType") String carType);

        /*
         * 银行卡信息校验（卡号、户名、手机号、证件）
         */
        @Multipart
        @POST("1072-5")
        Call<JuHeResultModel<CardCheckResponse>> price(@Part("showapi_appid") String showapi_appid,
                                                       @Part("showapi_sign") String showapi_sign,
                                                       @Part("acct_pan") String acct_pan,
                                                       @Part("acct_name") String acct_name,
                                                       @Part("phone_num") String phone_num,
                                                       @Part("cert_type") String cert_type,
                                                       @Part("cert_id") String cert_id);

        /*
         * 银行卡加车 第一步查询卡所属银行
         */
        @Multipart
        @POST("30-7")
        Call<JuHeResultModel<SechCade>> getSechCade(@Part("showapi_appid") String showapi_appid,
                                                                    @Part("showapi_sign") String showapi_sign,
                                                                    @Part("cardNum") String cardNum);

        /*
        *查询银行卡是否存在
        */
        @Multipart
        @POST("1072-2")
        Call<JuHeResultModel<AddCardTwiceCheckModel.ApiModel>> getSechCade1(@Part("showapi_appid") String showapi_appid,
                                           @Part("showapi_sign") String showapi_sign,
                                           @Part("acct_pan") String acct_pan,
                                           @Part("acct_name") String acct_name,
                                           @Part("needBelongArea") String needBelongArea);

        /*
        天气查询
        */

        @Multipart
        @POST("9-2")
        Call<JuHeResultModel<ShowapiResBody>> weather(@Part("showapi_appid") String showapi_appid,
                                                      @Part("showapi_sign") String sign,
                                                      @Part("area") String area,
                                                      @Part("needMoreDay") String needMoreDay,
                                                      @Part("areaid") String areaid);

        /**
         *车辆违章查询
         */
        @Multipart
        @POST("862-2")
        Call<JuHeResultModel<RulesRegulations>> getJuHeCity(@Part("showapi_appid") String showapi_appid,
                                                            @Part("showapi_sign") String showapi_sign,
                                                            @Part("preCarNum") String preCarNum,
                                                            @Part("province") String province);
        /**
         * 车辆缴费查询
         */
        @Multipart
        @POST("862-2")
        Call<JuHeResultModel<CarnameChaxunModle>> getShemfem(@Part("showapi_appid") String showapi_appid,
                                                     @Part("showapi_sign") String showapi_sign,
                                                     @Part("preCarNum") String preCarNum,
                                                     @Part("province") String province);
        /**
         * 银行卡加车 银行卡详细咨询
         */
        @Multipart
        @POST("1072-2")
        Call<JuHeResultModel<Showapiresbody>> getShowapiresbody(@Part("showapi_appid") String showapi_appid,
                                                    @Part("showapi_sign") String showapi_sign,
                                                    @Part("acct_pan") String acct_pan,
                                                    @Part("acct_name") String acct_name);
    }
}
