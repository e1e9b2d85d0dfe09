/*
 * Declares the client side of the app's HTTP API. One lazily created ApiService holds a single
 * Retrofit proxy for ApiInterface, and each interface method describes one multipart POST to a
 * server script chosen by its app and act query values. Callers get the shared object with
 * newInstance(), call getApiInterface(), and call a method to get a Call, which they then execute
 * or enqueue. Most methods send login_token and user_id plus app_system, app_version and
 * app_phone_device parts, and most responses are parsed into a ResultModel that wraps a payload
 * type. Several server actions are declared more than once, with different part lists or result
 * types.
 */
package com.android.bsch.lhproject.net;

import com.android.bsch.lhproject.activity.card.VouchersModel;
import com.android.bsch.lhproject.activity.cart.CartModel;
import com.android.bsch.lhproject.activity.oil.OilCreatOrderModel;
import com.android.bsch.lhproject.activity.oil.OilSubsidyModel;
import com.android.bsch.lhproject.activity.usermodular.VehicleIntegralMode2;
import com.android.bsch.lhproject.adapter.Commoditylist;
import com.android.bsch.lhproject.model.AboutCodeModel;
import com.android.bsch.lhproject.model.AccountCheckResponse;
import com.android.bsch.lhproject.model.AddrListModel;
import com.android.bsch.lhproject.model.AdminInfo;
import com.android.bsch.lhproject.model.ApplicationRecordModel;
import com.android.bsch.lhproject.model.ArticleDetailsModel;
import com.android.bsch.lhproject.model.BindEmailResponse;
import com.android.bsch.lhproject.model.BindQueryModel;
import com.android.bsch.lhproject.model.BrindModel;
import com.android.bsch.lhproject.model.CallServiceModel;
import com.android.bsch.lhproject.model.CarBusinessModel;
import com.android.bsch.lhproject.model.CarExamVoucherDtlModel;
import com.android.bsch.lhproject.model.CarIdModel;
import com.android.bsch.lhproject.model.CardType;
import com.android.bsch.lhproject.model.CartImages;
import com.android.bsch.lhproject.model.ChanLibaoModle;
import com.android.bsch.lhproject.model.ChanceList;
import com.android.bsch.lhproject.model.CheckHuijiModel;
import com.android.bsch.lhproject.model.CodeDetail;
import com.android.bsch.lhproject.model.Commodity;
import com.android.bsch.lhproject.model.ConfirmAppointmentModel;
import com.android.bsch.lhproject.model.ContractModle;
import com.android.bsch.lhproject.model.Coupon;
import com.android.bsch.lhproject.model.CrInfo;
import com.android.bsch.lhproject.model.CreatOrderModel;
import com.android.bsch.lhproject.model.Detail;
import com.android.bsch.lhproject.model.DistributorsUserodel;
import com.android.bsch.lhproject.model.DistributorsUserodel2;
import com.android.bsch.lhproject.model.DoPayModel;
import com.android.bsch.lhproject.model.DrivingInfo;
import com.android.bsch.lhproject.model.EditUserInfoModel;
import com.android.bsch.lhproject.model.ExaminationDetails;
import com.android.bsch.lhproject.model.FiltrateListModel;
import com.android.bsch.lhproject.model.FirstCheckModel;
import com.android.bsch.lhproject.model.FirstCheckOneModel;
import com.android.bsch.lhproject.model.FuliseModle;
import com.android.bsch.lhproject.model.FuwulistModle;
import com.android.bsch.lhproject.model.FuwushangModle;
import com.android.bsch.lhproject.model.GWmodle;
import com.android.bsch.lhproject.model.GetAreasModel;
import com.android.bsch.lhproject.model.GetCashListResponse;
import com.android.bsch.lhproject.model.GetCouponResponse;
import com.android.bsch.lhproject.model.GetGasStationResult;
import com.android.bsch.lhproject.model.GetOilDetailResult;
import com.android.bsch.lhproject.model.GetOilInfoResult;
import com.android.bsch.lhproject.model.GetPointCoinResult;
import com.android.bsch.lhproject.model.GetVoucherStatusResponse;
import com.android.bsch.lhproject.model.GiftConfirmModel;
import com.android.bsch.lhproject.model.GiftRecordModel;
import com.android.bsch.lhproject.model.GoodsDetails;
import com.android.bsch.lhproject.model.GoodsDetailsIntro;
import com.android.bsch.lhproject.model.GoodsTicketDetailModel;
import com.android.bsch.lhproject.model.GrowTreeSearch;
import com.android.bsch.lhproject.model.GrowingTreePointGift;
import com.android.bsch.lhproject.model.GyszRecruitModel;
import com.android.bsch.lhproject.model.HikeListModel;
import com.android.bsch.lhproject.model.HikeOilList;
import com.android.bsch.lhproject.model.HomeSignModel;
import com.android.bsch.lhproject.model.HongbaoDetails;
import com.android.bsch.lhproject.model.HuijiInfoModel;
import com.android.bsch.lhproject.model.Index2Model;
import com.android.bsch.lhproject.model.IntegralGoodsList;
import com.android.bsch.lhproject.model.LbModle;
import com.android.bsch.lhproject.model.MessageInfoModel;
import com.android.bsch.lhproject.model.MsgNumModel;
import com.android.bsch.lhproject.model.MyCheckLists;
import com.android.bsch.lhproject.model.MyNutrition;
import com.android.bsch.lhproject.model.MyOrder;
import com.android.bsch.lhproject.model.MypickAppointment;
import com.android.bsch.lhproject.model.NearGiftListModel;
import com.android.bsch.lhproject.model.NewMainFragmentModel;
import com.android.bsch.lhproject.model.NewOilDoPayModel;
import com.android.bsch.lhproject.model.NoReadMsgNum;
import com.android.bsch.lhproject.model.OilGoodsDetailsModel;
import com.android.bsch.lhproject.model.OneIntegralGoodsDetails;
import com.android.bsch.lhproject.model.OrderConfirmNewModel;
import com.android.bsch.lhproject.model.OrderConfirmNewModel2;
import com.android.bsch.lhproject.model.OrderDetails;
import com.android.bsch.lhproject.model.OrderDetailsModel;
import com.android.bsch.lhproject.model.OrderDistribution;
import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.model.PackageDetail;
import com.android.bsch.lhproject.model.PackageDetails;
import com.android.bsch.lhproject.model.ParticularFiltrateModel;
import com.android.bsch.lhproject.model.PaymentMessageInfoModel;
import com.android.bsch.lhproject.model.PickUpModel;
import com.android.bsch.lhproject.model.PickupConfirmModel;
import com.android.bsch.lhproject.model.Picparams;
import com.android.bsch.lhproject.model.PresonalCenterModel;
import com.android.bsch.lhproject.model.Productdimensionalcoderesults;
import com.android.bsch.lhproject.model.PromcomList;
import com.android.bsch.lhproject.model.PutOrderDetails;
import com.android.bsch.lhproject.model.QualificationCertificationSearchModel;
import com.android.bsch.lhproject.model.ReceiptAddress;
import com.android.bsch.lhproject.model.Receivepackage;
import com.android.bsch.lhproject.model.Receivespree;
import com.android.bsch.lhproject.model.ReceivespreeLi;
import com.android.bsch.lhproject.model.RedPackageListModel;
import com.android.bsch.lhproject.model.ReduceGoodsResponse;
import com.android.bsch.lhproject.model.RefundModel;
import com.android.bsch.lhproject.model.ReleseLocationModel;
import com.android.bsch.lhproject.model.ReservationOrder;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ScanCodedeter;
import com.android.bsch.lhproject.model.SellingOutInitModel;
import com.android.bsch.lhproject.model.ServiceMethod;
import com.android.bsch.lhproject.model.ServiceProviderModel;
import com.android.bsch.lhproject.model.Serviceprovider;
import com.android.bsch.lhproject.model.ShopComment;
import com.android.bsch.lhproject.model.ShopInfo;
import com.android.bsch.lhproject.model.ShoppingCart;
import com.android.bsch.lhproject.model.ShoppingCartDelModel;
import com.android.bsch.lhproject.model.ShoppingCartModel;
import com.android.bsch.lhproject.model.SignListModel;
import com.android.bsch.lhproject.model.SignModel;
import com.android.bsch.lhproject.model.SuggestionRecordModel;
import com.android.bsch.lhproject.model.SuggestionRetroactionModel;
import com.android.bsch.lhproject.model.TiJianOrderDetailResponse;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.model.UserScanFunModel;
import com.android.bsch.lhproject.model.ValumNumTagModel;
import com.android.bsch.lhproject.model.Veceivepackage;
import com.android.bsch.lhproject.model.VehicleInformationModel;
import com.android.bsch.lhproject.model.VehicleIntegralModel;
import com.android.bsch.lhproject.model.Velistmodle;
import com.android.bsch.lhproject.model.Verification;
import com.android.bsch.lhproject.model.VersionModel;
import com.android.bsch.lhproject.model.Viewauthenticationinformation;
import com.android.bsch.lhproject.model.VoucherResponse;
import com.android.bsch.lhproject.model.WorksMole;
import com.android.bsch.lhproject.model.XuanzheGwModle;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Wraps the one Retrofit proxy the app uses for these endpoints. The constructor is private, so
 * code outside the class gets an object only through newInstance(). The proxy is built once, in
 * the constructor, and is reused for every later request.
 */
public class ApiService {


    /**
     * Holds the canonical class name, "com.android.bsch.lhproject.net.ApiService", from
     * getCanonicalName().
     */
    private static final String LOG_TAG = ApiService.class.getCanonicalName();

    /**
     * Set once by the constructor and never reassigned in this class, so every caller of
     * getApiInterface() gets the same proxy object.
     */
    private ApiInterface apiInterface;

    /**
     * Returns the shared proxy. Calling one of its methods only builds a Call; nothing goes over
     * the network until the caller runs execute() or enqueue() on that Call. A Retrofit Call can
     * run only once, so a retry needs clone() or a fresh method call.
     */
    public ApiInterface getApiInterface() {
        return apiInterface;
    }

    /**
     * Stays null until the first newInstance() call and then holds the same ApiService for as long
     * as the class is loaded.
     */
    private static ApiService instance;

    /**
     * Kept private so that newInstance() is the only entry point used by other classes.
     */
    private ApiService() {
        // Asks ServiceBuilder for a builder and has it turn the ApiInterface annotations into a
        // working proxy. If this throws, the assignment in newInstance() never happens and
        // instance stays null, so the next newInstance() call tries to build again.
        apiInterface = ServiceBuilder.newInstance().build(ApiInterface.class);
    }

    /**
     * Lazily creates the shared ApiService on first use and returns that same object on every
     * later call, so despite the name it does not make a new instance per call.
     */
    public static ApiService newInstance() {
        // The constructor runs only while instance is still null, which means on the first
        // successful call.
        if (instance == null) {
            instance = new ApiService();
        }

        return instance;
    }

    public interface ApiInterface {

        /**
         * Password login on the user index1 action. Unlike most methods it sends no login_token,
         * user_id or app_system/app_version/app_phone_device parts, so the body holds only these
         * four strings. A null registration_id is dropped from the body rather than sent empty.
         * The login action's newLogin, otherLogin and phontLogin all go to a different act and
         * return the same UserInfo payload.
         */
        @Multipart
        @POST("phone.php?app=user&act=index1")
        Call<ResultModel<UserInfo>> login(@Part("username") String username,
                                          @Part("password") String password,
                                          @Part("app_type") String app_type,
                                          @Part("registration_id") String registration_id);


        /**
         * Posts a review for one order line, with three scores and optional pictures. The unnamed
         * files list is added part by part exactly as the caller built it, so each
         * MultipartBody.Part must already carry its own form-data name and file name. A null list
         * sends no pictures. Scores are String parameters, so the caller chooses their text
         * format.
         */
        @Multipart
        @POST("phone.php?app=goods&act=commentAdd")
        Call<ResultModel<Object>> putcommentAdd(@Part("login_token") String login_token,
                                                @Part("user_id") String user_id,
                                                @Part("order_id") String order_id,
                                                @Part("trade_id") String trade_id,
                                                @Part("shop_id") String shop_id,
                                                @Part("content") String content,
                                                @Part("service_attitude_score") String service_attitude_score,
                                                @Part("delivery_speed_score") String delivery_speed_score,
                                                @Part("goods_desc_score") String goods_desc_score,
                                                @Part("promotion_id") String promotion_id,
                                                @Part("goods_id") String goods_id,
                                                @Part List<MultipartBody.Part> files,
                                                @Part("app_system") String app_system,
                                                @Part("app_version") String app_version,
                                                @Part("app_phone_device") String app_phone_device
        );


        /**
         * Fetches one page of reviews for a single goods_id. The result, rate_pic and msg parts
         * act as filters, and page is text such as "1". The payload is a List<ShopComment>, the
         * same element type shopComList returns for a whole shop.
         */
        @Multipart
        @POST("phone.php?app=goods&act=comList")
        Call<ResultModel<List<ShopComment>>> getcomList(@Part("login_token") String login_token,
                                                        @Part("user_id") String user_id,
                                                        @Part("goods_id") String goods_id,
                                                        @Part("result") String result,
                                                        @Part("rate_pic") String rate_pic,
                                                        @Part("msg") String msg,
                                                        @Part("page") String page,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device
        );

        /**
         * Asks the QRCodeGoods confirm action for order data keyed by suk_source_id, goods_id and
         * set_meal, parsed as OrderConfirmNewModel2. The cart-side orderConfirmNewV2 takes more
         * identifiers and parses into OrderConfirmNewModel instead, so the two results are not
         * interchangeable.
         */
        @Multipart
        @POST("phone.php?app=QRCodeGoods&act=orderConfirmData_CNPC")
        Call<ResultModel<OrderConfirmNewModel2>> OrderConfirmData_CNPC(@Part("login_token") String login_token,
                                                                       @Part("user_id") String user_id,
                                                                       @Part("suk_source_id") String suk_source_id,
                                                                       @Part("goods_id") String goods_id,
                                                                       @Part("set_meal") String set_meal,
                                                                       @Part("app_system") String app_system,
                                                                       @Part("app_version") String app_version,
                                                                       @Part("app_phone_device") String app_phone_device
        );


        /**
         * Fetches one page of the Couponjyhd jycouponlist action as a List<OilSubsidyModel>. The
         * next method sends exactly the same parts to the hbcouponlist action but binds the result
         * to List<Coupon>.
         */
        @Multipart
        @POST("phone.php?app=Couponjyhd&act=jycouponlist")
        Call<ResultModel<List<OilSubsidyModel>>> getJycouponlist(@Part("login_token") String login_token,
                                                                 @Part("user_id") String user_id,
                                                                 @Part("page") String page,
                                                                 @Part("app_system") String app_system,
                                                                 @Part("app_version") String app_version,
                                                                 @Part("app_phone_device") String app_phone_device
        );

        /**
         * Fetches one page of the Couponjyhd hbcouponlist action. Its parts match getJycouponlist,
         * so only the act value and the element type Coupon differ.
         */
        @Multipart
        @POST("phone.php?app=Couponjyhd&act=hbcouponlist")
        Call<ResultModel<List<Coupon>>> getHbcouponlist(@Part("login_token") String login_token,
                                                        @Part("user_id") String user_id,
                                                        @Part("page") String page,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device

        );

        /**
         * Creates an order on the Couponjyhd creatOrder action from a full set of price fields:
         * oil price, subsidy, totals, cash, coin and coupon amounts, plus a voucherid and
         * manJianid. Every amount is a String parameter, so the caller formats the numbers, and a
         * null amount drops that part from the body instead of sending zero.
         */
        @Multipart
        @POST("phone.php?app=Couponjyhd&act=creatOrder")
        Call<ResultModel<OilCreatOrderModel>> getCreatOrder(@Part("login_token") String login_token,
                                                            @Part("user_id") String user_id,
                                                            @Part("oiltypeid") String oiltypeid,
                                                            @Part("oilprice") String oilprice,
                                                            @Part("subsidyPrice") String subsidyPrice,
                                                            @Part("moneyTotal") String moneyTotal,
                                                            @Part("gasAmount") String gasAmount,
                                                            @Part("moneyCash") String moneyCash,
                                                            @Part("moneyCoin") String moneyCoin,
                                                            @Part("moneyCoupon") String moneyCoupon,
                                                            @Part("moneyCoinTotal") String moneyCoinTotal,
                                                            @Part("voucherid") String voucherid,
                                                            @Part("manJianid") String manJianid,
                                                            @Part("app_system") String app_system,
                                                            @Part("app_version") String app_version,
                                                            @Part("app_phone_device") String app_phone_device
        );

        /**
         * Sends the same price breakdown as getCreatOrder, minus manJianid and plus gas_area, to
         * the mywallet getCoupon action and reads a GetCouponResponse. getCoupon2 has an identical
         * parameter list and differs only in its app query value.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=getCoupon")
        Call<ResultModel<GetCouponResponse>> getCoupon(@Part("login_token") String login_token,
                                                       @Part("user_id") String user_id,
                                                       @Part("oiltypeid") String oiltypeid,
                                                       @Part("subsidyPrice") String subsidyPrice,
                                                       @Part("oilprice") String oilprice,
                                                       @Part("moneyTotal") String moneyTotal,
                                                       @Part("gasAmount") String gasAmount,
                                                       @Part("moneyCash") String moneyCash,
                                                       @Part("moneyCoin") String moneyCoin,
                                                       @Part("moneyCoupon") String moneyCoupon,
                                                       @Part("moneyCoinTotal") String moneyCoinTotal,
                                                       @Part("gas_area") String gas_area,
                                                       @Part("voucherid") String voucherid,
                                                       @Part("app_system") String app_system,
                                                       @Part("app_version") String app_version,
                                                       @Part("app_phone_device") String app_phone_device

        );

        /**
         * Mirror of getCoupon with the same sixteen parts in the same order; only the app value in
         * the path differs. Callers choose between the two by which server module should price the
         * request, since the response type is the same.
         */
        @Multipart
        @POST("phone.php?app=CouponCNPC&act=getCoupon")
        Call<ResultModel<GetCouponResponse>> getCoupon2(@Part("login_token") String login_token,
                                                        @Part("user_id") String user_id,
                                                        @Part("oiltypeid") String oiltypeid,
                                                        @Part("subsidyPrice") String subsidyPrice,
                                                        @Part("oilprice") String oilprice,
                                                        @Part("moneyTotal") String moneyTotal,
                                                        @Part("gasAmount") String gasAmount,
                                                        @Part("moneyCash") String moneyCash,
                                                        @Part("moneyCoin") String moneyCoin,
                                                        @Part("moneyCoupon") String moneyCoupon,
                                                        @Part("moneyCoinTotal") String moneyCoinTotal,
                                                        @Part("gas_area") String gas_area,
                                                        @Part("voucherid") String voucherid,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device

        );

        //new_year_gift
        @Multipart
        @POST("phone.php?app=QRCodeGoods&act=new_year_gift")
        Call<ResultModel<List<DistributorsUserodel>>> getNewYearGift(@Part("login_token") String login_token,
                                                                     @Part("user_id") String user_id,
                                                                     @Part("type") String type,
                                                                     @Part("app_system") String app_system,
                                                                     @Part("app_version") String app_version,
                                                                     @Part("app_phone_device") String app_phone_device

        );

        /**
         * Fetches the gift data for one set_meal from the QRCodeGoods action as a single
         * DistributorsUserodel2 object. getNewYearGift, just above, uses a type part and returns a
         * list of DistributorsUserodel instead.
         */
        @Multipart
        @POST("phone.php?app=QRCodeGoods&act=CNPC_gift_list")
        Call<ResultModel<DistributorsUserodel2>> getCNPCGift(@Part("login_token") String login_token,
                                                             @Part("user_id") String user_id,
                                                             @Part("set_meal") String set_meal,
                                                             @Part("app_system") String app_system,
                                                             @Part("app_version") String app_version,
                                                             @Part("app_phone_device") String app_phone_device

        );

        /**
         * Reads coupon detail by gasid from the mywallet module. getCouponDetail2 reads the same
         * GetCouponResponse type but keys the lookup by trade_sn on the other coupon module.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=getCouponDetail")
        Call<ResultModel<GetCouponResponse>> getCouponDetail(@Part("login_token") String login_token,
                                                             @Part("user_id") String user_id,
                                                             @Part("gasid") String gasid,
                                                             @Part("app_system") String app_system,
                                                             @Part("app_version") String app_version,
                                                             @Part("app_phone_device") String app_phone_device

        );

        /**
         * Counterpart of getCouponDetail on the other coupon module. Its only key is trade_sn, so
         * callers holding a gasid must use getCouponDetail instead.
         */
        @Multipart
        @POST("phone.php?app=CouponCNPC&act=getCouponDetail")
        Call<ResultModel<GetCouponResponse>> getCouponDetail2(@Part("login_token") String login_token,
                                                              @Part("user_id") String user_id,
                                                              @Part("trade_sn") String trade_sn,
                                                              @Part("app_system") String app_system,
                                                              @Part("app_version") String app_version,
                                                              @Part("app_phone_device") String app_phone_device

        );

        /**
         * Polls coupon status by voucherid and coupon_dtcode on the mywallet module, parsed as
         * GetVoucherStatusResponse. getCouponStatus2 sends the same parts to the other module.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=getCouponStatus")
        Call<ResultModel<GetVoucherStatusResponse>> getCouponStatus(@Part("login_token") String login_token,
                                                                    @Part("user_id") String user_id,
                                                                    @Part("voucherid")String voucherid,
                                                                    @Part("coupon_dtcode")String coupon_dtcode,
                                                                    @Part("app_system") String app_system,
                                                                    @Part("app_version") String app_version,
                                                                    @Part("app_phone_device") String app_phone_device


        );

        /**
         * Identical parts to getCouponStatus, sent to the other coupon module. getCouponStatusV1
         * on that module keys the status by gas_id alone instead.
         */
        @Multipart
        @POST("phone.php?app=CouponCNPC&act=getCouponStatus")
        Call<ResultModel<GetVoucherStatusResponse>> getCouponStatus2(@Part("login_token") String login_token,
                                                                     @Part("user_id") String user_id,
                                                                     @Part("voucherid")String voucherid,
                                                                     @Part("coupon_dtcode")String coupon_dtcode,
                                                                     @Part("app_system") String app_system,
                                                                     @Part("app_version") String app_version,
                                                                     @Part("app_phone_device") String app_phone_device


        );

        /**
         * Status lookup on the getCouponStatusV1 action, which is keyed only by gas_id, with no
         * voucherid or coupon_dtcode. getCancelCoupons2 follows the same gas_id-only pattern for
         * the matching cancel action.
         */
        @Multipart
        @POST("phone.php?app=CouponCNPC&act=getCouponStatusV1")
        Call<ResultModel<GetVoucherStatusResponse>> getCouponStatusV1(@Part("login_token") String login_token,
                                                                      @Part("user_id") String user_id,
                                                                      @Part("gas_id")String gas_id,
                                                                      @Part("app_system") String app_system,
                                                                      @Part("app_version") String app_version,
                                                                      @Part("app_phone_device") String app_phone_device


        );


        /**
         * cash refund
         */
        @Multipart
        @POST("phone.php?app=payment&act=gasRefund")
        Call<ResultModel<Object>> getCash(@Part("login_token") String login_token,
                                          @Part("user_id") String user_id,
                                          @Part("cashid")String cashid,
                                          @Part("amount")String amount,
                                          @Part("app_system") String app_system,
                                          @Part("app_version") String app_version,
                                          @Part("app_phone_device") String app_phone_device


        );

        /**
         * Reads a GetOilDetailResult for one id from the mywallet oilPrice action.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=oilPrice")
        Call<ResultModel<GetOilDetailResult>> getOilDetail(@Part("login_token") String login_token,
                                                           @Part("user_id") String user_id,
                                                           @Part("id") String id,
                                                           @Part("app_system") String app_system,
                                                           @Part("app_version") String app_version,
                                                           @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads a GetOilInfoResult for one car_id from the mywallet oilinfo action.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=oilinfo")
        Call<ResultModel<GetOilInfoResult>> getOilInfo(@Part("login_token") String login_token,
                                                       @Part("user_id") String user_id,
                                                       @Part("car_id") String car_id,
                                                       @Part("app_system") String app_system,
                                                       @Part("app_version") String app_version,
                                                       @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads a single voucher by vid. The payload is the nested VoucherResponse.ListBean, the
         * item type inside the VoucherResponse that getVoucherList and its siblings return, so one
         * model serves both the list rows and the detail screen.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=voucherInfo")
        Call<ResultModel<VoucherResponse.ListBean>> getVoucherInfo(@Part("login_token") String login_token,
                                                                   @Part("user_id") String user_id,
                                                                   @Part("vid")String vid,
                                                                   @Part("app_system") String app_system,
                                                                   @Part("app_version") String app_version,
                                                                   @Part("app_phone_device") String app_phone_device

        );



        /**
         * Lists the voucher types as List<CardType>. Apart from the five common parts, no filter
         * or paging part is sent.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=getVoucherType")
        Call<ResultModel<List<CardType>>> getVoucherType(@Part("login_token") String login_token,
                                                         @Part("user_id") String user_id,
                                                         @Part("app_system") String app_system,
                                                         @Part("app_version") String app_version,
                                                         @Part("app_phone_device") String app_phone_device

        );

        /**
         * Posts v_id to the mywallet vocherCheck action. The payload is typed Object, so callers
         * can rely only on the ResultModel wrapper fields and not on a typed body.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=vocherCheck")
        Call<ResultModel<Object>> vocherCheck(@Part("login_token") String login_token,
                                              @Part("user_id") String user_id,
                                              @Part("v_id") String v_id,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads a voucher status by voucherid into TiJianOrderDetailResponse, the same type
         * getAppointInfo uses. Code that shows either response can therefore share one renderer.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=vocherStatus")
        Call<ResultModel<TiJianOrderDetailResponse>> getVoucherStatus(@Part("login_token") String login_token,
                                                                      @Part("user_id") String user_id,
                                                                      @Part("voucherid") String voucherid,
                                                                      @Part("app_system") String app_system,
                                                                      @Part("app_version") String app_version,
                                                                      @Part("app_phone_device") String app_phone_device

        );

        /**
         * Reads an AccountCheckResponse from the mywallet confirmInfo action. It sends only the
         * five common parts, so the server keys the lookup on the logged-in user.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=confirmInfo")
        Call<ResultModel<AccountCheckResponse>> getAccountResult(@Part("login_token") String login_token,
                                                                 @Part("user_id") String user_id,
                                                                 @Part("app_system") String app_system,
                                                                 @Part("app_version") String app_version,
                                                                 @Part("app_phone_device") String app_phone_device

        );

        /**
         * Reads a GetPointCoinResult from the mywallet pointCoin action with only the five common
         * parts.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=pointCoin")
        Call<ResultModel<GetPointCoinResult>> getPointCoin(@Part("login_token") String login_token,
                                                           @Part("user_id") String user_id,
                                                           @Part("app_system") String app_system,
                                                           @Part("app_version") String app_version,
                                                           @Part("app_phone_device") String app_phone_device

        );

        /**
         * Pages through stations near a point. lng comes before lat in the parameter order, unlike
         * most location methods here, so swapped arguments still compile but send wrong
         * coordinates. page is an int, so it is always present; for example, page 2 goes out as
         * the part text "2".
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=gasstationList")
        Call<ResultModel<GetGasStationResult>> getGasStationList(@Part("login_token") String login_token,
                                                                 @Part("user_id") String user_id,
                                                                 @Part("lng") String lng,
                                                                 @Part("lat")String lat,
                                                                 @Part("page") int page,
                                                                 @Part("app_system") String app_system,
                                                                 @Part("app_version") String app_version,
                                                                 @Part("app_phone_device") String app_phone_device

        );

        /**
         * Pages through invalid vouchers with text page and size values, for example "1" and "10".
         * It shares its part list and VoucherResponse type with getVoucherList and voucherList;
         * only the act value differs.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=invaliDvoucherList")
        Call<ResultModel<VoucherResponse>> getInvalidVoucherList(@Part("login_token") String login_token,
                                                                 @Part("user_id") String user_id,
                                                                 @Part("page") String page,
                                                                 @Part("size") String size,
                                                                 @Part("app_system") String app_system,
                                                                 @Part("app_version") String app_version,
                                                                 @Part("app_phone_device") String app_phone_device

        );

        /**
         * Same parts and VoucherResponse type as getInvalidVoucherList, sent to the voucherList
         * action.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=voucherList")
        Call<ResultModel<VoucherResponse>> getVoucherList(@Part("login_token") String login_token,
                                                          @Part("user_id") String user_id,
                                                          @Part("page") String page,
                                                          @Part("size") String size,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device

        );

        /**
         * Same parts and VoucherResponse type as getVoucherList, sent to the gasVoucherList
         * action. The Java method name does not match that act value, so search by act when
         * tracing a request.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=gasVoucherList")
        Call<ResultModel<VoucherResponse>> voucherList(@Part("login_token") String login_token,
                                                       @Part("user_id") String user_id,
                                                       @Part("page") String page,
                                                       @Part("size") String size,
                                                       @Part("app_system") String app_system,
                                                       @Part("app_version") String app_version,
                                                       @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads one gift application by an int id into ChanLibaoModle. Because id is a primitive,
         * a value of 0 is still sent as "0" rather than left out.
         */
        @Multipart
        @POST("phone.php?app=gift&act=applyInfo")
        Call<ResultModel<ChanLibaoModle>> applyInfo(@Part("login_token") String login_token,
                              @Part("user_id") String user_id,
                              @Part("id") int id,
                              @Part("app_system") String app_system,
                              @Part("app_version") String app_version,
                              @Part("app_phone_device") String app_phone_device);

        /**
         * Lists gift applications as List<LbModle>, sending only the five common parts.
         */
        @Multipart
        @POST("phone.php?app=gift&act=applyLists")
        Call<ResultModel<List<LbModle>>> applyLists(@Part("login_token") String login_token,
                                  @Part("user_id") String user_id,
                                  @Part("app_system") String app_system,
                                  @Part("app_version") String app_version,
                                  @Part("app_phone_device") String app_phone_device);



        /**
         * Reads withdrawal info as a list of GetCashListResponse from the mywallet getWithdrawInfo
         * action.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=getWithdrawInfo")
        Call<ResultModel<List<GetCashListResponse>>> getWithdrawInfo(@Part("login_token") String login_token,
                                                                     @Part("user_id") String user_id,
                                                                     @Part("app_system") String app_system,
                                                                     @Part("app_version") String app_version,
                                                                     @Part("app_phone_device") String app_phone_device

        );

        /**
         * Posts to the mywallet cancelConfirm action with only the five common parts. The payload
         * is untyped, so success must be judged from the ResultModel wrapper.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=cancelConfirm")
        Call<ResultModel<Object>> cancelConfirm(@Part("login_token") String login_token,
                                                @Part("user_id") String user_id,
                                                @Part("app_system") String app_system,
                                                @Part("app_version") String app_version,
                                                @Part("app_phone_device") String app_phone_device

        );

        /**
         * Cancels coupons by voucherid on the mywallet module. cancelCoupons2 posts the same parts
         * to the other module and getCancelCoupons2 uses gas_id instead.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=zhuxiaoCoupons")
        Call<ResultModel<Object>> cancelCoupons(@Part("login_token") String login_token,
                                                @Part("user_id") String user_id,
                                                @Part("voucherid") String voucherid,
                                                @Part("app_system") String app_system,
                                                @Part("app_version") String app_version,
                                                @Part("app_phone_device") String app_phone_device

        );

        /**
         * Same parts as cancelCoupons, sent to the other coupon module's zhuxiaoCoupons action.
         */
        @Multipart
        @POST("phone.php?app=CouponCNPC&act=zhuxiaoCoupons")
        Call<ResultModel<Object>> cancelCoupons2(@Part("login_token") String login_token,
                                                 @Part("user_id") String user_id,
                                                 @Part("voucherid") String voucherid,
                                                 @Part("app_system") String app_system,
                                                 @Part("app_version") String app_version,
                                                 @Part("app_phone_device") String app_phone_device

        );


        /**
         * Calls zhuxiaoCouponsV1, which is keyed by gas_id alone, matching getCouponStatusV1 on
         * the same module.
         */
        @Multipart
        @POST("phone.php?app=CouponCNPC&act=zhuxiaoCouponsV1")
        Call<ResultModel<Object>> getCancelCoupons2(@Part("login_token") String login_token,
                                                    @Part("user_id") String user_id,
                                                    @Part("gas_id") String gas_id,
                                                    @Part("app_system") String app_system,
                                                    @Part("app_version") String app_version,
                                                    @Part("app_phone_device") String app_phone_device

        );


        /**
         * Sets the pay password by sending pay_password as a plain form part. Any hashing is up to
         * the caller, because this method sends the text exactly as given.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=add")
        Call<ResultModel<Object>> addPayPassword(@Part("login_token") String login_token,
                                                 @Part("user_id") String user_id,
                                                 @Part("pay_password") String pay_password,
                                                 @Part("app_system") String app_system,
                                                 @Part("app_version") String app_version,
                                                 @Part("app_phone_device") String app_phone_device

        );

        /**
         * Deletes a bank card by bank_id and sends pay_password in the same request, so the caller
         * must collect the password before calling.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=delBankCard")
        Call<ResultModel<Object>> delBankCard(@Part("login_token") String login_token,
                                              @Part("user_id") String user_id,
                                              @Part("pay_password") String pay_password,
                                              @Part("bank_id") String bank_id,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device

        );

        /**
         * Posts a coin_num amount as text to the mywallet exChange action, with an untyped
         * payload.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=exChange")
        Call<ResultModel<Object>> exChange(@Part("login_token") String login_token,
                                           @Part("user_id") String user_id,
                                           @Part("coin_num") String coin_num,
                                           @Part("app_system") String app_system,
                                           @Part("app_version") String app_version,
                                           @Part("app_phone_device") String app_phone_device

        );

        /**
         * Sends pay_password to the confirmPayPassword action. As with the other wallet password
         * calls, the untyped payload means callers read only the ResultModel wrapper.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=confirmPayPassword")
        Call<ResultModel<Object>> confirmPayPassword(@Part("login_token") String login_token,
                                                     @Part("user_id") String user_id,
                                                     @Part("pay_password") String pay_password,
                                                     @Part("app_system") String app_system,
                                                     @Part("app_version") String app_version,
                                                     @Part("app_phone_device") String app_phone_device

        );

        /**
         * Posts new_password to the mywallet reset action. The login-level resetPassword is
         * declared separately, as forgetPassword.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=reset")
        Call<ResultModel<Object>> reset(@Part("login_token") String login_token,
                                        @Part("user_id") String user_id,
                                        @Part("new_password") String new_password,
                                        @Part("app_system") String app_system,
                                        @Part("app_version") String app_version,
                                        @Part("app_phone_device") String app_phone_device

        );

        /**
         * Pages through the goods productList action into ApplicationRecordModel, a single object
         * rather than a list, so paging details live inside that model.
         */
        @Multipart
        @POST("phone.php?app=goods&act=productList")
        Call<ResultModel<ApplicationRecordModel>> getApplicationRecordList(@Part("login_token") String login_token,
                                                                           @Part("user_id") String user_id,
                                                                           @Part("page") String page,
                                                                           @Part("app_system") String app_system,
                                                                           @Part("app_version") String app_version,
                                                                           @Part("app_phone_device") String app_phone_device

        );

        /**
         * Reads the voucher getqyVoucherNum action as a List<Object>. No model class is bound, so
         * callers have to inspect the element objects themselves.
         */
        @Multipart
        @POST("phone.php?app=voucher&act=getqyVoucherNum")
        Call<ResultModel<List<Object>>> getqyVoucherNum(@Part("login_token") String login_token,
                                                        @Part("user_id") String user_id,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device

        );



        /**
         * Posts an out_trade_no to the payment gasCardPay action. The payload is untyped, so
         * callers check only the ResultModel wrapper.
         */
        @Multipart
        @POST("phone.php?app=payment&act=gasCardPay")
        Call<ResultModel<Object>> GasPayInfo(@Part("login_token") String login_token,
                                             @Part("user_id") String user_id,
                                             @Part("out_trade_no") String out_trade_no,
                                             @Part("app_system") String app_system,
                                             @Part("app_version") String app_version,
                                             @Part("app_phone_device") String app_phone_device

        );

        /**
         * Checks a payment by tradesn on the checkAliPay action. wxVerify sends exactly the same
         * parts to another act, so the two differ only in which server check runs.
         */
        @Multipart
        @POST("phone.php?app=payment&act=checkAliPay")
        Call<ResultModel<Object>> checkAliPay(@Part("login_token") String login_token,
                                              @Part("user_id") String user_id,
                                              @Part("tradesn") String tradesn,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device

        );

        /**
         * Same parts as checkAliPay, sent to the wxVerify act.
         */
        @Multipart
        @POST("phone.php?app=payment&act=wxVerify")
        Call<ResultModel<Object>> wxVerify(@Part("login_token") String login_token,
                                           @Part("user_id") String user_id,
                                           @Part("tradesn") String tradesn,
                                           @Part("app_system") String app_system,
                                           @Part("app_version") String app_version,
                                           @Part("app_phone_device") String app_phone_device

        );


        /**
         * Posts merId, orderId, txnTime and txnAmt as text to the appunionPay action. Their
         * formats come from the caller because the parameters are Strings.
         */
        @Multipart
        @POST("phone.php?app=payment&act=appunionPay")
        Call<ResultModel<Object>> appunionPay(@Part("login_token") String login_token,
                                              @Part("user_id") String user_id,
                                              @Part("merId") String merId,
                                              @Part("orderId") String orderId,
                                              @Part("txnTime") String txnTime,
                                              @Part("txnAmt") String txnAmt,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device

        );


        /**
         * Starts a gasPay payment from amount, channel_type and is_point. The payload is typed
         * Object, so any payment parameters in the response have to be pulled from it by hand.
         */
        @Multipart
        @POST("phone.php?app=payment&act=gasPay")
        Call<ResultModel<Object>> chargingPay(@Part("login_token") String login_token,
                                              @Part("user_id") String user_id,
                                              @Part("amount") String amount,
                                              @Part("channel_type") String channel_type,
                                              @Part("is_point") String is_point,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device

        );


        /**
         * Reads a Serviceprovider from the goods addService action with only the five common
         * parts. saveService is the call that writes the result back.
         */
        @Multipart
        @POST("phone.php?app=goods&act=addService")
        Call<ResultModel<Serviceprovider>> getService(@Part("login_token") String login_token,
                                                      @Part("user_id") String user_id,
                                                      @Part("app_system") String app_system,
                                                      @Part("app_version") String app_version,
                                                      @Part("app_phone_device") String app_phone_device

        );

        /**
         * Saves a service item. Most numeric fields (id, cat_id, brand_id, the is_* flags,
         * attribute_id and recommend) are ints and so are always sent; 0 goes out as "0" rather
         * than being left out. Pictures ride in the unnamed files list, whose parts must carry
         * their own names. editsaveService and editsaveService1 post to the same action with
         * String ids.
         */
        @Multipart
        @POST("phone.php?app=goods&act=saveService")
        Call<ResultModel<Object>> saveService(@Part("login_token") String login_token,
                                              //当前登录用户id
                                              @Part("user_id") String user_id,
                                              @Part("id") int id,
                                              @Part("cat_id") int cat_id,
                                              @Part("shop_cat_id") int shop_cat_id,
                                              @Part("brand_id") int brand_id,
                                              @Part("title") String title,
                                              @Part("sn") String sn,
                                              @Part("brief") String brief,
                                              @Part("intro") String intro,
                                              @Part("sub_title") String sub_title,
                                              @Part("cost_price") String cost_price,
                                              @Part("price") String price,
                                              @Part("market_price") String market_price,
                                              @Part("is_discount") int is_discount,
                                              @Part("is_virtual") int is_virtual,
                                              @Part("is_sale") int is_sale,
                                              @Part List<MultipartBody.Part> files,
                                              @Part("is_relation") int is_relation,
                                              @Part("stationtype_id") String stationtype_id,
                                              @Part("attribute_id") int attribute_id,
                                              @Part("recommend") int recommend,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device
        );


        /**
         * Saves an invoice. It sends a list_image text part alongside raw file parts from
         * list_image_files, so existing image references and new uploads can go in one request.
         * The payload is a plain String.
         */
        @Multipart
        @POST("phone.php?app=cart&act=saveinvoice")
        Call<ResultModel<String>> saveinvoice(@Part("login_token") String login_token,
                                              @Part("invoice_id") String invoice_id,
                                              //当前登录用户id
                                              @Part("user_id") String user_id,
                                              @Part("list_image") String list_image,
                                              @Part List<MultipartBody.Part> list_image_files,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads a GoodsDetailsIntro for a goods id from the goodsIntroByGoodsId action. The method
         * name mentions images, but the act fetches the intro model.
         */
        @Multipart
        @POST("phone.php?app=goods&act=goodsIntroByGoodsId")
        Call<ResultModel<GoodsDetailsIntro>> getimageList(@Part("login_token") String login_token,
                                                          //当前登录用户id
                                                          @Part("user_id") String user_id,
                                                          @Part("id") String id,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads the cart carDestion action as a List<Velistmodle>, with only the five common
         * parts.
         */
        @Multipart
        @POST("phone.php?app=cart&act=carDestion")
        Call<ResultModel<List<Velistmodle>>> carDestion(@Part("login_token") String login_token,
                                                        //当前登录用户id
                                                        @Part("user_id") String user_id,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device
        );

        /**
         * 获取积分商城详情
         */
        @Multipart
        @POST("phone.php?app=integralGoods&act=oneIntegralGoods")
        Call<ResultModel<OneIntegralGoodsDetails>> getJifenListDetails(@Part("login_token") String login_token,
                                                                       //当前登录用户id
                                                                       @Part("user_id") String user_id,
                                                                       @Part("id") String id,
                                                                       @Part("app_system") String app_system,
                                                                       @Part("app_version") String app_version,
                                                                       @Part("app_phone_device") String app_phone_device
        );


        /**
         * Posts a point value as text to the user random action and reads a GrowingTreePointGift.
         * The growing-tree calls below share the user module.
         */
        @Multipart
        @POST("phone.php?app=user&act=random")
        Call<ResultModel<GrowingTreePointGift>> random(@Part("login_token") String login_token,
                              //当前登录用户id
                              @Part("user_id") String user_id,
                              @Part("point")String point,
                              @Part("app_system") String app_system,
                              @Part("app_version") String app_version,
                              @Part("app_phone_device") String app_phone_device
        );

        /**
         * 礼品专区
         */
        @Multipart
        @POST("phone.php?app=integralGoods&act=integralGoodsList")
        Call<ResultModel<List<IntegralGoodsList>>> getJifenList(@Part("login_token") String login_token,
                                                                //当前登录用户id
                                                                @Part("user_id") String user_id,
                                                                @Part("p") String p,
                                                                @Part("app_system") String app_system,
                                                                @Part("app_version") String app_version,
                                                                @Part("app_phone_device") String app_phone_device
        );


        /**
         * 领取积分商品
         */
        @Multipart
        @POST("phone.php?app=integralGoods&act=integralNow")
        Call<ResultModel<Object>> getJifenGet(@Part("login_token") String login_token,
                                              //当前登录用户id
                                              @Part("user_id") String user_id,
                                              @Part("goodsId") String goodsId,
                                              @Part("userAddrsId") String userAddrsId,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device
        );


        /**
         * 积分商品兑换记录
         */
        @Multipart
        @POST("phone.php?app=integralGoods&act=integralExchangeList")
        Call<ResultModel<List<GiftRecordModel>>> integralExchangeList(@Part("login_token") String login_token,
                                                                      //当前登录用户id
                                                                      @Part("user_id") String user_id,
                                                                      @Part("app_system") String app_system,
                                                                      @Part("app_version") String app_version,
                                                                      @Part("app_phone_device") String app_phone_device
        );


        /**
         * 获取品牌属性
         */
        @Multipart
        @POST("phone.php?app=goods&act=Brandattribute")
        Call<ResultModel<BrindModel>> brandattribute(@Part("login_token") String login_token,
                                                     //当前登录用户id
                                                     @Part("user_id") String user_id,
                                                     @Part("app_system") String app_system,
                                                     @Part("app_version") String app_version,
                                                     @Part("app_phone_device") String app_phone_device
        );


        /**
         * 成长树浇水
         */
        @Multipart
        @POST("phone.php?app=user&act=reducePoint")
        Call<ResultModel<GrowTreeSearch>> PostGrowTreeWater(@Part("login_token") String login_token,
                                                            //当前登录用户id
                                                            @Part("user_id") String user_id,
                                                            @Part("app_system") String app_system,
                                                            @Part("app_version") String app_version,
                                                            @Part("app_phone_device") String app_phone_device
        );



        /**
         * 成长树领取
         */
        @Multipart
        @POST("phone.php?app=user&act=pickFruit")
        Call<ResultModel<GrowTreeSearch>> PostGrowTreeGet(@Part("login_token") String login_token,
                                                          //当前登录用户id
                                                          @Part("user_id") String user_id,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device
        );



        /**
         * 成长树
         */
        @Multipart
        @POST("phone.php?app=user&act=growingTree")
        Call<ResultModel<GrowTreeSearch>> PostGrowTree(@Part("login_token") String login_token,
                                                       //当前登录用户id
                                                       @Part("user_id") String user_id,
                                                       @Part("app_system") String app_system,
                                                       @Part("app_version") String app_version,
                                                       @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads an OrderDetailsModel for one order_id from the userScanFun orderDetails action.
         */
        @Multipart
        @POST("phone.php?app=userScanFun&act=orderDetails")
        Call<ResultModel<OrderDetailsModel>> orderDetails(@Part("login_token") String login_token,
                                                          //当前登录用户id
                                                          @Part("user_id") String user_id,
                                                          @Part("order_id") String order_id,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads a NearGiftListModel filtered by scene and type. A null scene or type is left out
         * of the body rather than sent empty.
         */
        @Multipart
        @POST("phone.php?app=user&act=nearGiftList")
        Call<ResultModel<NearGiftListModel>> nearGiftList(@Part("login_token") String login_token,
                                                          //当前登录用户id
                                                          @Part("user_id") String user_id,
                                                          @Part("scene") String scene,
                                                          @Part("type") String type,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device
        );




        /**
         * 绑定手机号
         */
        @Multipart
        @POST("phone.php?app=login&act=bindPhone")
        Call<ResultModel<UserInfo>> bindPhone(
                                              @Part("loginType") String loginType,
                                              @Part("loginID") String loginID,
                                              @Part("phone") String phone,
                                              @Part("registration_id") String registration_id,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device
        );



        /**
         * 登录
         */
        @Multipart
        @POST("phone.php?app=login&act=newLogin")
        Call<ResultModel<UserInfo>> newLogin(@Part("app_type") String app_type,
                                             @Part("username") String username,
                                             @Part("password") String password,
                                             @Part("registration_id") String registration_id,
                                             @Part("login_token") String login_token,
                                             @Part("app_system") String app_system,
                                             @Part("app_version") String app_version,
                                             @Part("app_phone_device") String app_phone_device

        );


        /**
         * 退出登录
         */
        @Multipart
        @POST("phone.php?app=login&act=log_off")
        Call<ResultModel<Object>> logOff(@Part("login_token") String login_token,
                                         @Part("user_id") String user_id,
                                         @Part("app_system") String app_system,
                                         @Part("app_version") String app_version,
                                         @Part("app_phone_device") String app_phone_device
        );


        /**
         * 第三方登录
         */
        @Multipart
        @POST("phone.php?app=login&act=newLogin")
        Call<ResultModel<UserInfo>> otherLogin(@Part("app_type") String app_type,
                                               @Part("loginID") String loginID,
                                               @Part("loginType") String loginType,
                                               @Part("registration_id") String registration_id,
                                               @Part("login_token") String login_token,
                                               @Part("app_system") String app_system,
                                               @Part("app_version") String app_version,
                                               @Part("app_phone_device") String app_phone_device

        );

        /**
         * Third declaration on the newLogin action. It sends username and loginType with no
         * password or loginID, whereas newLogin sends a password and otherLogin sends a loginID.
         * Because null parts are dropped, each variant puts only its own fields in the body, and
         * all three read a UserInfo.
         */
        @Multipart
        @POST("phone.php?app=login&act=newLogin")
        Call<ResultModel<UserInfo>> phontLogin(@Part("app_type") String app_type,
                                               @Part("username") String username,
                                               @Part("loginType") String loginType,
                                               @Part("registration_id") String registration_id,
                                               @Part("login_token") String login_token,
                                               @Part("app_system") String app_system,
                                               @Part("app_version") String app_version,
                                               @Part("app_phone_device") String app_phone_device

        );




        /**
         * 注册
         */
        @Multipart
        @POST("phone.php?app=user&act=register")
        Call<ResultModel<UserInfo>> register(@Part("login_token") String login_token,
                                             @Part("type") int type,
                                             @Part("user_id") String user_id,
                                             @Part("code") String code,
                                             @Part("verify") String verify,
                                             @Part("phone") String phone,
                                             @Part("password") String password,
                                             @Part("administrators_phone") String administrators_phone,
                                             @Part("one_level") String one_level,
                                             @Part("two_level") String two_level,
                                             @Part("stree_level") String stree_level,
                                             @Part("qq_id") String qq_id,
                                             @Part("wx_id") String wx_id,
                                             @Part("xl_id") String xl_id,
                                             @Part("registration_id") String registration_id,
                                             @Part("app_system") String app_system,
                                             @Part("app_version") String app_version,
                                             @Part("app_phone_device") String app_phone_device

        );

        /**
         * 重置密码
         */
        @Multipart
        @POST("phone.php?app=user&act=resetPassword")
        Call<ResultModel<UserInfo>> forgetPassword(
                @Part("login_token") String login_token,
                @Part("phone") String phone,
                @Part("email") String email,
                @Part("type") String type,
                @Part("code") String code,
                @Part("verify") String verify,
                @Part("password") String password,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * 验证码接口
         */
        @Multipart
        @POST("phone.php?app=sms&act=sms")
        Call<ResultModel<Verification>> phones(@Part("login_token") String login_token,
                                               @Part("user_id") String user_id,
                                               @Part("phones") String phones,
                                               @Part("app_system") String app_system,
                                               @Part("app_version") String app_version,
                                               @Part("app_phone_device") String app_phone_device

        );


        /**
         * 验证手机验证码
         */
        @Multipart
        @POST("../roadway100/phone.php?app=sms&act=checkCaptcha")
        Call<ResultModel<Verification>> phones2(@Part("login_token") String login_token,
                                                @Part("user_id") String user_id,
                                                @Part("phone") String phone,
                                                @Part("code") String code,
                                                @Header("Cookie") String session,
                                                @Part("app_system") String app_system,
                                                @Part("app_version") String app_version,
                                                @Part("app_phone_device") String app_phone_device

        );

        /**
         * 发送邮箱验证码
         */
        @Multipart
        @POST("phone.php?app=mail&act=mail")
        Call<ResultModel<Verification>> email(@Part("login_token") String login_token,
                                              @Part("user_id") String user_id,
                                              @Part("to") String to,
                                              @Part("subject") String subject,
                                              @Part("content") String content,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device

        );


        /**
         * 卡券列表
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=vouchers")
        Call<ResultModel<List<VouchersModel>>> vouchers(@Part("login_token") String login_token,
                                                        @Part("user_id") String user_id,
                                                        @Part("page") String page,
                                                        @Part("size") String size,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device,
                                                        @Part("screen") String screen,
                                                        @Part("validity") String validity

        );

        /**
         * Reads the PresonalCenterModel for the logged-in user with only the five common parts.
         */
        @Multipart
        @POST("phone.php?app=user&act=presonalCenter")
        Call<ResultModel<PresonalCenterModel>> presonalCenter(@Part("login_token") String login_token,
                                                              @Part("user_id") String user_id,
                                                              @Part("app_system") String app_system,
                                                              @Part("app_version") String app_version,
                                                              @Part("app_phone_device") String app_phone_device

        );


        /**
         * Confirms an order from a json string plus invoice fields, car_id and buyer_area, reading
         * a list of PutOrderDetails. json and invoice_json must already be serialized by the
         * caller, since they travel as plain text parts.
         */
        @Multipart
        @POST("phone.php?app=cart&act=orderConfirmation")
        Call<ResultModel<List<PutOrderDetails>>> putOrder(@Part("login_token") String login_token,
                                                          @Part("user_id") String user_id,
                                                          @Part("if_info") String if_info,
                                                          @Part("json") String json,
                                                          @Part("invoice_id") String invoice_id,
                                                          @Part("invoice_json") String invoice_json,
                                                          @Part("car_id") String car_id,
                                                          @Part("buyer_area") String buyer_area,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device

        );


        /**
         * Reads a shop's ServiceMethod by an int shop_id, which is always sent even when 0.
         */
        @Multipart
        @POST("phone.php?app=cart&act=serviceMethod")
        Call<ResultModel<ServiceMethod>> getserviceMethod(@Part("login_token") String login_token,
                                                          @Part("user_id") String user_id,
                                                          @Part("shop_id") int shop_id,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device

        );


        /**
         * Posts a json string and an id to the cart goodsMore action and reads a
         * List<Commoditylist>, an element type from the adapter package.
         */
        @Multipart
        @POST("phone.php?app=cart&act=goodsMore")
        Call<ResultModel<List<Commoditylist>>> getshoplistsd(@Part("login_token") String login_token,
                                                             @Part("user_id") String user_id,
                                                             @Part("json") String json,
                                                             @Part("id") String id,
                                                             @Part("app_system") String app_system,
                                                             @Part("app_version") String app_version,
                                                             @Part("app_phone_device") String app_phone_device

        );


        /**
         * 获取商家商品列表
         */
        @Multipart
        @POST("phone.php?app=goods&act=goodsListByShopId1")
        Call<ResultModel<List<Commodity>>> getListByShop(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("shopId") String shopId,
                @Part("keyword") String keyword,
                @Part("price") String price,
                @Part("salesVolume") String salesVolume,
                @Part("brand") String brand,
                @Part("attribute") String attribute,
                @Part("recommend") String recommend,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * Reads a ShopInfo by shopId from the goods ShopInfoByShopId action. getShopInfo, below
         * it, queries the shop module with an int id and a different model, so the two are not
         * interchangeable.
         */
        @Multipart
        @POST("phone.php?app=goods&act=ShopInfoByShopId")
        Call<ResultModel<ShopInfo>> getShop(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("shopId") String shopId,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * 商家信息
         */
        @Multipart
        @POST("phone.php?app=shop&act=shopInfo")
        Call<ResultModel<ShopInfoxq>> getShopInfo(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("id") int id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * 获取首页文章列表
         */
        @Multipart
        @POST("phone.php?app=article&act=index2")
        Call<ResultModel<Index2Model>> index2(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * 文章详情
         */
        @Multipart
        @POST("phone.php?app=article&act=info")
        Call<ResultModel<ArticleDetailsModel>> getArticleInfo(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("id") String id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * 点赞
         */
        @Multipart
        @POST("phone.php?app=article&act=thumbUp")
        Call<ResultModel<Object>> addarticlethumbUp(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("id") String id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * 取消点赞
         */
        @Multipart
        @POST("phone.php?app=article&act=thumbDn")
        Call<ResultModel<Object>> deletearticlethumbDn(@Part("login_token") String login_token,
                                                       @Part("user_id") String user_id,
                                                       @Part("id") String id,
                                                       @Part("app_system") String app_system,
                                                       @Part("app_version") String app_version,
                                                       @Part("app_phone_device") String app_phone_device

        );

        /**
         * Reads a HomeSignModel from the article whether1 action with only the five common parts.
         */
        @Multipart
        @POST("phone.php?app=article&act=whether1")
        Call<ResultModel<HomeSignModel>> whether(@Part("login_token") String login_token,
                                                 @Part("user_id") String user_id,
                                                 @Part("app_system") String app_system,
                                                 @Part("app_version") String app_version,
                                                 @Part("app_phone_device") String app_phone_device

        );


        /**
         * 添加购物车
         */
        @Multipart
        @POST("phone.php?app=cart&act=addCart")
        Call<ResultModel<Object>> addCart(
                @Part("login_token") String login_token,
                @Part("goods_id") String goods_id,
                @Part("promotion_id") String promotion_id,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * 提交购物车商品数量
         */
        @Multipart
        @POST("phone.php?app=cart&act=cartgoodsnum")
        Call<ResultModel<Object>> sendGoodsCount1(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("cart_id") int cart_id,
                @Part("num") int num,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * 提交购物车
         */
        @Multipart
        @POST("phone.php?app=cart&act=orderConfirm")
        Call<ResultModel<OrderResponsexd>> uploadOrder(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("json") String json,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * 分享文章
         */
        @Multipart
        @POST("phone.php?app=article&act=shareArticle&username")
        Call<ResultModel<Object>> article(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("article_id") String article_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * 签到
         */
        @Multipart
        @POST("phone.php?app=user&act=sign")
        Call<ResultModel<SignModel>> getsign(@Part("login_token") String login_token,
                                             @Part("user_id") String user_id,
                                             @Part("app_system") String app_system,
                                             @Part("app_version") String app_version,
                                             @Part("app_phone_device") String app_phone_device

        );

        /**
         * 补签
         */
        @Multipart
        @POST("phone.php?app=user&act=complementSign")
        Call<ResultModel<SignModel>> complementSign(@Part("login_token") String login_token,
                                                    @Part("user_id") String user_id,
                                                    @Part("sign_time") String sign_time,
                                                    @Part("app_system") String app_system,
                                                    @Part("app_version") String app_version,
                                                    @Part("app_phone_device") String app_phone_device

        );


        /**
         * 领取礼包
         */
        @Multipart
        @POST("phone.php?app=gift&act=apply")
        Call<ResultModel<ReceivespreeLi>> getReceivespreeLi(@Part("login_token") String login_token,
                                                            @Part("id") int id,
                                                            @Part("car_id") int car_id,
                                                            @Part("shop_id") int shop_id,
                                                            @Part("user_id") String user_id,
                                                            @Part("app_system") String app_system,
                                                            @Part("app_version") String app_version,
                                                            @Part("app_phone_device") String app_phone_device

        );


        /**
         * 礼包申请列表
         */
        @Multipart
        @POST("phone.php?app=user&act=giftApplyLists")
        Call<ResultModel<List<Receivepackage>>> giftapplyLists(@Part("login_token") String login_token,
                                                               @Part("user_id") String user_id,
                                                               @Part("status") int status,
                                                               @Part("licence") String licence,
                                                               @Part("phone") String phone,
                                                               @Part("time") String time,
                                                               @Part("page") int page,
                                                               @Part("app_system") String app_system,
                                                               @Part("app_version") String app_version,
                                                               @Part("app_phone_device") String app_phone_device

        );


        /**
         * Posts loginType, loginID and type to bindAndUnbind. One action serves both binding and
         * unbinding, and the type part picks between them on the server.
         */
        @Multipart
        @POST("phone.php?app=user&act=bindAndUnbind")
        Call<ResultModel<Object>> bindAndUnbind(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("loginType") String loginType,
                @Part("loginID") String loginID,
                @Part("type") String type,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * 获取地区列表
         */
        @Multipart
        @POST("phone.php?app=basePh&act=getAreas")
        Call<ResultModel<List<GetAreasModel>>> getAreas(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("keywords") String keywords,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * Posts an input value with a type to the user bindSubmit action. The payload is untyped,
         * so only the ResultModel wrapper is read.
         */
        @Multipart
        @POST("phone.php?app=user&act=bindSubmit")
        Call<ResultModel<Object>> bindSubmit(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("input") String input,
                @Part("type") String type,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * 绑定历史记录
         */
        @Multipart
        @POST("phone.php?app=user&act=bindQuery")
        Call<ResultModel<List<BindQueryModel>>> bindQuery(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("province") String province,
                @Part("city") String city,
                @Part("scan_id") String scan_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * 获取车辆列表
         */
        @Multipart
        @POST("phone.php?app=car&act=lists")
        Call<ResultModel<List<VehicleInformationModel>>> getBoundVehicle(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * Posts to the car edit action with only the five common parts, so no vehicle fields go in
         * this request.
         */
        @Multipart
        @POST("phone.php?app=car&act=edit")
        Call<ResultModel<Object>> getBoundVehicleEdit(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * 删除消息
         */
        @Multipart
        @POST("phone.php?app=message&act=delMessage")
        Call<ResultModel<Object>> delMessage(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("id") String id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * 保存个人信息
         */
        @Multipart
        @POST("phone.php?app=user&act=saveEdit")
        Call<ResultModel<Object>> putSaveEdit(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("nickname") String nickname,
                @Part("image_id") String image_id,
                @Part("sex") String sex,
                @Part("birth") String birth,
                @Part("email") String email,
                @Part("phone") String phone,
                @Part("code") String code,
                @Part("verify") String verify,
                @Part("email_code") String email_code,
                @Part("email_verify") String email_verify,
                @Part("one_level") String one_level,
                @Part("two_level") String two_level,
                @Part("three_level") String three_level,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * Reads the goods Relation action as a List<WorksMole>, the same element type stationList
         * and stationType return.
         */
        @Multipart
        @POST("phone.php?app=goods&act=Relation")
        Call<ResultModel<List<WorksMole>>> Relation(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * Reads a CallServiceModel. callService1 below has the same parts and the same action, so
         * both methods build identical requests.
         */
        @Multipart
        @POST("phone.php?app=userService&act=callService")
        Call<ResultModel<CallServiceModel>> callService(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * Identical request to callService: same act, same parts, same result type.
         */
        @Multipart
        @POST("phone.php?app=userService&act=callService")
        Call<ResultModel<CallServiceModel>> callService1(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * Applies for goods pickup. Unlike most methods, username comes first, before login_token,
         * so arguments must follow this order. The reply is a PickUpModel.
         */
        @Multipart
        @POST("phone.php?app=user&act=applyGoods")
        Call<ResultModel<PickUpModel>> putApplyGoods(
                @Part("username") String username,
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("num") String num,
                @Part("appointment") String appointment,
                @Part("order_id") String order_id,
                @Part("shipping_userId") String shipping_userId,
                @Part("station_id") String station_id,
                @Part("type_id") String type_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * Reads a CheckHuijiModel from the user checkHuiji action with only the five common parts.
         */
        @Multipart
        @POST("phone.php?app=user&act=checkHuiji")
        Call<ResultModel<CheckHuijiModel>> checkHuiji(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * 上传头像
         */
        @Multipart
        @POST("phone.php?app=user&act=upload")
        Call<ResultModel<Picparams>> putHeadImg(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part MultipartBody.Part file,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );


        /**
         * Chooses a station for a shop, type_id, appoint_type, date and time, reading an
         * XuanzheGwModle. date and time are plain text, so their format comes from the caller.
         */
        @Multipart
        @POST("phone.php?app=user&act=chooseStation")
        Call<ResultModel<XuanzheGwModle>> chooseStation(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("shop_id") String shop_id,
                @Part("type_id") String type_id,
                @Part("appoint_type") String appoint_type,
                @Part("date") String date,
                @Part("time") String time,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * Reads the user newMyNutrition action as a List<MyNutrition>. The Java name drops the
         * "new" prefix that the act carries.
         */
        @Multipart
        @POST("phone.php?app=user&act=newMyNutrition")
        Call<ResultModel<List<MyNutrition>>> myNutrition(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * 获取码详情
         */
        @Multipart
        @POST("phone.php?app=goods&act=codeDetail")
        Call<ResultModel<List<CodeDetail>>> codeDetail(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("qrcode_id") String qrcode_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * Confirms a gift by voucher_id and reads a GiftConfirmModel from the userGift giftConfirm
         * action.
         */
        @Multipart
        @POST("phone.php?app=userGift&act=giftConfirm")
        Call<ResultModel<GiftConfirmModel>> giftConfirm(@Part("login_token") String login_token,
                                                        @Part("user_id") String user_id,
                                                        @Part("voucher_id") String voucher_id,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device

        );


        /**
         * Saves an application with shop, contact, time, licence, car, station, voucher and
         * lube_type parts. Every field is a String, so a null one is left out of the body.
         */
        @Multipart
        @POST("phone.php?app=user&act=saveApply")
        Call<ResultModel<Object>> putSaveApply(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("shop_id") String shop_id,
                @Part("phone") String phone,
                @Part("name") String name,
                @Part("appointment_time") String appointment_time,
                @Part("licence") String licence,
                @Part("car_id") String car_id,
                @Part("type") String type,
                @Part("id") String id,
                @Part("station_id") String station_id,
                @Part("type_id") String type_id,
                @Part("voucher_id") String voucher_id,
                @Part("lube_type") String lube_type,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * 商家评论
         */
        @Multipart
        @POST("phone.php?app=goods&act=shopComList")
        Call<ResultModel<List<ShopComment>>> shopComList(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("result") String result,
                @Part("rate_pic") String rate_pic,
                @Part("page") String page,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * Reads review counts for the shop into ValumNumTagModel with only the five common parts.
         * It pairs with shopComList, which returns the review rows.
         */
        @Multipart
        @POST("phone.php?app=goods&act=shopComCount")
        Call<ResultModel<ValumNumTagModel>> shopComCount(@Part("login_token") String login_token,
                                                         @Part("user_id") String user_id,
                                                         @Part("app_system") String app_system,
                                                         @Part("app_version") String app_version,
                                                         @Part("app_phone_device") String app_phone_device

        );


        /**
         * Sends lat and lng to the userScanFun goAppointment action and reads a UserScanFunModel.
         */
        @Multipart
        @POST("phone.php?app=userScanFun&act=goAppointment")
        Call<ResultModel<UserScanFunModel>> userScanFun(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("lat") String lat,
                @Part("lng") String lng,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * 添加常用地址
         */
        @Multipart
        @POST("phone.php?app=userAddrs&act=addAddr")
        Call<ResultModel<Object>> addAddr(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
                , @Part("province") String province
                , @Part("city") String city
                , @Part("district") String district
                , @Part("addr") String addr
                , @Part("name") String name
                , @Part("tel") String tel
        );

        /**
         * 修改常用地址
         */
        @Multipart
        @POST("phone.php?app=userAddrs&act=editAddr")
        Call<ResultModel<Object>> editAddr(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
                , @Part("province") String province
                , @Part("city") String city
                , @Part("district") String district
                , @Part("addr") String addr
                , @Part("name") String name
                , @Part("tel") String tel
                , @Part("def_addr") String def_addr
                , @Part("id") String id
        );


        /**
         * 删除常用地址
         */
        @Multipart
        @POST("phone.php?app=userAddrs&act=deleteAddr")
        Call<ResultModel<Object>> deleteAddr(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device,
                @Part("id") String id
        );

        /**
         * 常用地址列表
         */
        @Multipart
        @POST("phone.php?app=userAddrs&act=addrList")
        Call<ResultModel<List<AddrListModel>>> addrList(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * 设置默认常用地址
         */
        @Multipart
        @POST("phone.php?app=userAddrs&act=setDefaultAddr")
        Call<ResultModel<Object>> setDefaultAddr(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device,
                @Part("id") String id
        );


        /**
         * 意见反馈
         */
        @Multipart
        @POST("phone.php?app=user&act=response")
        Call<ResultModel<Object>> response(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("response_type") String response_type,
                @Part("describle") String describle,
                @Part("mobile_type") String mobile_type,
                @Part("contacts") String contacts,
                @Part List<MultipartBody.Part> file,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * 留言板反馈详情
         */
        @Multipart
        @POST("phone.php?app=user&act=responseInfo")
        Call<ResultModel<SuggestionRetroactionModel>> responseInfo(@Part("login_token") String login_token,
                                                                   @Part("user_id") String user_id,
                                                                   @Part("id") String id,

                                                                   @Part("app_system") String app_system,
                                                                   @Part("app_version") String app_version,
                                                                   @Part("app_phone_device") String app_phone_device

        );

        /**
         * 留言板反馈记录
         */
        @Multipart
        @POST("phone.php?app=user&act=responseList")
        Call<ResultModel<List<SuggestionRecordModel>>> responseList(@Part("login_token") String login_token,
                                                                    @Part("user_id") String user_id,
                                                                    @Part("page") String page,

                                                                    @Part("app_system") String app_system,
                                                                    @Part("app_version") String app_version,
                                                                    @Part("app_phone_device") String app_phone_device

        );

        /**
         * 绑定银行卡
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=addBankCard")
        Call<ResultModel<Object>> addBankCard(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("bank_id") String bank_id,
                @Part("bank_type") String bank_type,
                @Part("true_name") String true_name,
                @Part("id_card") String id_card,
                @Part("mobile") String mobile,
                @Part("pay_password") String pay_password,
                @Part List<MultipartBody.Part> image,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * 退款申请
         */
        @Multipart
        @POST("phone.php?app=user&act=returnRefund")
        Call<ResultModel<RefundModel>> getReturnRefund(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("order_id") String order_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );

        /**
         * 退款申请确认
         */
        @Multipart
        @POST("phone.php?app=user&act=returnRefundConfirm")
        Call<ResultModel<Object>> returnRefundConfirm(
                @Part("login_token") String login_token,
                @Part("trade_id") String trade_id,
                @Part("shop_id") String shop_id,
                @Part("user_id") String user_id,
                @Part("status") String status,
                @Part("order_id") String order_id,
                @Part("reason") String reason,
                @Part List<MultipartBody.Part> picurl,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * Uploads vehicle data with both text fields (including driving_image and dash_board) and
         * raw picture parts in file. The text fields and the uploads are separate parts, so the
         * server receives both.
         */
        @Multipart
        @POST("phone.php?app=user&act=uploadMedical")
        Call<ResultModel<Object>> putUploadMedica(
                @Part("login_token") String login_token,
                @Part("id") String id,
                @Part("carid") String carid,
                @Part("user_id") String user_id,
                @Part("name") String name,
                @Part("model") String model,
                @Part("mileage") String mileage,
                @Part("driving_image") String driving_image,
                @Part("engine_mode") String engine_mode,
                @Part("licence") String licence,
                @Part("dash_board") String dash_board,
                @Part List<MultipartBody.Part> file,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );


        /**
         * Files a car complaint with contact, licence, reason, driving_image and carid text plus
         * optional picture parts. A null file list sends no pictures.
         */
        @Multipart
        @POST("phone.php?app=car&act=complain")
        Call<ResultModel<Object>> putComplain(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("name") String name,
                @Part("mobile") String mobile,
                @Part("licence") String licence,
                @Part("reason") String reason,
                @Part("driving_image") String driving_image,
                @Part("carid") String carid,
                @Part List<MultipartBody.Part> file,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );


        /**
         * Same shape as putComplain with an extra cardID part, sent to the car transfer action.
         */
        @Multipart
        @POST("phone.php?app=car&act=transfer")
        Call<ResultModel<Object>> puttransfer(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("name") String name,
                @Part("mobile") String mobile,
                @Part("licence") String licence,
                @Part("cardID") String cardID,
                @Part("reason") String reason,
                @Part("driving_image") String driving_image,
                @Part("carid") String carid,
                @Part List<MultipartBody.Part> file,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * 消息列表
         */
        @Multipart
        @POST("phone.php?app=message&act=messageList")
        Call<ResultModel<List<GetPackModle>>> getmessageList(@Part("login_token") String login_token,
                                                             @Part("user_id") String user_id,
                                                             @Part("page") int page,
                                                             @Part("form") int form,
                                                             @Part("source") String source,
                                                             @Part("app_system") String app_system,
                                                             @Part("app_version") String app_version,
                                                             @Part("app_phone_device") String app_phone_device

        );


        /**
         * 个人消息接口
         */
        @Multipart
        @POST("phone.php?app=message&act=socketList")
        Call<ResultModel<List<GetPackModle>>> getsocketList(@Part("login_token") String login_token,
                                                            @Part("user_id") String user_id,
                                                            @Part("page") int page,
                                                            @Part("account_id") String account_id,
                                                            @Part("app_system") String app_system,
                                                            @Part("app_version") String app_version,
                                                            @Part("app_phone_device") String app_phone_device

        );


        /**
         * 保存服务
         */
        @Multipart
        @POST("phone.php?app=goods&act=saveService")
        Call<ResultModel<Object>> editsaveService(
                @Part("login_token") String login_token,
                //当前登录用户id
                @Part("user_id") String user_id,
                @Part("id") String id,
                @Part("cat_id") String cat_id,
                @Part("shop_cat_id") String shop_cat_id,
                @Part("brand_id") String brand_id,
                @Part("title") String name,
                @Part("sn") String sn,
                @Part("brief") String brief,
                @Part("intro") String intro,
                @Part("sub_title") String sub_title,
                @Part("price") String price,
                @Part("cost_price") String cost_price,
                @Part("market_price") String market_price,
                @Part("weight") String weight,
                @Part("sort") String sort,  //排序
                @Part("is_discount") String is_discount,
                @Part("is_virtual") String is_virtual,
                @Part("is_sale") int is_sale,
                @Part("is_relation") int is_relation,
                @Part("stationtype_id") String stationtype_id,
                @Part("note") String note,
                @Part List<MultipartBody.Part> files,//图片列表
                @Part("image_arr") String image_arr,
                @Part("type") String type,
                @Part("attribute_id") int attribute_id,
                @Part("image_id") String image_id,
                @Part("recommend") int recommend,//推荐

                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Same action and text parts as editsaveService but with no files list, so this variant
         * uploads no new picture data. image_arr and image_id still go as text.
         */
        @Multipart
        @POST("phone.php?app=goods&act=saveService")
        Call<ResultModel<Object>> editsaveService1(
                @Part("login_token") String login_token,
                //当前登录用户id
                @Part("user_id") String user_id,
                @Part("id") String id,
                @Part("cat_id") String cat_id,
                @Part("shop_cat_id") String shop_cat_id,
                @Part("brand_id") String brand_id,
                @Part("title") String name,
                @Part("sn") String sn,
                @Part("brief") String brief,
                @Part("intro") String intro,
                @Part("sub_title") String sub_title,
                @Part("price") String price,
                @Part("cost_price") String cost_price,
                @Part("market_price") String market_price,
                @Part("weight") String weight,
                @Part("sort") String sort,  //排序
                @Part("is_discount") String is_discount,
                @Part("is_virtual") String is_virtual,
                @Part("is_sale") int is_sale,
                @Part("is_relation") int is_relation,
                @Part("stationtype_id") String stationtype_id,
                @Part("note") String note,
                @Part("image_arr") String image_arr,
                @Part("type") String type,
                @Part("attribute_id") int attribute_id,
                @Part("image_id") String image_id,
                @Part("recommend") int recommend,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Removes one station by id through the station drop action. drop, below, removes a
         * station type instead.
         */
        @Multipart
        @POST("phone.php?app=station&act=drop")
        Call<ResultModel<Object>> stationdrop(@Part("login_token") String login_token,
                                              @Part("user_id") String user_id,
                                              @Part("id") String id,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device

        );

        /**
         * Lists stations for an id as a List<WorksMole>, the same element type used by stationType
         * and Relation.
         */
        @Multipart
        @POST(" phone.php?app=station&act=lists")
        Call<ResultModel<List<WorksMole>>> stationList(@Part("login_token") String login_token,
                                                       @Part("user_id") String user_id,
                                                       @Part("id") String id,
                                                       @Part("app_system") String app_system,
                                                       @Part("app_version") String app_version,
                                                       @Part("app_phone_device") String app_phone_device

        );

        /**
         * Lists station types as a List<WorksMole>, with only the five common parts.
         */
        @Multipart
        @POST("phone.php?app=stationType&act=lists")
        Call<ResultModel<List<WorksMole>>> stationType(@Part("login_token") String login_token,
                                                       @Part("user_id") String user_id,
                                                       @Part("app_system") String app_system,
                                                       @Part("app_version") String app_version,
                                                       @Part("app_phone_device") String app_phone_device

        );

        /**
         * Removes a station type by id through the stationType drop action.
         */
        @Multipart
        @POST("phone.php?app=stationType&act=drop")
        Call<ResultModel<Object>> drop(@Part("login_token") String login_token,
                                       @Part("user_id") String user_id,
                                       @Part("id") String id,
                                       @Part("app_system") String app_system,
                                       @Part("app_version") String app_version,
                                       @Part("app_phone_device") String app_phone_device
        );

        /**
         * Saves a station type from name, description, work_time and id. A null id is left out of
         * the body entirely.
         */
        @Multipart
        @POST("phone.php?app=stationType&act=save")
        Call<ResultModel<Object>> saveType(@Part("login_token") String login_token,
                                           @Part("user_id") String user_id,
                                           @Part("name") String name,
                                           @Part("description") String description,
                                           @Part("work_time") String work_time,
                                           @Part("id") String id,
                                           @Part("app_system") String app_system,
                                           @Part("app_version") String app_version,
                                           @Part("app_phone_device") String app_phone_device

        );


        /**
         * Saves a station. The Java parameter named type is sent under the part name type_id, so
         * the wire name and the Java name differ.
         */
        @Multipart
        @POST("phone.php?app=station&act=save")
        Call<ResultModel<Object>> savestation(@Part("login_token") String login_token,
                                              @Part("user_id") String user_id,
                                              @Part("id") String id,
                                              @Part("name") String name,
                                              @Part("description") String description,
                                              @Part("sn") String sn,
                                              @Part("type_id") String type,
                                              @Part("app_system") String app_system,
                                              @Part("app_version") String app_version,
                                              @Part("app_phone_device") String app_phone_device

        );

        /**
         * Reads a FuwushangModle for a type_id, date and time from the station stationDetail
         * action.
         */
        @Multipart
        @POST("phone.php?app=station&act=stationDetail")
        Call<ResultModel<FuwushangModle>> stationDetail(@Part("login_token") String login_token,
                                                        @Part("user_id") String user_id,
                                                        @Part("type_id") String type_id,
                                                        @Part("date") String date,
                                                        @Part("time") String time,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device
        );


        /**
         * 保存银行卡
         */
        @Multipart
        @POST("phone.php?app=bank&act=saveBank")
        Call<ResultModel<Object>> saveBank(@Part("login_token") String login_token,
                                           @Part("user_id") String user_id,
                                           @Part("id") String id,
                                           @Part("name") String name,
                                           @Part("bank_id") String bank_id,
                                           @Part("bank_type") String bank_type,
                                           @Part("mobile") String mobile,
                                           @Part("app_system") String app_system,
                                           @Part("app_version") String app_version,
                                           @Part("app_phone_device") String app_phone_device

        );

        /**
         * Reads an MsgNumModel. The source part comes after the three common app parts, so it must
         * be passed last.
         */
        @Multipart
        @POST("phone.php?app=message&act=getUnreadMsgNum")
        Call<ResultModel<MsgNumModel>> getUnreadMsgNum(@Part("login_token") String login_token,
                                                       @Part("user_id") String user_id,
                                                       @Part("app_system") String app_system,
                                                       @Part("app_version") String app_version,
                                                       @Part("app_phone_device") String app_phone_device,
                                                       @Part("source") String source
        );

        /**
         * Reads filter options as a List<FiltrateListModel> for a shop_id and ticket_id from the
         * oil1 filtrateList action.
         */
        @Multipart
        @POST("phone.php?app=oil1&act=filtrateList")
        Call<ResultModel<List<FiltrateListModel>>> filtrateList(@Part("login_token") String login_token,
                                                                @Part("user_id") String user_id,
                                                                @Part("shop_id") String shop_id,
                                                                @Part("ticket_id") String ticket_id,
                                                                @Part("app_system") String app_system,
                                                                @Part("app_version") String app_version,
                                                                @Part("app_phone_device") String app_phone_device

        );


        /**
         * Reads hikeList on the oil module as a List<HikeOilList>, taking shop_id then car_id.
         * hikeList1 targets oil1, orders its keys car_id, ticket_id, shop_id and returns a single
         * HikeListModel, so positional arguments differ between the two.
         */
        @Multipart
        @POST("phone.php?app=oil&act=hikeList")
        Call<ResultModel<List<HikeOilList>>> hikeList(@Part("login_token") String login_token,
                                                      @Part("user_id") String user_id,
                                                      @Part("shop_id") String shop_id,
                                                      @Part("car_id") String car_id,
                                                      @Part("app_system") String app_system,
                                                      @Part("app_version") String app_version,
                                                      @Part("app_phone_device") String app_phone_device
        );

        /**
         * oil1 version of hikeList, returning one HikeListModel. Mind the parameter order: car_id,
         * ticket_id, then shop_id.
         */
        @Multipart
        @POST("phone.php?app=oil1&act=hikeList")
        Call<ResultModel<HikeListModel>> hikeList1(@Part("login_token") String login_token,
                                                   @Part("user_id") String user_id,
                                                   @Part("car_id") String car_id,
                                                   @Part("ticket_id") String ticket_id,
                                                   @Part("shop_id") String shop_id,
                                                   @Part("app_system") String app_system,
                                                   @Part("app_version") String app_version,
                                                   @Part("app_phone_device") String app_phone_device
        );


        /**
         * First of three declarations on oil1 particularFiltrate. It and particularFiltrate2 take
         * the same filter parts ending in state, but this one parses the payload as a
         * List<HikeOilList.HikeList>.
         */
        @Multipart
        @POST("phone.php?app=oil1&act=particularFiltrate")
        Call<ResultModel<List<HikeOilList.HikeList>>> particularFiltrate1(@Part("login_token") String login_token,
                                                                          @Part("user_id") String user_id,
                                                                          @Part("brand") String brand,
                                                                          @Part("shop_id") String shop_id,
                                                                          @Part("type") String type,
                                                                          @Part("viscosity") String viscosity,
                                                                          @Part("level") String level,
                                                                          @Part("capacity") String capacity,
                                                                          @Part("special") String special,
                                                                          @Part("state") String state,
                                                                          @Part("app_system") String app_system,
                                                                          @Part("app_version") String app_version,
                                                                          @Part("app_phone_device") String app_phone_device
        );


        /**
         * Same request as particularFiltrate1, parsed as a List<HikeListModel.OilList> so the
         * result matches the HikeListModel screens.
         */
        @Multipart
        @POST("phone.php?app=oil1&act=particularFiltrate")
        Call<ResultModel<List<HikeListModel.OilList>>> particularFiltrate2(@Part("login_token") String login_token,
                                                                           @Part("user_id") String user_id,
                                                                           @Part("brand") String brand,
                                                                           @Part("shop_id") String shop_id,
                                                                           @Part("type") String type,
                                                                           @Part("viscosity") String viscosity,
                                                                           @Part("level") String level,
                                                                           @Part("capacity") String capacity,
                                                                           @Part("special") String special,
                                                                           @Part("state") String state,
                                                                           @Part("app_system") String app_system,
                                                                           @Part("app_version") String app_version,
                                                                           @Part("app_phone_device") String app_phone_device
        );

        /**
         * Third particularFiltrate variant. It sends ticket_id in place of state and parses one
         * ParticularFiltrateModel object instead of a list.
         */
        @Multipart
        @POST("phone.php?app=oil1&act=particularFiltrate")
        Call<ResultModel<ParticularFiltrateModel>> particularFiltrate(@Part("login_token") String login_token,
                                                                      @Part("user_id") String user_id,
                                                                      @Part("brand") String brand,
                                                                      @Part("shop_id") String shop_id,
                                                                      @Part("type") String type,
                                                                      @Part("viscosity") String viscosity,
                                                                      @Part("level") String level,
                                                                      @Part("capacity") String capacity,
                                                                      @Part("special") String special,
                                                                      @Part("ticket_id") String ticket_id,
                                                                      @Part("app_system") String app_system,
                                                                      @Part("app_version") String app_version,
                                                                      @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads a SellingOutInitModel for a type and id from the xiaoShouChuKu init action.
         */
        @Multipart
        @POST("phone.php?app=xiaoShouChuKu&act=init")
        Call<ResultModel<SellingOutInitModel>> init(@Part("login_token") String login_token,
                                                    @Part("user_id") String user_id,
                                                    @Part("type") String type,
                                                    @Part("id") String id,
                                                    @Part("app_system") String app_system,
                                                    @Part("app_version") String app_version,
                                                    @Part("app_phone_device") String app_phone_device

        );


        /**
         * Reads a FuwulistModle for one service id from the goods editService action. Writes go
         * through the saveService methods.
         */
        @Multipart
        @POST("phone.php?app=goods&act=editService")
        Call<ResultModel<FuwulistModle>> editService(@Part("login_token") String login_token,
                                                     @Part("user_id") String user_id,
                                                     @Part("id") String id,
                                                     @Part("app_system") String app_system,
                                                     @Part("app_version") String app_version,
                                                     @Part("app_phone_device") String app_phone_device

        );


        /**
         * 按关键字搜索服务商
         */
        @Multipart
        @POST("phone.php?app=user&act=searchShop")
        Call<ResultModel<List<ServiceProviderModel>>> searchShop(@Part("login_token") String login_token,
                                                                 @Part("user_id") String user_id,
                                                                 @Part("keyword") String keyword,
                                                                 @Part("lat") String lat,
                                                                 @Part("lng") String lng,
                                                                 @Part("app_system") String app_system,
                                                                 @Part("app_version") String app_version,
                                                                 @Part("app_phone_device") String app_phone_device
        );

        /**
         * 获取附近服务商列表
         */
        @Multipart
        @POST("phone.php?app=user&act=nearbyShopLists")
        Call<ResultModel<List<ServiceProviderModel>>> shopLists11(@Part("login_token") String login_token,
                                                                  @Part("user_id") String user_id,
                                                                  @Part("lat") String lat,
                                                                  @Part("lng") String lng,
                                                                  @Part("distance") String distance,
                                                                  @Part("checkSwitch") String checkSwitch,
                                                                  @Part("order") String order,
                                                                  @Part("area") String area,
                                                                  @Part("app_system") String app_system,
                                                                  @Part("app_version") String app_version,
                                                                  @Part("app_phone_device") String app_phone_device,
                                                                  @Part("have_machine") String have_machine

        );


        /**
         * 升级车辆
         */
        @Multipart
        @POST("phone.php?app=car&act=updCar")
        Call<ResultModel<CarIdModel>> updCar(@Part("login_token") String login_token,
                                             @Part("user_id") String user_id,
                                             @Part("car_id") String car_id,
                                             @Part("app_system") String app_system,
                                             @Part("app_version") String app_version,
                                             @Part("app_phone_device") String app_phone_device

        );


        /**
         * 是否通过审核
         *
         * @param car_user_id     绑定汽车关联表id
         * @param type            1通过2 拒绝
         * @param status          1解绑覆盖2绑定覆盖
         */
        @Multipart
        @POST("phone.php?app=car&act=agree")
        Call<ResultModel<Object>> agree(@Part("login_token") String login_token,
                                        @Part("user_id") String user_id,
                                        @Part("car_user_id") String car_user_id,
                                        @Part("type") String type,
                                        @Part("status") String status,
                                        @Part("app_system") String app_system,
                                        @Part("app_version") String app_version,
                                        @Part("app_phone_device") String app_phone_device

        );


        /**
         * 添加车辆
         */
        @Multipart
        @POST("phone.php?app=car&act=addcar")
        Call<ResultModel<CarIdModel>> addcar(@Part("login_token") String login_token,
                                             @Part("user_id") String user_id,
                                             @Part("licence") String licence,
                                             @Part("caruser_name") String caruser_name,
                                             @Part("phone") String phone,
                                             @Part("app_system") String app_system,
                                             @Part("app_version") String app_version,
                                             @Part("app_phone_device") String app_phone_device

        );


        /**
         * Sends a licence to the car checkCar action and reads a CarIdModel, the same type addcar
         * and updCar return.
         */
        @Multipart
        @POST("phone.php?app=car&act=checkCar")
        Call<ResultModel<CarIdModel>> putcheckCar(@Part("login_token") String login_token,
                                                  @Part("user_id") String user_id,
                                                  @Part("licence") String licence,
                                                  @Part("app_system") String app_system,
                                                  @Part("app_version") String app_version,
                                                  @Part("app_phone_device") String app_phone_device

        );

        /**
         * 设置默认车辆
         */
        @Multipart
        @POST("phone.php?app=car&act=setDefault")
        Call<ResultModel<Object>> setDefault(@Part("login_token") String login_token,
                                             @Part("user_id") String user_id,
                                             @Part("id") String id,
                                             @Part("app_system") String app_system,
                                             @Part("app_version") String app_version,
                                             @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads the user carPoint action as a List<VehicleIntegralModel>. getjfmx reads the
         * per-car detail using an int car_id.
         */
        @Multipart
        @POST("phone.php?app=user&act=carPoint")
        Call<ResultModel<List<VehicleIntegralModel>>> puttcejf(@Part("login_token") String login_token,
                                                               @Part("user_id") String user_id,
                                                               @Part("app_system") String app_system,
                                                               @Part("app_version") String app_version,
                                                               @Part("app_phone_device") String app_phone_device

        );


        /**
         * Adds to or removes from the cart using goods_id, shop_id and the is_add and is_del
         * flags, all sent as text. The payload is a List<Object> with no model bound.
         */
        @Multipart
        @POST("phone.php?app=cart&act=addReduceCart")
        Call<ResultModel<List<Object>>> getaddReduceCart(@Part("login_token") String login_token,
                                                         @Part("user_id") String user_id,
                                                         @Part("goods_id") String goods_id,
                                                         @Part("shop_id") String shop_id,
                                                         @Part("is_add") String is_add,
                                                         @Part("is_del ") String is_del,
                                                         @Part("app_system") String app_system,
                                                         @Part("app_version") String app_version,
                                                         @Part("app_phone_device") String app_phone_device

        );


        /**
         * Reads the cart cartList action as a List<CartModel> with only the five common parts.
         */
        @Multipart
        @POST("phone.php?app=cart&act=cartList")
        Call<ResultModel<List<CartModel>>> cartList(@Part("login_token") String login_token,
                                                    @Part("user_id") String user_id,
                                                    @Part("app_system") String app_system,
                                                    @Part("app_version") String app_version,
                                                    @Part("app_phone_device") String app_phone_device

        );

        /**
         * Deletes cart entries described by a goodsJson string. goodsJson is the last parameter,
         * after the common app parts.
         */
        @Multipart
        @POST("phone.php?app=cart&act=cartDel")
        Call<ResultModel<List<Object>>> cartDel(@Part("login_token") String login_token,
                                                @Part("user_id") String user_id,
                                                @Part("app_system") String app_system,
                                                @Part("app_version") String app_version,
                                                @Part("app_phone_device") String app_phone_device,
                                                @Part("goodsJson") String goodsJson
        );


        /**
         * Updates cart status from an upd string, which is passed last, after the common app
         * parts.
         */
        @Multipart
        @POST("phone.php?app=cart&act=updateCartStatus")
        Call<ResultModel<List<Object>>> updateCartStatus(@Part("login_token") String login_token,
                                                         @Part("user_id") String user_id,
                                                         @Part("app_system") String app_system,
                                                         @Part("app_version") String app_version,
                                                         @Part("app_phone_device") String app_phone_device,
                                                         @Part("upd") String upd
        );

        /**
         * Calls shoppingCartDel with only the five common parts, so no item identifiers are sent.
         */
        @Multipart
        @POST("phone.php?app=cart&act=shoppingCartDel")
        Call<ResultModel<Object>> shoppingCartDel(@Part("login_token") String login_token,
                                                  @Part("user_id") String user_id,
                                                  @Part("app_system") String app_system,
                                                  @Part("app_version") String app_version,
                                                  @Part("app_phone_device") String app_phone_device

        );

        /**
         * Acts on one cart entry via goods_id, type and cart_id and reads a ShoppingCartModel.
         */
        @Multipart
        @POST("phone.php?app=cart&act=shoppingCart")
        Call<ResultModel<ShoppingCartModel>> shoppingCart(@Part("login_token") String login_token,
                                                          @Part("user_id") String user_id,
                                                          @Part("goods_id") String goods_id,
                                                          @Part("type") String type,
                                                          @Part("cart_id") String cart_id,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads shoppingCartList into ShoppingCartDelModel, one object rather than a list.
         */
        @Multipart
        @POST("phone.php?app=cart&act=shoppingCartList")
        Call<ResultModel<ShoppingCartDelModel>> shoppingCartList(@Part("login_token") String login_token,
                                                                 @Part("user_id") String user_id,
                                                                 @Part("app_system") String app_system,
                                                                 @Part("app_version") String app_version,
                                                                 @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads pictures for one exam_id as a List<CartImages>.
         */
        @Multipart
        @POST("phone.php?app=examination&act=userCarExamPic")
        Call<ResultModel<List<CartImages>>> userCarExamPic(@Part("login_token") String login_token,
                                                           @Part("user_id") String user_id,
                                                           @Part("exam_id") String exam_id,
                                                           @Part("app_system") String app_system,
                                                           @Part("app_version") String app_version,
                                                           @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads the cart carinvoice action into QualificationCertificationSearchModel with only
         * the five common parts.
         */
        @Multipart
        @POST("phone.php?app=cart&act=carinvoice")
        Call<ResultModel<QualificationCertificationSearchModel>> carinvoice(@Part("login_token") String login_token,
                                                                            @Part("user_id") String user_id,
                                                                            @Part("app_system") String app_system,
                                                                            @Part("app_version") String app_version,
                                                                            @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads HuijiInfoModel with only the five common parts. The shorter saveEditHuiji overload
         * returns the same model after saving.
         */
        @Multipart
        @POST("phone.php?app=user&act=huijiInfo")
        Call<ResultModel<HuijiInfoModel>> huijiInfo(@Part("login_token") String login_token,
                                                    @Part("user_id") String user_id,
                                                    @Part("app_system") String app_system,
                                                    @Part("app_version") String app_version,
                                                    @Part("app_phone_device") String app_phone_device
        );

        /**
         * Pages through check lists. states and page are ints and therefore always sent, while
         * licence, phone and time are dropped when null, so a search that leaves them out becomes
         * an unfiltered listing.
         */
        @Multipart
        @POST("phone.php?app=user&act=checkLists")
        Call<ResultModel<List<Veceivepackage>>> getcheckLists(@Part("login_token") String login_token,
                                                              @Part("user_id") String user_id,
                                                              @Part("states") int states,
                                                              @Part("licence") String licence,
                                                              @Part("phone") String phone,
                                                              @Part("time") String time,
                                                              @Part("page") int page,
                                                              @Part("app_system") String app_system,
                                                              @Part("app_version") String app_version,
                                                              @Part("app_phone_device") String app_phone_device
        );


        /**
         * Sends a scanned code to the new_scan_code action and reads a
         * Productdimensionalcoderesults. scan_codedeter takes the same code and returns
         * ScanCodedeter.
         */
        @Multipart
        @POST("phone.php?app=userScanFun&act=new_scan_code")
        Call<ResultModel<Productdimensionalcoderesults>> scan_code(@Part("login_token") String login_token,
                                                                   @Part("user_id") String user_id,
                                                                   @Part("code") String code,
                                                                   @Part("app_system") String app_system,
                                                                   @Part("app_version") String app_version,
                                                                   @Part("app_phone_device") String app_phone_device
        );


        /**
         * Sends the same code part as scan_code to scan_codedeter and reads a ScanCodedeter.
         */
        @Multipart
        @POST("phone.php?app=userScanFun&act=scan_codedeter")
        Call<ResultModel<ScanCodedeter>> scan_codedeter(@Part("login_token") String login_token,
                                                        @Part("user_id") String user_id,
                                                        @Part("code") String code,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads reviews for a promotion_id with the result, rate_pic and msg filters as a
         * List<PromcomList>. Unlike getcomList, it sends no page part.
         */
        @Multipart
        @POST("phone.php?app=goods&act=promcomList")
        Call<ResultModel<List<PromcomList>>> promcomList(@Part("login_token") String login_token,
                                                         @Part("user_id") String user_id,
                                                         @Part("promotion_id") String promotion_id,
                                                         @Part("result") String result,
                                                         @Part("rate_pic") String rate_pic,
                                                         @Part("msg") String msg,
                                                         @Part("app_system") String app_system,
                                                         @Part("app_version") String app_version,
                                                         @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads an OilGoodsDetailsModel for a shop_id and good_id from the oil1 good action.
         */
        @Multipart
        @POST("phone.php?app=oil1&act=good")
        Call<ResultModel<OilGoodsDetailsModel>> good(@Part("login_token") String login_token,
                                                     @Part("user_id")String user_id,
                                                     @Part("shop_id") String shop_id,
                                                     @Part("good_id")String good_id,
                                                     @Part("app_system") String app_system,
                                                     @Part("app_version") String app_version,
                                                     @Part("app_phone_device") String app_phone_device
        );

        /**
         * Confirms a pickup for a voucher_id, shop_id and buyer_area, reading a
         * PickupConfirmModel.
         */
        @Multipart
        @POST("phone.php?app=apply&act=pickupConfirm")
        Call<ResultModel<PickupConfirmModel>> pickupConfirm(@Part("login_token") String login_token,
                                                            @Part("user_id")String user_id,
                                                            @Part("voucher_id")String voucher_id,
                                                            @Part("shop_id") String shop_id,
                                                            @Part("buyer_area") String buyer_area,
                                                            @Part("app_system") String app_system,
                                                            @Part("app_version") String app_version,
                                                            @Part("app_phone_device") String app_phone_device
        );

        /**
         * Marks a message as read through the editMessage action and reads back a NoReadMsgNum.
         */
        @Multipart
        @POST("phone.php?app=message&act=editMessage")
        Call<ResultModel<NoReadMsgNum>> readMessage(@Part("login_token") String login_token,
                                                    @Part("user_id") String user_id,
                                                    @Part("id") String id,
                                                    @Part("app_system") String app_system,
                                                    @Part("app_version") String app_version,
                                                    @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads a GWmodle for one station id from the station info action.
         */
        @Multipart
        @POST("phone.php?app=station&act=info")
        Call<ResultModel<GWmodle>> gwinfo(@Part("login_token") String login_token,
                                          @Part("user_id")String user_id,
                                          @Part("id")String id,
                                          @Part("app_system") String app_system,
                                          @Part("app_version") String app_version,
                                          @Part("app_phone_device") String app_phone_device

        );
        /**
         * Reads a Detail for an int id and int status; both are always sent because they are
         * primitives.
         */
        @Multipart
        @POST("phone.php?app=station&act=detail")
        Call<ResultModel<Detail>> detail(@Part("login_token") String login_token,
                                         @Part("user_id")String user_id,
                                         @Part("id")int id,
                                         @Part("status")int status,
                                         @Part("app_system") String app_system,
                                         @Part("app_version") String app_version,
                                         @Part("app_phone_device") String app_phone_device

        );

        /**
         * Pays through the userGift doPay action. car_id comes before user_id in the parameter
         * order, so positional arguments must follow it. The reply is a DoPayModel.
         */
        @Multipart
        @POST("phone.php?app=userGift&act=doPay")
        Call<ResultModel<DoPayModel>> doPay(@Part("login_token") String login_token,
                                            @Part("car_id")String car_id,
                                            @Part("type")String type,
                                            @Part("coupon_id")String coupon_id,
                                            @Part("user_id")String user_id,
                                            @Part("app_system") String app_system,
                                            @Part("app_version") String app_version,
                                            @Part("app_phone_device") String app_phone_device

        );

        /**
         * Posts id, tag, date and time to the station operate action with an untyped payload.
         */
        @Multipart
        @POST("phone.php?app=station&act=operate")
        Call<ResultModel<Object>> operate(@Part("login_token") String login_token,
                                          @Part("user_id")String user_id,
                                          @Part("id")String id,
                                          @Part("tag")String tag,
                                          @Part("date")String date,
                                          @Part("time")String time,
                                          @Part("app_system") String app_system,
                                          @Part("app_version") String app_version,
                                          @Part("app_phone_device") String app_phone_device

        );



        /**
         * Reads a CrInfo for one car_id from the user carInfo action.
         */
        @Multipart
        @POST("phone.php?app=user&act=carInfo")
        Call<ResultModel<CrInfo>> carInfo(@Part("login_token") String login_token,
                                          @Part("user_id")String user_id,
                                          @Part("car_id")String car_id,
                                          @Part("app_system") String app_system,
                                          @Part("app_version") String app_version,
                                          @Part("app_phone_device") String app_phone_device

        );

        /**
         * Reports a share with a share_type through the activity shareActivity action.
         */
        @Multipart
        @POST("phone.php?app=activity&act=shareActivity")
        Call<ResultModel<Object>> shareActivity(@Part("login_token") String login_token,
                                                @Part("user_id") String user_id,
                                                @Part("share_type") String share_type,
                                                @Part("app_system") String app_system,
                                                @Part("app_version") String app_version,
                                                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads a DrivingInfo for one car_id from the car info action.
         */
        @Multipart
        @POST("phone.php?app=car&act=info")
        Call<ResultModel<DrivingInfo>> getPhysicalLists(@Part("login_token") String login_token,
                                                        @Part("user_id")String user_id,
                                                        @Part("car_id")String car_id,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads ExaminationDetails for one id from the examination info action.
         */
        @Multipart
        @POST("phone.php?app=examination&act=info")
        Call<ResultModel<ExaminationDetails>> getPhysicalInfo(@Part("login_token") String login_token,
                                                              @Part("user_id") String user_id,
                                                              @Part("id") String id,
                                                              @Part("app_system") String app_system,
                                                              @Part("app_version") String app_version,
                                                              @Part("app_phone_device") String app_phone_device
        );

        /**
         * Short overload for creatOrderV2 with twelve parameters. The longer overload below posts
         * to the same action with set_meal, shop, address and discount parts as well; Java picks
         * between them by argument count. With this one, those extra parts are simply absent from
         * the body.
         */
        @Multipart
        @POST("phone.php?app=cart&act=creatOrderV2")
        Call<ResultModel<CreatOrderModel>> creatOrder(@Part("login_token") String login_token,
                                                      @Part("user_id")String user_id,
                                                      @Part("car_id")String car_id,
                                                      @Part("goods_id")String goods_id,
                                                      @Part("moneyVoucher")String moneyVoucher,
                                                      @Part("tradesn")String tradesn,
                                                      @Part("payment")String payment,
                                                      @Part("qy_voucher_id")String qy_voucher_id,
                                                      @Part("voucher_id") String voucher_id,
                                                      @Part("app_system") String app_system,
                                                      @Part("app_version") String app_version,
                                                      @Part("app_phone_device") String app_phone_device
        );
        /**
         * 下订单
         */
        @Multipart
        @POST("phone.php?app=cart&act=creatOrderV2")
        Call<ResultModel<CreatOrderModel>> creatOrder(@Part("login_token") String login_token,
                                                      @Part("user_id")String user_id,
                                                      @Part("set_meal")String set_meal,
                                                      @Part("suk_source_id")String suk_source_id,
                                                      @Part("tc_phone")String tc_phone,
                                                      @Part("shop_id")String shop_id,
                                                      @Part("QRjiagou_num") String QRjiagou_num,
                                                      @Part("car_id")String car_id,
                                                      @Part("goods_id")String goods_id,
                                                      @Part("moneyVoucher")String moneyVoucher,
                                                      @Part("tradesn")String tradesn,
                                                      @Part("payment")String payment,
                                                      @Part("voucher_id")String voucher_id,
                                                      @Part("app_system") String app_system,
                                                      @Part("app_version") String app_version,
                                                      @Part("app_phone_device") String app_phone_device,
                                                      @Part("addr_id") String addr_id,
                                                      @Part("is_zipei") String is_zipei,
                                                      @Part("zheKouString") String zheKouString,
                                                      @Part("manJianString") String manJianString,
                                                      @Part("oil_type") String oil_type,
                                                      @Part("qy_type") String qy_type,
                                                      @Part("qy_voucher_id") String qy_voucher_id,
                                                      @Part("duiHuanQuanId") String duiHuanQuanId
        );

        /**
         * Books an exam by voucher_id and car_id. carExamAppointment1 posts to the same action
         * with shop_id in place of car_id.
         */
        @Multipart
        @POST("phone.php?app=examination&act=carExamAppointment")
        Call<ResultModel<Object>> carExamAppointment(@Part("login_token") String login_token,
                                                     @Part("user_id")String user_id,
                                                     @Part("voucher_id")String voucher_id,
                                                     @Part("car_id") String car_id,
                                                     @Part("app_system") String app_system,
                                                     @Part("app_version") String app_version,
                                                     @Part("app_phone_device") String app_phone_device
        );

        /**
         * Same action as carExamAppointment, keyed by shop_id instead of car_id.
         */
        @Multipart
        @POST("phone.php?app=examination&act=carExamAppointment")
        Call<ResultModel<Object>> carExamAppointment1(@Part("login_token") String login_token,
                                                      @Part("user_id")String user_id,
                                                      @Part("voucher_id")String voucher_id,
                                                      @Part("shop_id") String shop_id,
                                                      @Part("app_system") String app_system,
                                                      @Part("app_version") String app_version,
                                                      @Part("app_phone_device") String app_phone_device
        );

        /**
         * Pages through coupons filtered by type, couponStatus and the shopIdString, goodsIdString
         * and categoryIdString lists. Those lists travel as single text parts, so the caller
         * builds the joined strings.
         */
        @Multipart
        @POST("phone.php?app=coupon&act=couponList")
        Call<ResultModel<List<Coupon>>> couponList(@Part("login_token") String login_token,
                                                   @Part("user_id")String user_id,
                                                   @Part("page")String page,
                                                   @Part("type")String type,
                                                   @Part("shopIdString")String shopIdString,
                                                   @Part("couponStatus")String couponStatus,
                                                   @Part("goodsIdString")String goodsIdString,
                                                   @Part("categoryIdString")String categoryIdString,
                                                   @Part("app_system") String app_system,
                                                   @Part("app_version") String app_version,
                                                   @Part("app_phone_device") String app_phone_device

        );


        /**
         * Reads the sign-in record into SignListModel with only the five common parts.
         */
        @Multipart
        @POST("phone.php?app=user&act=mySign")
        Call<ResultModel<SignListModel>> getmySign(@Part("login_token") String login_token,
                                                   @Part("user_id")String user_id,
                                                   @Part("app_system") String app_system,
                                                   @Part("app_version") String app_version,
                                                   @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads a GyszRecruitModel from the userAuthen gyszRecruit action with only the five
         * common parts.
         */
        @Multipart
        @POST("phone.php?app=userAuthen&act=gyszRecruit")
        Call<ResultModel<GyszRecruitModel>> gyszRecruit(@Part("login_token") String login_token,
                                                        @Part("user_id")String user_id,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device
        );

        /**
         * Changes a password. type is an int and is always sent, even when 0, and newpassword is
         * sent exactly as given.
         */
        @Multipart
        @POST("phone.php?app=user&act=modifyPassword")
        Call<ResultModel<Object>> modifyPassword(@Part("login_token") String login_token,
                                                 @Part("user_id")String user_id,
                                                 @Part("type")int type,
                                                 @Part("newpassword")String newpassword,
                                                 @Part("app_system") String app_system,
                                                 @Part("app_version") String app_version,
                                                 @Part("app_phone_device") String app_phone_device
        );



        /**
         * Reads EditUserInfoModel for the user. putSaveEdit writes the edited fields back.
         */
        @Multipart
        @POST("phone.php?app=user&act=personalInfo")
        Call<ResultModel<EditUserInfoModel>> personalInfo(@Part("login_token") String login_token,
                                                          @Part("user_id")String user_id,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads one message by id into MessageInfoModel. A second method with the same name,
         * below, posts to a payment action; Java tells them apart by argument count, six against
         * seven.
         */
        @Multipart
        @POST("phone.php?app=message&act=messageInfo")
        Call<ResultModel<MessageInfoModel>> messageInfo(@Part("login_token") String login_token,
                                                        @Part("user_id")String user_id,
                                                        @Part("id")String id,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads per-car point detail. car_id is an int here, while most car_id parts elsewhere are
         * Strings, so callers must parse it first.
         */
        @Multipart
        @POST("phone.php?app=user&act=carPointDetail")
        Call<ResultModel<VehicleIntegralMode2>> getjfmx(@Part("login_token") String login_token,
                                                        @Part("user_id") String user_id,
                                                        @Part("car_id") int car_id,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device
        );

        /**
         * Same Java name as the message-detail call but posts tradesn and pay_ment to the payment
         * funcountme action and reads a PaymentMessageInfoModel.
         */
        @Multipart
        @POST("phone.php?app=payment&act=funcountme")
        Call<ResultModel<PaymentMessageInfoModel>> messageInfo(@Part("login_token") String login_token,
                                                               @Part("user_id")String user_id,
                                                               @Part("tradesn")String tradesn,
                                                               @Part("pay_ment")String pay_ment,
                                                               @Part("app_system") String app_system,
                                                               @Part("app_version") String app_version,
                                                               @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads the user mypick_appointment action as a List<MypickAppointment>. getYuyue reads
         * pick_appointment with filters instead.
         */
        @Multipart
        @POST("phone.php?app=user&act=mypick_appointment")
        Call<ResultModel<List<MypickAppointment>>> getSubscribe(@Part("login_token") String login_token,
                                                                @Part("user_id")String user_id,
                                                                @Part("app_system") String app_system,
                                                                @Part("app_version") String app_version,
                                                                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Confirms an appointment for a shop_id and reads a ConfirmAppointmentModel.
         */
        @Multipart
        @POST("phone.php?app=userScanFun&act=confirmAppointment")
        Call<ResultModel<ConfirmAppointmentModel>> confirmAppointment(@Part("login_token") String login_token,
                                                                      @Part("user_id")String user_id,
                                                                      @Part("shop_id")String shop_id,
                                                                      @Part("app_system") String app_system,
                                                                      @Part("app_version") String app_version,
                                                                      @Part("app_phone_device") String app_phone_device
        );

        /**
         * Posts out_trade_no, total_amount and pay_ment to the payment blhPayV2 action with an
         * untyped payload.
         */
        @Multipart
        @POST("phone.php?app=payment&act=blhPayV2")
        Call<ResultModel<Object>> remittance(@Part("login_token") String login_token,
                                             @Part("user_id") String user_id,
                                             @Part("out_trade_no") String out_trade_no,
                                             @Part("total_amount") String total_amount,
                                             @Part("pay_ment") String pay_ment,
                                             @Part("app_system") String app_system,
                                             @Part("app_version") String app_version,
                                             @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads order-confirmation data from suk_source_id, goods_id, tradesn, voucher_id, shop_id
         * and QRCodeGoods_id into OrderConfirmNewModel.
         */
        @Multipart
        @POST("phone.php?app=cart&act=orderConfirmNewV2")
        Call<ResultModel<OrderConfirmNewModel>> orderConfirmNewV2(@Part("login_token") String login_token,
                                                                  @Part("user_id") String user_id,
                                                                  @Part("suk_source_id") String suk_source_id,
                                                                  @Part("goods_id") String goods_id,
                                                                  @Part("tradesn") String tradesn,
                                                                  @Part("voucher_id") String voucher_id,
                                                                  @Part("shop_id") String shop_id,
                                                                  @Part("QRCodeGoods_id") String QRCodeGoods_id,
                                                                  @Part("app_system") String app_system,
                                                                  @Part("app_version") String app_version,
                                                                  @Part("app_phone_device") String app_phone_device
        );


        /**
         * Pays for an oil order. The zheKouString, manJianString and duiHuanQuanId parts come
         * after the common app parts, and car_id comes before user_id, so arguments must follow
         * this exact order.
         */
        @Multipart
        @POST("phone.php?app=oil1&act=doPay")
        Call<ResultModel<NewOilDoPayModel>> oilDoPay(@Part("login_token") String login_token,
                                                     @Part("car_id") String car_id,
                                                     @Part("type") String type,
                                                     @Part("json") String json,
                                                     @Part("amount") String amount,
                                                     @Part("ticket_id") String ticket_id,
                                                     @Part("user_id") String user_id,
                                                     @Part("hongbao_id") String hongbao_id,
                                                     @Part("app_system") String app_system,
                                                     @Part("app_version") String app_version,
                                                     @Part("app_phone_device") String app_phone_device,
                                                     @Part("zheKouString") String zheKouString,
                                                     @Part("manJianString") String manJianString,
                                                     @Part("duiHuanQuanId") String duiHuanQuanId
        );


        /**
         * Short saveEditHuiji overload with twelve parameters that returns the refreshed
         * HuijiInfoModel. The 27-parameter overload below posts to the same action but has an
         * untyped payload.
         */
        @Multipart
        @POST("phone.php?app=user&act=saveEditHuiji")
        Call<ResultModel<HuijiInfoModel>> saveEditHuiji(@Part("login_token") String login_token,
                                                        @Part("user_id") String user_id,
                                                        @Part("id") String id,
                                                        @Part("addr") String addr,
                                                        @Part("mobile") String mobile,
                                                        @Part("is_send") String is_send,
                                                        @Part("one_level") String one_level,
                                                        @Part("two_level") String two_level,
                                                        @Part("three_level") String three_level,
                                                        @Part("app_system") String app_system,
                                                        @Part("app_version") String app_version,
                                                        @Part("app_phone_device") String app_phone_device
        );

        /**
         * Long saveEditHuiji overload that sends the full profile, identity, licence and bank
         * fields. Null fields are left out, so only the fields the caller fills in reach the
         * server.
         */
        @Multipart
        @POST("phone.php?app=user&act=saveEditHuiji")
        Call<ResultModel<Object>> saveEditHuiji(@Part("login_token") String login_token,
                                                @Part("user_id") String user_id,
                                                @Part("id") String id,
                                                @Part("head_img") String head_img,
                                                @Part("truename") String truename,
                                                @Part("sex") String sex,
                                                @Part("age") String age,
                                                @Part(" identity_card") String identity_card,
                                                @Part("identity_card_image_back") String identity_card_image_back,
                                                @Part("identity_card_image_front") String identity_card_image_front,
                                                @Part("addr") String addr,
                                                @Part("mobile") String mobile,
                                                @Part("one_level") String one_level,
                                                @Part("two_level") String two_level,
                                                @Part("three_level") String three_level,
                                                @Part("type") String type,
                                                @Part("license_num") String license_num,
                                                @Part("license_img") String license_img,
                                                @Part("license_indate") String license_indate,
                                                @Part("bank_apply") String bank_apply,
                                                @Part("bank_name") String bank_name,
                                                @Part("bank_id") String bank_id,
                                                @Part("is_send") String is_send,
                                                @Part("bank_pic") String bank_pic,
                                                @Part("app_system") String app_system,
                                                @Part("app_version") String app_version,
                                                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Posts only login_token and phone, with no user_id, to the shopresetPassword action and
         * reads a ContractModle.
         */
        @Multipart
        @POST("phone.php?app=user&act=shopresetPassword")
        Call<ResultModel<ContractModle>> shopresetPassword(@Part("login_token") String login_token,
                                                           @Part("phone") String phone,
                                                           @Part("app_system") String app_system,
                                                           @Part("app_version") String app_version,
                                                           @Part("app_phone_device") String app_phone_device
        );


        /**
         * Binds an email using its code and reads a BindEmailResponse.
         */
        @Multipart
        @POST("phone.php?app=user&act=bindEmail")
        Call<ResultModel<BindEmailResponse>> bindEmail(@Part("login_token") String login_token,
                                                       @Part("user_id") String user_id,
                                                       @Part("email") String email,
                                                       @Part("code") String code,
                                                       @Part("app_system") String app_system,
                                                       @Part("app_version") String app_version,
                                                       @Part("app_phone_device") String app_phone_device
        );


        /**
         * Posts order_id and trade_id to the order_return action and reads OrderDetails, the same
         * type confirmReceipt returns.
         */
        @Multipart
        @POST("phone.php?app=user&act=order_return")
        Call<ResultModel<OrderDetails>> PostOrderReturn(  @Part("login_token") String login_token,
                                                          @Part("user_id") String user_id,
                                                          @Part("order_id")String order_id,
                                                          @Part("trade_id") String trade_id,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device
        );


        /**
         * Confirms receipt of an order_id and reads back OrderDetails.
         */
        @Multipart
        @POST("phone.php?app=user&act=confirm_receipt")
        Call<ResultModel<OrderDetails>> confirmReceipt(  @Part("login_token") String login_token,
                                                         @Part("user_id") String user_id,
                                                         @Part("order_id")String order_id,
                                                         @Part("app_system") String app_system,
                                                         @Part("app_version") String app_version,
                                                         @Part("app_phone_device") String app_phone_device
        );

        /**
         * Cancels an order by trade_id with a cancel_reason. A null reason is left out of the body
         * rather than sent empty.
         */
        @Multipart
        @POST("phone.php?app=user&act=cancellationOfOrder")
        Call<ResultModel<Object>> cancellationOfOrde(  @Part("login_token") String login_token,
                                                       @Part("user_id") String user_id,
                                                       @Part("trade_id")String trade_id,
                                                       @Part("cancel_reason")String cancel_reason,
                                                       @Part("app_system") String app_system,
                                                       @Part("app_version") String app_version,
                                                       @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads Viewauthenticationinformation from the user shopinfo action. It is separate from
         * getShop and getShopInfo, which return other models.
         */
        @Multipart
        @POST("phone.php?app=user&act=shopinfo")
        Call<ResultModel<Viewauthenticationinformation>> getShopinfo(  @Part("login_token") String login_token,
                                                          @Part("user_id") String user_id,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device
        );


        /**
         * Pages through businesses near lat and lng for a voucher_type, returning a
         * List<CarBusinessModel>.
         */
        @Multipart
        @POST("phone.php?app=apply&act=carExamVoucherBusinessList")
        Call<ResultModel<List<CarBusinessModel>>> carExamVoucherBusinessList(@Part("login_token") String login_token,
                                                                             @Part("user_id") String user_id,
                                                                             @Part("lat") String lat,
                                                                             @Part("lng") String lng,
                                                                             @Part("page") String page,
                                                                             @Part("voucher_type") String voucher_type,
                                                                             @Part("app_system") String app_system,
                                                                             @Part("app_version") String app_version,
                                                                             @Part("app_phone_device") String app_phone_device
        );


        /**
         * Reads a CarExamVoucherDtlModel for one voucher_id.
         */
        @Multipart
        @POST("phone.php?app=voucher&act=carExamVoucherDtl")
        Call<ResultModel<CarExamVoucherDtlModel>> carExamVoucherDtl(@Part("login_token") String login_token,
                                                                    @Part("user_id") String user_id,
                                                                    @Part("voucher_id") String voucher_id,
                                                                    @Part("app_system") String app_system,
                                                                    @Part("app_version") String app_version,
                                                                    @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads HongbaoDetails for one id from the hongbaoDetails1 action.
         */
        @Multipart
        @POST("phone.php?app=hongbao&act=hongbaoDetails1")
        Call<ResultModel<HongbaoDetails>> hongbaoDetails(@Part("login_token") String login_token,
                                                         @Part("user_id") String user_id,
                                                         @Part("id") String id,
                                                         @Part("app_system") String app_system,
                                                         @Part("app_version") String app_version,
                                                         @Part("app_phone_device") String app_phone_device
        );


        /**
         * Pages through the hongbaoListV2 action with page, tag and size, optionally narrowed by
         * car_id and goods_id; a null narrowing part is simply left out.
         */
        @Multipart
        @POST("phone.php?app=mywallet&act=hongbaoListV2")
        Call<ResultModel<List<RedPackageListModel>>> hongbaoListV2(@Part("login_token") String login_token,
                                                                   @Part("user_id") String user_id,
                                                                   @Part("page") String page,
                                                                   @Part("tag") String tag,
                                                                   @Part("size") String size,
                                                                   @Part("car_id") String car_id,
                                                                   @Part("goods_id") String goods_id,
                                                                   @Part("app_system") String app_system,
                                                                   @Part("app_version") String app_version,
                                                                   @Part("app_phone_device") String app_phone_device
        );

        /**
         * 绑定车辆
         * @param login_token 用户登录令牌
         * @param user_id 登录用户id
         * @param car_id 车辆id
         * @param caruser_name 联系人
         * @param caruser_mobile 联系方式
         * @param caruser_licence 行驶证
         * @param app_system 应用名称
         * @param app_version app版本号
         * @param app_phone_device 手机型号
         * @return Call<ResultModel<Object>>
         */
        @Multipart
        @POST("phone.php?app=car&act=relCar")
        Call<ResultModel<Object>> putrelCa(@Part("login_token") String login_token,
                                                     @Part("user_id") String user_id,
                                                     @Part("car_id") String car_id,
                                                     @Part("caruser_name") String caruser_name,
                                                     @Part("caruser_mobile") String caruser_mobile,
                                                     @Part("caruser_licence") String caruser_licence,
                                                     @Part("app_system") String app_system,
                                                     @Part("app_version") String app_version,
                                                     @Part("app_phone_device") String app_phone_device
        );


        /**
         * Prices a gas discount. Its part names are camelCase (voucherId, oilTypeId, oilPrice),
         * unlike getCoupon's lower-case names, and the server receives exactly these names.
         */
        @Multipart
        @POST("phone.php?app=voucher&act=gasDiscount")
        Call<ResultModel<GetCouponResponse>> getgasDiscount(@Part("login_token") String login_token,
                                                            @Part("user_id") String user_id,
                                                            @Part("voucherId") String voucherId,
                                                            @Part("oilTypeId") String oilTypeId,
                                                            @Part("oilPrice") String oilPrice,
                                                            @Part("subsidyPrice") String subsidyPrice,
                                                            @Part("gasAmount") String gasAmount,
                                                            @Part("moneyCash") String moneyCash,
                                                            @Part("moneyCoupon") String moneyCoupon,
                                                            @Part("app_system") String app_system,
                                                            @Part("app_version") String app_version,
                                                            @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads GoodsDetails for one id from the package goodsIntro action.
         */
        @Multipart
        @POST("phone.php?app=package&act=goodsIntro")
        Call<ResultModel<GoodsDetails>> getgoodsIntro(@Part("login_token") String login_token,
                                                      @Part("user_id") String user_id,
                                                      @Part("id") String id,
                                                      @Part("app_system") String app_system,
                                                      @Part("app_version") String app_version,
                                                      @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads a PackageDetail. The Java parameter named id is sent under the part name pid.
         */
        @Multipart
        @POST("phone.php?app=package&act=packageDetail")
        Call<ResultModel<PackageDetail>> packageDetaillll(@Part("login_token") String login_token,
                                                          @Part("user_id") String user_id,
                                                          @Part("pid") String id,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads PackageDetails for a pid from the packageByPid action, a plural model distinct
         * from packageDetaillll's PackageDetail.
         */
        @Multipart
        @POST("phone.php?app=package&act=packageByPid")
        Call<ResultModel<PackageDetails>> getpackageByPid(@Part("login_token") String login_token,
                                                          @Part("user_id") String user_id,
                                                          @Part("pid") String pid,
                                                          @Part("app_system") String app_system,
                                                          @Part("app_version") String app_version,
                                                          @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads a GoodsTicketDetailModel for a goods_ticket_id near the given lat and lng.
         */
        @Multipart
        @POST("phone.php?app=apply&act=goodsTicketDetail")
        Call<ResultModel<GoodsTicketDetailModel>> goodsTicketDetail(@Part("login_token") String login_token,
                                                                    @Part("user_id") String user_id,
                                                                    @Part("lat") String lat,
                                                                    @Part("lng") String lng,
                                                                    @Part("goods_ticket_id") String goods_ticket_id,
                                                                    @Part("app_system") String app_system,
                                                                    @Part("app_version") String app_version,
                                                                    @Part("app_phone_device") String app_phone_device
        );

        /**
         * Posts only model, type and version, with no login or app parts, so it can run before
         * sign-in. The payload is a List<Object> with no model bound.
         */
        @Multipart
        @POST("phone.php?app=public&act=getDownloadInfo")
        Call<ResultModel<List<Object>>> getDownloadInfo(@Part("model") String model,
                                                        @Part("type") String type,
                                                        @Part("version") String version
        );


        /**
         * Loads NewMainFragmentModel for a location given as lat, lng and city.
         */
        @Multipart
        @POST("phone.php?app=article&act=index3")
        Call<ResultModel<NewMainFragmentModel>> index3(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("lat") String lat,
                @Part("lng") String lng,
                @Part("city") String city,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device

        );


        /**
         * Reads the goods serviceList action as a List<FuliseModle>.
         */
        @Multipart
        @POST("phone.php?app=goods&act=serviceList")
        Call<ResultModel<List<FuliseModle>>> serviceList(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads an AboutCodeModel from the user aboutewm action.
         */
        @Multipart
        @POST("phone.php?app=user&act=aboutewm")
        Call<ResultModel<AboutCodeModel>> about(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads the user chanceList action as a List<ChanceList>.
         */
        @Multipart
        @POST("phone.php?app=user&act=chanceList")
        Call<ResultModel<List<ChanceList>>> chanceList(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Posts a licence to the examination check action. The payload is untyped, so only the
         * wrapper status is read.
         */
        @Multipart
        @POST("phone.php?app=examination&act=check")
        Call<ResultModel<Object>> check(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("licence") String licence,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Deletes an address by id through the userAddrs delete action. deleteAddr uses the
         * deleteAddr action instead; the two are separate server calls.
         */
        @Multipart
        @POST("phone.php?app=userAddrs&act=delete")
        Call<ResultModel<Object>> deleteAddress(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("id") String id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Drops a cart line by cart_id and promotion_id through the cart dropCart action.
         */
        @Multipart
        @POST("phone.php?app=cart&act=dropCart")
        Call<ResultModel<Object>> deletedropCart(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("cart_id") String cart_id,
                @Part("promotion_id") String promotion_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Posts licence and state to the examination firstCheck action as FirstCheckModel.
         * firstCheckOne sends the same parts but parses FirstCheckOneModel.
         */
        @Multipart
        @POST("phone.php?app=examination&act=firstCheck")
        Call<ResultModel<FirstCheckModel>> firstCheck(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("licence") String licence,
                @Part("state") String state,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Same request as firstCheck, bound to FirstCheckOneModel.
         */
        @Multipart
        @POST("phone.php?app=examination&act=firstCheck")
        Call<ResultModel<FirstCheckOneModel>> firstCheckOne(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("licence") String licence,
                @Part("state") String state,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads an appointment by appointId into TiJianOrderDetailResponse, shared with
         * getVoucherStatus.
         */
        @Multipart
        @POST("phone.php?app=appointment&act=appointInfo")
        Call<ResultModel<TiJianOrderDetailResponse>> getAppointInfo(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("appointId") String appointId,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads the user myCheckLists action as a List<MyCheckLists>.
         */
        @Multipart
        @POST("phone.php?app=user&act=myCheckLists")
        Call<ResultModel<List<MyCheckLists>>> getExamination(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads AdminInfo from the myHuiji action. getMYMembership1 builds an identical request,
         * and getMemberWithNumber adds a carId part.
         */
        @Multipart
        @POST("phone.php?app=user&act=myHuiji")
        Call<ResultModel<AdminInfo>> getMYMembership(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Identical to getMYMembership: same action, parts and AdminInfo result.
         */
        @Multipart
        @POST("phone.php?app=user&act=myHuiji")
        Call<ResultModel<AdminInfo>> getMYMembership1(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * myHuiji request with an extra carId part, still parsed as AdminInfo.
         */
        @Multipart
        @POST("phone.php?app=user&act=myHuiji")
        Call<ResultModel<AdminInfo>> getMemberWithNumber(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("carId") String carId,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Pages through orders with order_page and status, both text, returning a List<MyOrder>.
         */
        @Multipart
        @POST("phone.php?app=user&act=orderList")
        Call<ResultModel<List<MyOrder>>> getMyOrder(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("order_page") String order_page,
                @Part("status") String status,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads shipping options into OrderDistribution. lng comes before lat in the parameter
         * order, so positional arguments must follow it.
         */
        @Multipart
        @POST("phone.php?app=cart&act=shippingMethod")
        Call<ResultModel<OrderDistribution>> getOrderDistribution(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("if_show") String if_show,
                @Part("lng") String lng,
                @Part("lat") String lat,
                @Part("car_id") String car_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Pages through the gift lists action as a List<Receivespree>.
         */
        @Multipart
        @POST("phone.php?app=gift&act=lists")
        Call<ResultModel<List<Receivespree>>> getReceivespree(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("page") String page,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads a VersionModel from the set getVersion action with only the five common parts.
         */
        @Multipart
        @POST("phone.php?app=set&act=getVersion")
        Call<ResultModel<VersionModel>> getVersion(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads pick_appointment rows. It sends no common app parts, and page is an int that is
         * always sent. The varargs type becomes one "type[]" part per element: passing "1" and "3"
         * sends two parts both named type[], while passing no extra arguments sends none.
         */
        @Multipart
        @POST("phone.php?app=user&act=pick_appointment")
        Call<ResultModel<List<ReservationOrder>>> getYuyue(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("phone") String phone,
                @Part("trade_id") String trade_id,
                @Part("pickup_time") String pickup_time,
                @Part("page") int page,
                @Part("type[]") String... type
        );

        /**
         * Sends only login_token, user_id, lat and lng to the forum location action and reads a
         * ReleseLocationModel.
         */
        @Multipart
        @POST("phone.php?app=forum&act=location")
        Call<ResultModel<ReleseLocationModel>> location(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("lat") String lat,
                @Part("lng") String lng
        );

        /**
         * Saves an address through the userAddrs save action using one_level, two_level and
         * three_level. addAddr and editAddr use province, city and district parts for their own
         * actions.
         */
        @Multipart
        @POST("phone.php?app=userAddrs&act=save")
        Call<ResultModel<Object>> postNewAddress(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("id") String id,
                @Part("name") String name,
                @Part("one_level") String one_level,
                @Part("two_level") String two_level,
                @Part("three_level") String three_level,
                @Part("addr") String addr,
                @Part("zip") String zip,
                @Part("tel") String tel,
                @Part("mobile") String mobile,
                @Part("def_addr") String def_addr,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads the userAddrs index action as a List<ReceiptAddress>, separate from addrList's
         * List<AddrListModel>.
         */
        @Multipart
        @POST("phone.php?app=userAddrs&act=index")
        Call<ResultModel<List<ReceiptAddress>>> postReceiptAddress(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Reads the cart orderList action as a List<ShoppingCart>. user_id is an int here, unlike
         * the String user_id elsewhere, so it is always sent.
         */
        @Multipart
        @POST("phone.php?app=cart&act=orderList")
        Call<ResultModel<List<ShoppingCart>>> postShoppingCart(
                @Part("login_token") String login_token,
                @Part("user_id") int user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Applies through the applyHuiji action with the same fields as the long saveEditHuiji
         * overload, minus id and is_send.
         */
        @Multipart
        @POST("phone.php?app=user&act=applyHuiji")
        Call<ResultModel<Object>> putApplyHuiji(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("head_img") String head_img,
                @Part("truename") String truename,
                @Part("sex") String sex,
                @Part("age") String age,
                @Part(" identity_card") String identity_card,
                @Part("identity_card_image_back") String identity_card_image_back,
                @Part("identity_card_image_front") String identity_card_image_front,
                @Part("addr") String addr,
                @Part("mobile") String mobile,
                @Part("one_level") String one_level,
                @Part("two_level") String two_level,
                @Part("three_level") String three_level,
                @Part("type") String type,
                @Part("license_num") String license_num,
                @Part("license_img") String license_img,
                @Part("license_indate") String license_indate,
                @Part("bank_apply") String bank_apply,
                @Part("bank_name") String bank_name,
                @Part("bank_id") String bank_id,
                @Part("bank_pic") String bank_pic,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Sets the default address through the userAddrs setDefault action. setDefaultAddr posts
         * to setDefaultAddr instead, with id as the last part.
         */
        @Multipart
        @POST("phone.php?app=userAddrs&act=setDefault")
        Call<ResultModel<Object>> putDefaultAddress(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("id") String id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Posts a trade_sn to the user play_return action with an untyped payload.
         */
        @Multipart
        @POST("phone.php?app=user&act=play_return")
        Call<ResultModel<Object>> putOrderPayment(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("trade_sn") String trade_sn,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Unlike the other methods, the body is parsed straight into ReduceGoodsResponse rather
         * than a ResultModel wrapper, so the usual wrapper fields are reachable only if that class
         * declares them.
         */
        @Multipart
        @POST("phone.php?app=cart&act=reduction")
        Call<ReduceGoodsResponse> reduceGoods(
                @Part("login_token") String login_token,
                @Part("goods_id") String goods_id,
                @Part("user_id") String user_id,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );

        /**
         * Saves an invoice for a trade_id from invoice_id and an invoice_json string. This is the
         * user module's saveInvoice action, separate from the cart saveinvoice action that also
         * uploads images.
         */
        @Multipart
        @POST("phone.php?app=user&act=saveInvoice")
        Call<ResultModel<Object>> saveInvoice(
                @Part("login_token") String login_token,
                @Part("user_id") String user_id,
                @Part("invoice_id") String invoice_id,
                @Part("trade_id") String trade_id,
                @Part("invoice_json") String invoice_json,
                @Part("app_system") String app_system,
                @Part("app_version") String app_version,
                @Part("app_phone_device") String app_phone_device
        );
    }
}
