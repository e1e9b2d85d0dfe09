/*
 * Shows one order's details and lets the user act on it. onCreateView reads order_id and Trade_sn
 * from the intent, onResume fetches the order through postOrderReturn, and the success callback
 * fills the text fields and chooses which panels are visible from the order's status strings. That
 * callback caches shipping_userId, mOrderId, invoiceMark and the order object, which onClick,
 * putApplyGoods and the invoice page read later, so those actions depend on a finished fetch.
 * onClick handles scanning, operator search and binding, receipt confirmation, invoices, choosing
 * an appointment date and requesting a pickup. An OrderDetailsEvent arriving on EventBus closes
 * the page.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.BindQueryModel;
import com.android.bsch.lhproject.model.InvoicesettingModel;
import com.android.bsch.lhproject.model.OrderDetails;
import com.android.bsch.lhproject.model.OrderDetailsEvent;
import com.android.bsch.lhproject.model.PickUpModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.TimePopupWindowImpl;
import com.android.bsch.lhproject.ui.MultiLineRadioGroup;
import com.android.bsch.lhproject.ui.NormalLoadPictrue;
import com.android.bsch.lhproject.ui.OrderCityLinkage;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.TimeUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description:订单详情页
 */

public class MyOrderDetailsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.ll_bar)
    LinearLayout llBar;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.order_number_tv)
    TextView orderNumberTv;
    @Bind(R.id.order_distribution_mode)
    TextView orderDistributionMode;
    @Bind(R.id.order_name_tv)
    TextView orderNameTv;
    @Bind(R.id.order_phone_tv)
    TextView orderPhoneTv;
    @Bind(R.id.order_address_tv)
    TextView orderAddressTv;
    @Bind(R.id.shop_name_tv)
    TextView shopNameTv;
    @Bind(R.id.order_commodity_img)
    ImageView orderCommodityImg;
    @Bind(R.id.confirm_receipt_bt)
    Button confirm_receipt_bt;
    @Bind(R.id.mount_view)
    TextView mountView;
    @Bind(R.id.generate_code_bt)
    Button generateCodeBt;
    @Bind(R.id.relat_bottom)
    RelativeLayout relatBottom;
    @Bind(R.id.activity_my_order_details)
    RelativeLayout activityMyOrderDetails;
    @Bind(R.id.order_name_linear)
    LinearLayout orderNameLinear;
    @Bind(R.id.order_address_linear)
    LinearLayout orderAddressLinear;
    @Bind(R.id.commodity_num)
    TextView commodityNum;
    @Bind(R.id.commodity_num_pick_up)
    TextView commodityNumPickUp;
    @Bind(R.id.commodity_title_tv)
    TextView commodityTitleTv;
    @Bind(R.id.order_money_tv)
    TextView orderMoneyTv;
    @Bind(R.id.qr_code_tv)
    TextView qrCodeTv;
    @Bind(R.id.qr_code_img)
    ImageView qrCodeImg;
    @Bind(R.id.qr_code_linear)
    LinearLayout qrCodeLinear;
    @Bind(R.id.order_time_tv)
    TextView orderTimeTv;
    @Bind(R.id.order_subscribe_time_tv)
    TextView orderSubscribeTimeTv;
    @Bind(R.id.order_subscribe_linear)
    LinearLayout orderSubscribeLinear;
    @Bind(R.id.fapiao)
    LinearLayout fapiao;
    @Bind(R.id.tc_id)
    LinearLayout tc_id;
    @Bind(R.id.order_invoice_content_tv)
    TextView order_invoice_content_tv;
    @Bind(R.id.order_scan)
    ImageView order_scan;
    @Bind(R.id.order_qv_scan)
    ImageView order_qv_scan;
    @Bind(R.id.order_hashuiji_linear)
    LinearLayout order_hashuiji_linear;


    @Bind(R.id.city_linkage)//选择市
            OrderCityLinkage cityLinkage;

    @Bind(R.id.rg_callout_add)
    MultiLineRadioGroup rg_callout_add;
    @Bind(R.id.ly_gongyi)
    LinearLayout ly_gongyi;
    @Bind(R.id.ly_qvyu)
    LinearLayout ly_qvyu;
    @Bind(R.id.gongyi)
    RadioButton gongyi;
    @Bind(R.id.qvyu)
    RadioButton qvyu;
    @Bind(R.id.comit_btn)
    TextView comit_btn;
    @Bind(R.id.gy_phone)
    EditText gy_phone;
    @Bind(R.id.qvyu_sele)
    Spinner qvyu_sele;
    @Bind(R.id.loc_liny)
    LinearLayout loc_liny;
    @Bind(R.id.msg_txt)
    LinearLayout msg_txt;
    /**
     * Holds the order's station status and is set only when the server sends a non-null value.
     * putApplyGoods sends the chosen appointment date only when this is "0".
     */
    private String tupe;

    private TimePopupWindowImpl timePopupWindow;
    /**
     * Request code shared by the camera permission request and the app-settings dialog opened
     * after a permanent denial.
     */
    public static final int REQUEST_CAMERA_PERM = 101;
    String mGetNumber;
    /**
     * Trade_sn from the intent. It is sent with every details fetch next to order_id.
     */
    String mTrade_id;
    String mInvoiceId;
    /**
     * Invoice status from the last fetch. The fapiao click opens the edit page on "1" and the
     * create page on "0", and does nothing for any other value, including null before the first
     * fetch.
     */
    String invoiceMark;
    /**
     * Stays null until the first successful fetch, so a tap on generate_code_bt before then does
     * nothing.
     */
    private OrderDetails orderDetails;
    /**
     * Supplies the trade id, audit status and invoice fields to the invoice page. The fapiao
     * branch reads it only once invoiceMark is "0" or "1", and the same callback sets both.
     */
    OrderDetails mOrderDetails;
    /**
     * The server's order id taken from the fetched details and used by confirm receipt. It is
     * separate from order_id, which comes from the intent.
     */
    private String mOrderId;
    private String order_id;
    /**
     * gwid, yeartime, hour and typeiddd are filled from a result whose request and result codes
     * are both 1008.
     */
    private String gwid;
    private String yeartime;
    private String hour;
    private String typeiddd;
    private String gwtypeid;
    /**
     * Id sent with a pickup request. It is the shop id when virtual_status is "0" and the order's
     * shipping user id otherwise.
     */
    private String shipping_userId;
    /**
     * Usernames from the latest area search, which back the spinner adapter.
     */
    private String[] outType;
    String carId;
    /**
     * Id of the area operator chosen in the spinner. It starts empty, and comit_btn refuses the
     * area binding while it is empty.
     */
    String qvId = "";
    private String ticketType;
    /**
     * adapterout shows the usernames, and mListBindQueryModel holds the matching models at the
     * same positions. A spinner position therefore indexes both.
     */
    ArrayAdapter<String> adapterout;
    List<BindQueryModel> mListBindQueryModel = new ArrayList<>();

    /**
     * Only reads the two intent extras; no view is touched here.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        order_id = getIntent().getStringExtra("order_id");
        mTrade_id = getIntent().getStringExtra("Trade_sn");
    }

    /**
     * Starts with gongyi checked and both binding panels hidden. It registers for EventBus before
     * any event can close the page and shows today's date in yyyy-MM-dd form as the default
     * appointment date.
     */
    @Override
    protected void onInit() {
        cityLinkage.initProvinceDatas(getWindow());
        gongyi.setChecked(true);
        qvyu.setChecked(false);
        ly_gongyi.setVisibility(View.GONE);
        ly_qvyu.setVisibility(View.GONE);
        // Uses pos as an index into mListBindQueryModel. search replaces that list together with
        // the adapter, so the two stay the same length.
        qvyu_sele.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                System.out.println("++++++outId+++++" + mListBindQueryModel.get(pos).getId());
                qvId = mListBindQueryModel.get(pos).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Paired with the unregister in onDestroy. Without it, onEvent would never be called.
        EventBus.getDefault().register(this);
        this.orderSubscribeTimeTv.setText(TimeUtils.timeStamp2Date(System.currentTimeMillis() + "", "yyyy-MM-dd"));
        this.titleTv.setText(getString(R.string.order_details_title));
    }

    /**
     * Fetches again each time the page returns to the foreground, for example after the invoice
     * page or the scanner closes, so the shown state and the cached fields are refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        postOrderReturn(order_id);
    }

    /**
     * Any OrderDetailsEvent closes this page; the event's content is not read.
     */
    @Subscribe
    public void onEvent(OrderDetailsEvent orderDetailsEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the token, user id, order id and trade sn along with device and version info. The
     * callback below runs only on success and assumes that info, shop_info and orderList are all
     * present in the response.
     */
    public void postOrderReturn(String id) {
        ApiService.newInstance().getApiInterface().PostOrderReturn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), id, mTrade_id, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<OrderDetails>>(this) {
            @Override
            public void onSuccess(ResultModel<OrderDetails> body) {
                // A shipping user id of "1" shows the message panel in place of the location
                // search panel; any other value does the reverse.
                if (body.getInfo().getShipping_userId().equals("1")) {
                    loc_liny.setVisibility(View.GONE);
                    msg_txt.setVisibility(View.VISIBLE);
                } else {
                    loc_liny.setVisibility(View.VISIBLE);
                    msg_txt.setVisibility(View.GONE);
                }
                carId = body.getInfo().getCar_id();

                if (body.getInfo().getApply_status().equals("WAIT_SELLER_SEND_GOODS")) {
                    if (body.getInfo().getHas_huiji().equals("1") || body.getInfo().getIf_ewm().equals("0")) {
                        order_hashuiji_linear.setVisibility(View.GONE);
                    } else {
                        order_hashuiji_linear.setVisibility(View.GONE);
                    }
                } else {
                    order_hashuiji_linear.setVisibility(View.GONE);
                }

                invoiceMark = body.getInfo().getInvoice_status();
                mInvoiceId = body.getInfo().getInvoice_id();
                mOrderDetails = body.getInfo();
                // An earlier station status survives a fetch that omits this field.
                if (body.getInfo().getStation_stutas() != null)tupe = body.getInfo().getStation_stutas();
                mGetNumber = body.getInfo().getShop_info().getOrderList().getPartnum();

                // Chooses the id that a later pickup request will carry, as described at the
                // field.
                if (body.getInfo().getVirtual_status().equals("0")) {
                    shipping_userId = body.getInfo().getShop_info().getShop_id();
                } else {
                    shipping_userId = body.getInfo().getShipping_userId();//生成码需要上传的参数
                }
                gwtypeid = body.getInfo().getStation_type();
                ticketType = body.getInfo().getOpener_invoice();
                mOrderId = body.getInfo().getOrder_id();
                // Sets the invoice label: "1" paper, "2" electronic, "3" none, and any other value
                // empty. A null value leaves the previous text in place.
                if (ticketType != null) {
                    if (ticketType.equals("1")) {//纸质发票
                        order_invoice_content_tv.setText("纸质发票");
                    } else if (ticketType.equals("2")) {
                        order_invoice_content_tv.setText("电子发票");
                    } else if (ticketType.equals("3")) {
                        order_invoice_content_tv.setText("不开发票");
                    } else {
                        order_invoice_content_tv.setText("");
                    }
                }

                // Shows the QR panel when the ordered count equals the picked-up count, e.g. num
                // "3" and partnum "3". Both values must parse as integers, or parseInt throws
                // NumberFormatException.
                if (body.getInfo().getShop_info().getOrderList().getNum() != null && body.getInfo().getShop_info().getOrderList().getPartnum() != null) {
                    if (Integer.parseInt(body.getInfo().getShop_info().getOrderList().getNum()) == Integer.parseInt(body.getInfo().getShop_info().getOrderList().getPartnum())) {
                        qrCodeLinear.setVisibility(View.VISIBLE);
                    }
                }
                orderDetails = body.getInfo();
                orderNumberTv.setText((body.getInfo().getOrder_sn() != null) ? body.getInfo().getOrder_sn() : "");

                // The shipping type picks the delivery label and adjusts panels. "1" shows the
                // address row, "3" hides the appointment row and the count, and "4" hides the name
                // row. "2" and "5" share one label, and "6" uses fixed text.
                if ("1".equals(body.getInfo().getShipping_type())) {
                    orderDistributionMode.setText(getString(R.string.distribution_order_admin));
                    orderAddressLinear.setVisibility(View.VISIBLE);
                } else if ("2".equals(body.getInfo().getShipping_type())) {
                    orderDistributionMode.setText(getString(R.string.distribution_order_service));
                } else if ("3".equals(body.getInfo().getShipping_type())) {
                    orderDistributionMode.setText(getString(R.string.distribution_order_logistics));
                    orderSubscribeLinear.setVisibility(View.GONE);//配送方式为3时不显示预约时间
                    commodityNum.setVisibility(View.GONE);
                } else if ("4".equals(body.getInfo().getShipping_type())) {
                    orderNameLinear.setVisibility(View.GONE);
                    orderDistributionMode.setText(getString(R.string.distribution_order_city));//城区运营商
                } else if ("5".equals(body.getInfo().getShipping_type())) {
                    orderDistributionMode.setText(getString(R.string.distribution_order_service));
                } else if ("6".equals(body.getInfo().getShipping_type())) {
                    orderDistributionMode.setText("配送信息-区域运营商配送");
                }
                if ("WAIT_SELLER_SEND_GOODS".equals(body.getInfo().getApply_status()) || "WAIT_BUYER_CONFIRM_GOODS".equals(body.getInfo().getApply_status())) {
                    generateCodeBt.setText("去预约");
                }
                // For the two pending statuses and the finished status, every shipping type except
                // "3" shows the appointment row. A station status of "0" also shows tc_id.
                if ("WAIT_SELLER_SEND_GOODS".equals(body.getInfo().getApply_status()) || "WAIT_BUYER_CONFIRM_GOODS".equals(body.getInfo().getApply_status()) || "TRADE_FINISHED".equals(body.getInfo().getApply_status())) {
                    if (!"3".equals(body.getInfo().getShipping_type())) {
                        generateCodeBt.setText("去预约");
                        orderSubscribeLinear.setVisibility(View.VISIBLE);
                        if (body.getInfo().getStation_stutas() != null && body.getInfo().getStation_stutas().equals("0")) {
                            tc_id.setVisibility(View.VISIBLE);
                        }
                    }
                }

                orderNameTv.setText((body.getInfo().getReceiver_name() != null) ? body.getInfo().getReceiver_name() : "");//订单名称
                orderPhoneTv.setText((body.getInfo().getReceiver_mobile() != null) ? body.getInfo().getReceiver_mobile() : "");//订单手机号
                // Slashes are removed from the address, so "A/B/C" is shown as "ABC".
                orderAddressTv.setText((body.getInfo().getReceiver_address() != null) ? body.getInfo().getReceiver_address().replace("/", "") : "");//收货地址
                shopNameTv.setText((body.getInfo().getShop_info().getShop_name() != null) ? body.getInfo().getShop_info().getShop_name() : "");//店铺名称
                // The base context is used for the load, and the placeholder is shown while
                // loading or when the url falls back to "".
                Glide
                        .with(MyOrderDetailsActivity.this.getBaseContext())
                        .load((body.getInfo().getShop_info().getOrderList().getUrl() != null) ? body.getInfo().getShop_info().getOrderList().getUrl() : "")
                        .asBitmap()
                        .placeholder(R.drawable.forum_default_img)
                        .into(orderCommodityImg);//商品图片
                orderTimeTv.setText((body.getInfo().getShop_info().getAdd_time() != null) ? body.getInfo().getShop_info().getAdd_time() : "");//订单时间
                // A missing amount is shown as ¥0.
                orderMoneyTv.setText("¥" + ((body.getInfo().getShop_info().getPayAmount() != null) ? body.getInfo().getShop_info().getPayAmount() : "0"));//支付金额
                commodityTitleTv.setText((body.getInfo().getShop_info().getOrderList().getTitle() != null) ? body.getInfo().getShop_info().getOrderList().getTitle() : "");//商品名称
                // Both format strings get the count, or "0" when the count is missing.
                commodityNum.setText(String.format(getString(R.string.commodity_num), (body.getInfo().getShop_info().getOrderList().getNum() != null) ? body.getInfo().getShop_info().getOrderList().getNum() : "0"));//预约商品数量
                commodityNumPickUp.setText(String.format(getString(R.string.commodity_num_pick_up), (body.getInfo().getShop_info().getOrderList().getPartnum() != null) ? body.getInfo().getShop_info().getOrderList().getPartnum() : "0"));//已提商品数量

                // The remaining count is num minus partnum, kept from going below zero. For
                // example, num "5" and partnum "2" give 3, while num "2" and partnum "5" give 0.
                // mountView holds the count that putApplyGoods sends. If either value is missing,
                // the appointment row is hidden.
                if (body.getInfo().getShop_info().getOrderList().getPartnum() != null && body.getInfo().getShop_info().getOrderList().getNum() != null) {
                    int num = Integer.parseInt(body.getInfo().getShop_info().getOrderList().getNum()) - Integer.parseInt(body.getInfo().getShop_info().getOrderList().getPartnum());
                    if (num > 0) mountView.setText(num + "");//剩余可提数量
                    else mountView.setText("0");
                } else {
                    orderSubscribeLinear.setVisibility(View.GONE);
                }
                // For WAIT_SELLER_SEND_GOODS, shipping type "3" swaps the QR and appointment
                // panels for the confirm-receipt button. Otherwise, when fewer items have been
                // picked up than ordered, an if_ewm of "0" loads ewm_url into the QR image and
                // shows it in place of the appointment row. Any other if_ewm value shows the
                // appointment row instead.
                if (body.getInfo().getApply_status().equals("WAIT_SELLER_SEND_GOODS")) {
                    if ("3".equals(body.getInfo().getShipping_type())) {
                        confirm_receipt_bt.setVisibility(View.VISIBLE);//配送方式为3时无预约时间，不生成二维码，改为确认收货
                        qrCodeLinear.setVisibility(View.GONE);
                        orderSubscribeLinear.setVisibility(View.GONE);
                    } else {
                        if (body.getInfo().getShop_info().getOrderList().getNum() != null && body.getInfo().getShop_info().getOrderList().getPartnum() != null) {
                            if (Integer.parseInt(body.getInfo().getShop_info().getOrderList().getNum()) > Integer.parseInt(body.getInfo().getShop_info().getOrderList().getPartnum())) {
                                if (body.getInfo().getIf_ewm().equals("0")) {
                                    String img = body.getInfo().getEwm_url();
                                    NormalLoadPictrue normalLoadPictrue = new NormalLoadPictrue();
                                    normalLoadPictrue.getPicture(img, qrCodeImg);
                                    qrCodeLinear.setVisibility(View.VISIBLE);//if_ewm为0时显示二维码
                                    orderSubscribeLinear.setVisibility(View.GONE);
                                } else {//否则显示预约
                                    qrCodeLinear.setVisibility(View.GONE);
                                    orderSubscribeLinear.setVisibility(View.VISIBLE);
                                    if (body.getInfo().getStation_stutas() != null && body.getInfo().getStation_stutas().equals("0")) {
                                        tc_id.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                qrCodeLinear.setVisibility(View.GONE);
                                orderSubscribeLinear.setVisibility(View.VISIBLE);
                                if (body.getInfo().getStation_stutas() != null && body.getInfo().getStation_stutas().equals("0")) {
                                    tc_id.setVisibility(View.VISIBLE);
                                }
                                orderSubscribeLinear.setVisibility(View.GONE);
                            }
                        }

                    }
                } else if (body.getInfo().getApply_status().equals("TRADE_FINISHED")) {
                    // Finished orders hide both panels. Every other status outside these branches
                    // also hides the bottom bar.
                    qrCodeLinear.setVisibility(View.GONE);
                    orderSubscribeLinear.setVisibility(View.GONE);
                } else {
                    qrCodeLinear.setVisibility(View.GONE);
                    orderSubscribeLinear.setVisibility(View.GONE);
                    relatBottom.setVisibility(View.GONE);
                }
                // When is_after is not "1", the QR and appointment panels are hidden, whatever the
                // earlier steps set.
                if (body.getInfo().getIs_after().equals("1")) {
                    if (body.getInfo().getApply_status().equals("TRADE_FINISHED")) {

                    }
                } else {
                    qrCodeLinear.setVisibility(View.GONE);
                    orderSubscribeLinear.setVisibility(View.GONE);
                }
                // Any evaluation value other than "0" shows the bottom bar again, even after the
                // branch above hid it.
                if (!body.getInfo().getIs_evaluation().equals("0")) {
                    relatBottom.setVisibility(View.VISIBLE);
                }
                // The message is chosen from the final QR visibility, so this step has to stay
                // after every visibility change above.
                if (qrCodeLinear.getVisibility() == View.VISIBLE) {
                    qrCodeTv.setText("出示下方二维码，扫码完成后，即可成功领取产品。");
                } else {
                    qrCodeTv.setText("您好，您已成功领取产品，很高心为您服务。");
                }
            }
        });
    }

    /**
     * Requests a pickup of the count shown in mountView for order_id, with shipping_userId. When
     * tupe is "0" the chosen appointment date is sent; otherwise the date is empty, and that is
     * the only difference between the two branches. On success, the QR panel replaces the
     * appointment row and the area-binding panel.
     */
    public void putApplyGoods() {
        if ("0".equals(tupe)) {
            System.out.print("+++++++++num++++++++++++" + mountView.getText());
            ApiService.newInstance().getApiInterface().putApplyGoods(BaseApplication.getUserName(), SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mountView.getText()+"", orderSubscribeTimeTv.getText().toString(), order_id, shipping_userId, "", "", VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new
                    OnResponseListener<ResultModel<PickUpModel>>(this) {
                        @Override
                        public void onSuccess(ResultModel<PickUpModel> body) {
                            // When no image url comes back, the QR panel is still shown with
                            // whatever image qrCodeImg already held.
                            if (body.getInfo().getEwm_url() != null) {
                                String img = body.getInfo().getEwm_url();
                                NormalLoadPictrue normalLoadPictrue = new NormalLoadPictrue();
                                normalLoadPictrue.getPicture(img, qrCodeImg);
                            }
                            qrCodeLinear.setVisibility(View.VISIBLE);
                            orderSubscribeLinear.setVisibility(View.GONE);
                            order_hashuiji_linear.setVisibility(View.GONE);
                        }
                    });
        } else {
            System.out.print("+++++++++num++++++++++++" + mountView.getText());
            ApiService.newInstance().getApiInterface().putApplyGoods(BaseApplication.getUserName(), SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mountView.getText()+"", "", order_id, shipping_userId, "", "", VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new
                    OnResponseListener<ResultModel<PickUpModel>>(this) {
                        @Override
                        public void onSuccess(ResultModel<PickUpModel> body) {
                            if (body.getInfo().getEwm_url() != null) {
                                String img = body.getInfo().getEwm_url();
                                NormalLoadPictrue normalLoadPictrue = new NormalLoadPictrue();
                                normalLoadPictrue.getPicture(img, qrCodeImg);
                            }
                            qrCodeLinear.setVisibility(View.VISIBLE);
                            orderSubscribeLinear.setVisibility(View.GONE);
                            order_hashuiji_linear.setVisibility(View.GONE);
                        }
                    });
        }

    }

    /**
     * This is the layout whose ids the generated binder looks up. Each of those ids must exist in
     * it.
     */
    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_order_details;
    }

    /**
     * Binds the views through the generated binder after the base class's onCreate. The activity's
     * window is the lookup source, so the layout must already be inflated when this runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * The app-settings dialog is offered only when a permission has been permanently denied, and
     * it uses REQUEST_CAMERA_PERM as its request code. An ordinary denial shows nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match before the extras are read.
        if (requestCode == 1008 && resultCode == 1008) {
            gwid = data.getStringExtra("gwid");
            yeartime = data.getStringExtra("year");
            hour = data.getStringExtra("timehour");
            typeiddd = data.getStringExtra("typeidd");
        } else if (requestCode == 1001 && resultCode == 1001) {
            // Handles the scanner's result, which uses code 1001, the same one the scan click
            // launches with. The text must contain hjuser_id and is split on '='; the fourth piece
            // is taken, so "x=y=hjuser_id=42" yields "42". Fewer than four pieces returns without
            // a search.
            String stringExtra = data.getStringExtra("success");
            // 扫码结果中取出hjuser_id后查询
            if (stringExtra.contains("hjuser_id")) {
                String[] split = stringExtra.split("=");
                if (split.length < 4) {
                    return;
                }
                String hjuserId = "";
                for (String word : split) {
                    hjuserId = split[3].toString();
                }
                // Searches by the scanned id alone, with province and city left empty.
                search("", "", hjuserId);
            }

        }
    }

    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    @OnClick({R.id.confirm_receipt_bt, R.id.generate_code_bt, R.id.comit_btn, R.id.fapiao, R.id.order_scan, R.id.order_qv_scan, R.id.order_subscribe_time_tv, R.id.qv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_scan:
            case R.id.order_qv_scan:
                // Camera permission gates the scanner. Without it, a request is made and this
                // click does nothing more.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(this, ZxingActivity.class);
                    // The Flag extra tells the scanner which flow it serves. Its result returns
                    // through onActivityResult with request code 1001.
                    intent.putExtra("Flag", "MYPICK_APPOINTMENT");
                    startActivityForResult(intent, 1001);
                } else {
                    EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
                }
                break;
            case R.id.qv_search:
                // Takes the province and city currently chosen in the linkage widget and leaves
                // the scan id empty.
                search(cityLinkage.getmCurrentProviceName(), cityLinkage.getmCurrentCityName(), "");
                break;

            case R.id.comit_btn:
                // With gongyi checked, a non-empty phone that passes ValidatePhone is bound as
                // type "1", and an invalid phone shows a toast. An empty field does nothing. With
                // qvyu checked, the chosen qvId is bound as type "2".
                if (gongyi.isChecked()) {
                    if (!TextUtils.isEmpty(gy_phone.getText().toString())) {
                        if (TextValidate.ValidatePhone(gy_phone.getText().toString())) {

                            ApiService.newInstance().getApiInterface().bindSubmit(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                                    gy_phone.getText().toString(), "1", VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                                    .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                                        @Override
                                        public void onSuccess(ResultModel<Object> body) {

                                            Toast.makeText(MyOrderDetailsActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                            // A successful binding hides the binding panel.
                                            order_hashuiji_linear.setVisibility(View.GONE);

                                        }
                                    });


                        } else {
                            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (qvyu.isChecked()) {//区域运营商绑定
                    if (!qvId.equals("")) {
                        ApiService.newInstance().getApiInterface().bindSubmit(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                                qvId, "2", VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                                    @Override
                                    public void onSuccess(ResultModel<Object> body) {

                                        Toast.makeText(MyOrderDetailsActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                        order_hashuiji_linear.setVisibility(View.GONE);

                                    }
                                });

                    } else {
                        Toast.makeText(this, "请选择区域运营商", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Confirms receipt of mOrderId, which stays null until a fetch succeeds. On success
            // the page finishes.
            case R.id.confirm_receipt_bt:
                //确认收货
                ApiService.newInstance().getApiInterface().confirmReceipt(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mOrderId, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new
                        OnResponseListener<ResultModel<OrderDetails>>(this) {
                            @Override
                            public void onSuccess(ResultModel<OrderDetails> body) {
                                Toast.makeText(MyOrderDetailsActivity.this, "确认收货成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                break;
            case R.id.fapiao:
                System.out.println("+++++++invoiceMark++++++++++" + invoiceMark);
                // "1" opens the invoice page to edit the existing record by its id. "0" builds a
                // new model from the order's own invoice fields and passes it as well.
                if ("1".equals(invoiceMark)) {//1 有发票信息跳转编辑页面
                    Intent intent = new Intent(this, OrderDetailsInvoiceSetting.class);
                    intent.putExtra("mVatInvoiceId", mInvoiceId);
                    intent.putExtra("mOrderId", mOrderDetails.getTrade_id());
                    intent.putExtra("audit_status", mOrderDetails.getAudit_status());
                    startActivity(intent);
                } else if ("0".equals(invoiceMark)) {// 0 无发票信息跳转新建页面
                    InvoicesettingModel invoicesettingModel = new InvoicesettingModel();
                    invoicesettingModel.setInvoice_title_type(mOrderDetails.getInvoice_title_type());
                    invoicesettingModel.setInvoice_title(mOrderDetails.getInvoice_title());
                    invoicesettingModel.setName(mOrderDetails.getName());
                    invoicesettingModel.setInvoice_type(mOrderDetails.getInvoice_type());
                    invoicesettingModel.setOpener_invoice(mOrderDetails.getOpener_invoice());
                    invoicesettingModel.setBank(mOrderDetails.getBank());
                    invoicesettingModel.setBank_account(mOrderDetails.getBank_account());
                    invoicesettingModel.setDetailed_address(mOrderDetails.getDetailed_address());
                    // The order's in_area value fills the model's address, kept apart from the
                    // detailed address.
                    invoicesettingModel.setAddress(mOrderDetails.getIn_area());
                    invoicesettingModel.setMobile(mOrderDetails.getMobile());
                    invoicesettingModel.setRegistered_address(mOrderDetails.getRegistered_address());
                    invoicesettingModel.setRegistered_telephone(mOrderDetails.getRegistered_telephone());
                    invoicesettingModel.setTaxpayer_number(mOrderDetails.getTaxpayer_number());

                    Intent intent = new Intent(this, OrderDetailsInvoiceSetting.class);
                    intent.putExtra("mVatInvoice", invoicesettingModel);
                    intent.putExtra("mVatInvoiceId", mInvoiceId);
                    intent.putExtra("mOrderId", mOrderDetails.getTrade_id());
                    intent.putExtra("audit_status", mOrderDetails.getAudit_status());
                    startActivity(intent);
                }


                break;

            case R.id.order_subscribe_time_tv://弹出预约时间
                // The popup is created once and reused. The listener is set again on every open
                // and replaces the earlier one.
                if (timePopupWindow == null) {
                    timePopupWindow = new TimePopupWindowImpl(getWindow(), this);
                }
                this.timePopupWindow.showPopWindow3();
                this.timePopupWindow.setOnAddressChangeListener(new TimePopupWindowImpl.OnAddressChangeListener() {
                    @Override
                    public void ondistrict(String district) {
                        // Turns the 年 and 月 markers into '-' and drops 日, so Y年M月D日 becomes Y-M-D,
                        // the same form onInit uses.
                        String str = district.replace("年", "-").replace("月", "-").replace("日", "");
                        orderSubscribeTimeTv.setText(str);
                        System.out.println("+++++++++++++++++++" + str);
                    }
                });
                break;
            case R.id.generate_code_bt:

                // Requires a finished fetch, because putApplyGoods relies on shipping_userId and
                // on the count that the fetch puts in mountView.
                if (orderDetails == null) return;
                putApplyGoods();

                break;
        }
    }

    /**
     * Searches by province, city or a scanned id; unused filters are sent as "". The first
     * option fills the phone field with the first username and ignores an empty result. The area
     * option rebuilds the spinner from all usernames.
     */
    private void search(String province, String city, String scanId) {
        //区域运营商队列
        ApiService.newInstance().getApiInterface().bindQuery(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), province, city, scanId, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<BindQueryModel>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<BindQueryModel>> resultModel) {
                        if (gongyi.isChecked()) {
                            if (resultModel.getInfo().size() > 0) {
                                gy_phone.setText(resultModel.getInfo().get(0).getUsername());
                            }

                        } else if (qvyu.isChecked()) {
                            // Copies the usernames in result order, so spinner position i matches
                            // entry i of mListBindQueryModel.
                            outType = new String[resultModel.getInfo().size()];
                            for (int i = 0; i < resultModel.getInfo().size(); i++) {
                                outType[i] = resultModel.getInfo().get(i).getUsername();
                            }
                            // Empties the previous adapter before it is replaced, then swaps in
                            // the new list of models.
                            if (adapterout != null) adapterout.clear();
                            mListBindQueryModel = resultModel.getInfo();
                            adapterout = new ArrayAdapter<String>(MyOrderDetailsActivity.this, R.layout.dbchuku_txt_spanner);
                            adapterout.addAll(outType);
                            adapterout.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            qvyu_sele.setAdapter(adapterout);
                            // Moves the selection to the first operator. qvId itself is updated
                            // only through the item listener set up in onInit.
                            qvyu_sele.setSelection(0);
                        }
                    }
                });
    }
}
