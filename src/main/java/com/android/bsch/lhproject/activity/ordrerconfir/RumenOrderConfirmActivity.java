/*
 * Runs the confirm-and-pay screen for a single gift order. onInit reads the INTOWAY and VOUCHERID
 * extras, and search loads the order into the views. After choosing a payment method, the user
 * taps pay and setOrder asks the server to start the payment. A zero amount goes straight to
 * VoucherActivity, Alipay replies through mHandler, and WeChat replies as a WXPayEvent. The
 * balance method opens a six-box password pad; the sixth digit triggers remittance, whose status
 * drives yueCheck and then blhPay. All paths share ouble (amount due) and tradesn (trade number).
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.RumengifeAtricty;
import com.android.bsch.lhproject.activity.newwebview.RedPackageActivity;
import com.android.bsch.lhproject.activity.usermodular.AddBankCard1Activity;
import com.android.bsch.lhproject.activity.usermodular.MyWalletActivity;
import com.android.bsch.lhproject.activity.usermodular.VoucherActivity;
import com.android.bsch.lhproject.adapter.KeyboardAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.WXPayEvent;
import com.android.bsch.lhproject.model.DoPayModel;
import com.android.bsch.lhproject.model.GiftConfirmModel;
import com.android.bsch.lhproject.model.PaymentMessageInfoModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.zhifubao.PayResult;
import com.android.bsch.lhproject.zhifubao.Zfpay;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入门订单确认
 */

public class RumenOrderConfirmActivity extends BaseActivity {


    @Bind(R.id.blh)
    ImageView blh;
    @Bind(R.id.ali)
    ImageView ali;
    @Bind(R.id.wx)
    ImageView wx;
    @Bind(R.id.goods_img)
    ImageView goods_img;
    @Bind(R.id.goods_name)
    TextView goods_name;
    @Bind(R.id.goods_price)
    TextView goods_price;
    @Bind(R.id.car_num)
    TextView car_num;
    @Bind(R.id.total_amount)
    TextView total_amount;

    @Bind(R.id.tv_pass1)
    TextView tvPass1;
    @Bind(R.id.tv_pass2)
    TextView tvPass2;
    @Bind(R.id.tv_pass3)
    TextView tvPass3;
    @Bind(R.id.tv_pass4)
    TextView tvPass4;
    @Bind(R.id.tv_pass5)
    TextView tvPass5;
    @Bind(R.id.tv_pass6)
    TextView tvPass6;
    @Bind(R.id.gv_keybord)
    GridView gridView;

    /**
     * Loading dialog shown around the balance-payment requests in yueCheck's popup and in blhPay.
     */
    private LoadingDialog dialog;
    private IWXAPI api;
    /**
     * The six password boxes in entry order, filled in onInit. The keypad writes into them through
     * currentIndex.
     */
    private TextView[] tvList = new TextView[6];
    /**
     * Index of the last filled box: -1 when empty, 5 when all six are filled. Every path that
     * clears the boxes resets it to -1.
     */
    private int currentIndex = -1;
    /**
     * Twelve keypad entries, each a map with one "name" key, in GridView position order.
     */
    private ArrayList<Map<String, String>> valueList = new ArrayList<Map<String, String>>();
    private KeyboardAdapter mAdapter;

    /**
     * The six digits joined, rebuilt when the sixth box is filled. Only its MD5 is sent to the
     * server.
     */
    private String strPassword;

    @Bind(R.id.psd_ly)
    LinearLayout psd_ly;
    @Bind(R.id.type_ly)
    RelativeLayout type_ly;
    @Bind(R.id.blumoney)
    TextView blumoney;

    /**
     * Created once on the first status "2" reply and reused for later ones.
     */
    private PopupWindow popupSelectTimeWindow;
    TextView tv_message;
    Button btn_confirm;
    Button btn_cancle;
    Button btn_go_var;

    /**
     * Order details from search. onActivityResult reads its price again to recompute the amount
     * after a red packet.
     */
    GiftConfirmModel mGiftConfirmModel;

    String mCarId;

    String mStatus;

    /**
     * Amount to pay, as a decimal string. It starts as the order price from search and is reduced
     * by a chosen red packet. It decides the zero-amount shortcut in setOrder and is sent by
     * blhPay.
     */
    String ouble;
    /**
     * Trade number of the current payment. Its source field depends on the payment method chosen
     * in setOrder.
     */
    String tradesn;
    /**
     * INTOWAY extra from the launching intent, passed through unchanged to every result screen.
     */
    String wayFlag;
    String voucherId;

    /**
     * Set to the live instance in onInit.
     */
    public static RumenOrderConfirmActivity mRumenOrderConfirmActivity;

    @Bind(R.id.red_amount)
    TextView red_amount;

    @Bind(R.id.redpackage_num)
    TextView redpackage_num;

    /**
     * Empty until a red packet is picked, and sent as-is to doPay either way.
     */
    String mRedPackageId = "";
    String mRedPackageAmount;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    /**
     * The order matters here. The keypad and watcher use the views bound for this activity, and
     * search runs before the pad is set up; its reply arrives later on its own callback.
     */
    @Override
    protected void onInit() {
        wayFlag = getIntent().getStringExtra("INTOWAY");
        voucherId = getIntent().getStringExtra("VOUCHERID");
        mRumenOrderConfirmActivity = this;
        dialog = new LoadingDialog(this);
        search();
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // Registered here and unregistered in onDestroy, so onMoonEvent only receives WeChat
        // results while this screen exists.
        EventBus.getDefault().register(this);
        tvList[0] = tvPass1;
        tvList[1] = tvPass2;
        tvList[2] = tvPass3;
        tvList[3] = tvPass4;
        tvList[4] = tvPass5;
        tvList[5] = tvPass6;
        // Builds keys 1 to 12 into positions 0 to 11. Positions 0-8 hold "1"-"9", position 9 holds
        // an empty key, position 10 holds "0", and position 11 holds "<-".
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else {
                if (i == 10) {
                    map.put("name", "");
                } else if (i == 12) {
                    map.put("name", "<-");
                } else if (i == 11) {
                    map.put("name", String.valueOf(0));
                }
            }
            valueList.add(map);
        }
        mAdapter = new KeyboardAdapter(this, valueList);
        gridView.setAdapter(mAdapter);
        // Digit taps fill the next empty box and backspace clears the last filled one, with
        // currentIndex tracking the fill point.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 9 is the blank key, so it is left out. Position 10 is the "0" key.
                if (position < 11 && position != 9) { //点击0~9按钮
                    // Allows writes only while at least one box is empty. For example, with
                    // currentIndex 2, ++currentIndex writes box 3; at 5 further digits are
                    // ignored.
                    if (currentIndex >= -1 && currentIndex < 5) {
                        tvList[++currentIndex].setText(valueList.get(position).get("name"));
                    }
                } else if (position == 11) { //点击退格键
                    // Same as currentIndex >= 0. For example, at 2 it clears box 2 and leaves
                    // currentIndex at 1; at -1 nothing happens.
                    if (currentIndex - 1 >= -1) {
                        tvList[currentIndex--].setText("");
                    }
                }
            }
        });

        // Watching only the last box makes the sixth digit submit the password.
        tvPass6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 1 means a digit was just written. The resets elsewhere set it to "",
                // which has length 0, so clearing never triggers a payment.
                if (s.toString().length() == 1) {
                    strPassword = "";
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    remittance();
                }
            }
        });
    }

    /**
     * Fetches the order for the voucher id and fills the screen. The total shown here is the
     * undiscounted price.
     */
    private void search() {
        ApiService.newInstance().getApiInterface().giftConfirm(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                voucherId,
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<GiftConfirmModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<GiftConfirmModel> model) {
                        // Stored so onActivityResult can recompute the amount from the original
                        // price.
                        mGiftConfirmModel = model.getInfo();

                        Glide.with(goods_img.getContext()).load(model.getInfo().getImage()).asBitmap()
                                .placeholder(R.drawable.dian_pu).into(goods_img);

                        goods_name.setText(model.getInfo().getTitile());
                        goods_price.setText(model.getInfo().getPrice());
                        car_num.setText(model.getInfo().getLicence());
                        total_amount.setText("实际付款:¥" + model.getInfo().getPrice());

                        mCarId = model.getInfo().getCar_id();
                        // Resets the amount due to the plain price.
                        ouble = model.getInfo().getPrice();
                    }
                });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.rumen_order_confirm;
    }

    /**
     * Pairs with the register call in onInit.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Icon taps only record the choice in payFlag and redraw the icons. Payment starts only when
     * pay is tapped.
     */
    @OnClick({R.id.pay,R.id.backbutton,R.id.ali,R.id.blh,R.id.wx,R.id.hb_ly})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blh:
                payFlag = 1;
                setImage();
                break;
            case R.id.ali:
                payFlag = 2;
                setImage();
                break;
            case R.id.wx:
                payFlag = 3;
                setImage();
                break;
            case  R.id.hb_ly:
                // Request code 1000 is matched in onActivityResult.
                Intent intentHB = new Intent(this, RedPackageActivity.class);
                intentHB.putExtra("FLAG","user");
                intentHB.putExtra("carId","");
                startActivityForResult(intentHB,1000);
                break;
            case  R.id.backbutton:
                finish();
                break;
            // payFlag 1, 2 and 3 map to the type strings setOrder branches on. 0 means no method
            // has been picked yet.
            case R.id.pay:
                if (payFlag == 1) {
                    setOrder("blhpay");
                } else if (payFlag == 2) {
                    setOrder("alipay");
                } else if (payFlag == 3) {
                    setOrder("wxpay");
                } else {
                    ToastUtils.showToastShort(RumenOrderConfirmActivity.this, "请选择支付方式");
                }
              break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the red-packet picker's reply with result code 2 is handled. Other replies leave
        // the amount unchanged.
        if (resultCode == 2 && requestCode == 1000) {
            mRedPackageId = data.getStringExtra("REDID");
            mRedPackageAmount = data.getStringExtra("AMOUNT");
            red_amount.setText("-¥" + mRedPackageAmount);
            redpackage_num.setText("已优惠：¥" + mRedPackageAmount);
            // Starts from the original price, so picking a second red packet replaces the first
            // discount instead of stacking it.
            ouble = mGiftConfirmModel.getPrice();
            // Subtracts through BigDecimal built from doubles. For example, price "100" and amount
            // "30" give "70.0".
            BigDecimal money = BigDecimal.valueOf(Double.parseDouble(ouble)).subtract(BigDecimal.valueOf(Double.parseDouble(mRedPackageAmount)));
            // A discount larger than the price is clamped. For example, price "100" and amount
            // "120" give "0", which setOrder then treats as nothing to pay.
            if (money.signum() >= 0) {
                ouble = money.toPlainString();
            } else {
                ouble = "0";
            }
            total_amount.setText("实际付款:¥" + ouble);
        }
    }

    /**
     * 支付
     */
    private void setOrder(final String type) {
        // Sends the car id, method type and red-packet id to doPay. The reply is handled by
        // method, unless the amount due is already zero.
        ApiService.newInstance().getApiInterface().doPay(
                SharedPreferenceUtil.getInstance().getToken(),
                mCarId,
                type,
                mRedPackageId,
                BaseApplication.getId(),
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<DoPayModel>>(this) {
            @Override
            public void onSuccess(ResultModel<DoPayModel> model) {
                // A zero amount needs no payment step. The voucher screen opens, and both this
                // activity and the one held in RumengifeAtricty.INTFG are finished.
                if (Double.parseDouble(ouble) == 0) {
                    Intent intent = new Intent(RumenOrderConfirmActivity.this, VoucherActivity.class);
                    startActivity(intent);
                    finish();
                    RumengifeAtricty.INTFG.finish();
                } else {
                    if (type.equals("blhpay")) {
                        tradesn = model.getInfo().getOut_trade_no();
                        // A tag of "0" routes to identity verification through
                        // AddBankCard1Activity. Any other tag opens the password pad.
                        if (model.getInfo().getTag().equals("0")) {
                            //跳转认证界面
                            new CustomDialog.Builder(RumenOrderConfirmActivity.this)
                                    .setMessage("未进行实名认证，是否前往认证")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(RumenOrderConfirmActivity.this, AddBankCard1Activity.class);
                                            intent.putExtra("extra_is_check", "noCheck");
                                            intent.putExtra("extra_pay_password", "2");
                                            startActivity(intent);
                                        }
                                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                        } else {
                            // Clears both the named boxes and tvList, which point to the same
                            // views, and resets currentIndex. Then the pad replaces the method
                            // chooser with the amount shown.
                            tvPass1.setText("");
                            tvPass2.setText("");
                            tvPass3.setText("");
                            tvPass4.setText("");
                            tvPass5.setText("");
                            tvPass6.setText("");
                            tvList[0].setText("");
                            tvList[1].setText("");
                            tvList[2].setText("");
                            tvList[3].setText("");
                            tvList[4].setText("");
                            tvList[5].setText("");
                            currentIndex = -1;
                            psd_ly.setVisibility(View.VISIBLE);
                            type_ly.setVisibility(View.GONE);
                            blumoney.setText("支付金额：" + ouble + "元");
                        }
                    } else if (type.equals("alipay")) {
                        // The Alipay result is handled later in mHandler, using this tradesn.
                        tradesn = model.getOrderid();
                        Zfpay alipay = new Zfpay(RumenOrderConfirmActivity.this);
                        alipay.payV2(model.getPayUrl(), mHandler);
                    } else if (type.equals("wxpay")) {
                        tradesn = model.getTradesn();
                        // Without the WeChat app installed, only a toast is shown and tradesn
                        // stays set.
                        if (isWeixinAvilible(RumenOrderConfirmActivity.this)) {
                            // Every field of the request is copied from the server's app_response.
                            // The result arrives later as a WXPayEvent.
                            PayReq req = new PayReq();
                            req.appId = model.getResponseData().getApp_response().getAppid();
                            req.partnerId = model.getResponseData().getApp_response().getPartnerid();
                            req.prepayId = model.getResponseData().getApp_response().getPrepayid();
                            req.nonceStr = model.getResponseData().getApp_response().getNoncestr();
                            req.timeStamp = model.getResponseData().getApp_response().getTimestamp();
                            req.packageValue = model.getResponseData().getApp_response().getPackagestr();
                            req.sign = model.getResponseData().getApp_response().getSign();
                            req.extData = "app data";
                            api.registerApp("WX_APP_ID_PLACEHOLDER");
                            api.sendReq(req);
                        } else {
                            ToastUtils.showToastShort(RumenOrderConfirmActivity.this, "请先安装微信客服端");
                        }
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so wechatSuccess can start activities and finish this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(WXPayEvent payEvent) {
        int errCode = payEvent.getStatus();
        String title = payEvent.getMsg();
        String prepayid = payEvent.getExtData();
        wechatSuccess("", prepayid, errCode);
    }

    /**
     * Opens the WeChat result screen with the current amount, trade number and the event's error
     * code. It then sets RESULT_OK and finishes.
     */
    private void wechatSuccess(String out_trade_no, String total_amount, int errCode) {
        Intent intent = new Intent(this, RumenPayResulrActivity.class);
        intent.putExtra("extra_money", ouble);
        intent.putExtra("extra_flag", "order280");
        intent.putExtra("extra_code", errCode);
        intent.putExtra("TRAD", tradesn);
        intent.putExtra("WAY", "order");
        intent.putExtra("INTOWAY", wayFlag);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    //返回结果，查询余额
    private void remittance() {
        // Sends the trade number and the MD5 of the entered password. The reply's status decides
        // the next step in yueCheck.
        ApiService.newInstance().getApiInterface().messageInfo(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                tradesn,
                MD5.getMd5Value(strPassword),
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<PaymentMessageInfoModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<PaymentMessageInfoModel> model) {
                        mStatus = model.getInfo().getStatus();
                        dialog.show();
                        yueCheck();
                        dialog.dismiss();
                    }
                    @Override
                    protected void dealError(ResultModel<PaymentMessageInfoModel> model) {
                        System.out.println("++++++dealError+++++++"+model.getMessage());
                        dialog.dismiss();
                        tvPass1.setText("");
                        tvPass2.setText("");
                        tvPass3.setText("");
                        tvPass4.setText("");
                        tvPass5.setText("");
                        tvPass6.setText("");
                        tvList[0].setText("");
                        tvList[1].setText("");
                        tvList[2].setText("");
                        tvList[3].setText("");
                        tvList[4].setText("");
                        tvList[5].setText("");
                        currentIndex = -1;
                        super.dealError(model);
                    }
                });
	}

	//余额判断
	private void yueCheck() {
	    // Status "1" offers a top-up dialog, "2" shows the popup offering the original price, and
	    // "3" pays at once through blhPay. Any other status does nothing.
	    if (mStatus.equals("1")) {
	        //充值
            if (!NoDoubleClickUtils.isDoubleClick()) {
                // Both buttons dismiss the dialog and bring back the method chooser. The recharge
                // button also opens MyWalletActivity.
                new CustomDialog.Builder(RumenOrderConfirmActivity.this)
                        .setMessage("余额不足无法支付")
                        .setNegativeButton("充值", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(RumenOrderConfirmActivity.this, MyWalletActivity.class);
                                intent.putExtra("FLAG", "Pay");
                                startActivity(intent);
                                psd_ly.setVisibility(View.GONE);
                                type_ly.setVisibility(View.VISIBLE);
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        psd_ly.setVisibility(View.GONE);
                        type_ly.setVisibility(View.VISIBLE);
                    }
                }).build().show();
            }
        } else if (mStatus.equals("2")) {
          //不用充值，房直接用支付
          if (popupSelectTimeWindow == null) {
              // Inflates noyue_pop and connects its three buttons to clickListener. The message
              // text, including ouble, is set only here at creation.
              LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
              View menuView = inflater.inflate(R.layout.noyue_pop, null, false);
              tv_message = (TextView) menuView.findViewById(R.id.tv_message);
              btn_confirm = (Button) menuView.findViewById(R.id.btn_confirm);
              btn_cancle = (Button) menuView.findViewById(R.id.btn_cancle);
              btn_go_var = (Button) menuView.findViewById(R.id.btn_go_var);
              tv_message.setText("您的优惠套餐余额不足，不能以8折购买特供套餐，您准备继续以原价：" + ouble + "元购买特供套餐吗");
              btn_confirm.setOnClickListener(clickListener);
              btn_cancle.setOnClickListener(clickListener);
              btn_go_var.setOnClickListener(clickListener);
              popupSelectTimeWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          }
          popupSelectTimeWindow.setFocusable(false);
          popupSelectTimeWindow.setOutsideTouchable(false);
          popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());
          // Anchored to psd_ly at the centre of the screen, without taking focus or closing on
          // outside touches.
          popupSelectTimeWindow.showAtLocation(psd_ly, Gravity.CENTER, 0, 0);
        } else if (mStatus.equals("3")) {
           blhPay();
        }
    }

    /**
     * Handles the three buttons of the status "2" popup. Each acts only while the popup exists.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Closes the popup and returns to the method chooser.
                case R.id.btn_confirm:
                    if (popupSelectTimeWindow != null) {
                        popupSelectTimeWindow.dismiss();
                        psd_ly.setVisibility(View.GONE);
                        type_ly.setVisibility(View.VISIBLE);
                    }
                    break;
                // Opens the wallet and clears the password pad, so a later attempt starts at box
                // 0.
                case R.id.btn_cancle:
                    if (popupSelectTimeWindow != null) {
                        popupSelectTimeWindow.dismiss();
                        Intent intent = new Intent(RumenOrderConfirmActivity.this, MyWalletActivity.class);
                        intent.putExtra("FLAG", "Pay");
                        startActivity(intent);
                        tvPass1.setText("");
                        tvPass2.setText("");
                        tvPass3.setText("");
                        tvPass4.setText("");
                        tvPass5.setText("");
                        tvPass6.setText("");
                        tvList[0].setText("");
                        tvList[1].setText("");
                        tvList[2].setText("");
                        tvList[3].setText("");
                        tvList[4].setText("");
                        tvList[5].setText("");
                        currentIndex = -1;
                    }
                    break;
                // Goes on to pay the full ouble from the balance, showing the loading dialog until
                // blhPay's reply.
                case R.id.btn_go_var:
                    if (popupSelectTimeWindow != null) {
                        popupSelectTimeWindow.dismiss();
                        dialog.show();
                        blhPay();
                    }
					break;
			}
		}
	};
	
	//余额支付
    private void blhPay() {
        System.out.println("+++++++++ouble++++++++"+ouble);
	    // Pays ouble from the balance under tradesn, sending the same password hash as remittance.
	    // strPassword must still hold the last entry.
	    ApiService.newInstance().getApiInterface().remittance(
	                SharedPreferenceUtil.getInstance().getToken(),
                    BaseApplication.getId(),
                    tradesn,
	                ouble,
                    MD5.getMd5Value(strPassword),
                    VersionCode.getsystemtype(),
                    VersionCode.getversion(this),
                    VersionCode.getphonetype())
                    .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                        // Opens the result screen with type "9000" and WAY "blhpay" and an empty
                        // trade number, then finishes this activity.
                        @Override
	                    public void onSuccess(ResultModel<Object> model) {
	                        psd_ly.setVisibility(View.GONE);
                            type_ly.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(RumenOrderConfirmActivity.this, RumenZfjgActivity.class);
                            intent.putExtra("type", "9000");
                            intent.putExtra("money",ouble );
                            intent.putExtra("TRAD","");
                            intent.putExtra("WAY", "blhpay");
                            intent.putExtra("INTOWAY", wayFlag);
                            intent.putExtra("extra_flag", "order280");
                            startActivity(intent);
                            dialog.dismiss();
                            finish();
	                    }
	                    @Override
	                    protected void dealError(ResultModel<Object> model) {
                            dialog.dismiss();
	                        super.dealError(model);
	                    }
	                });
	}

	/**
	 * Handles the Alipay result sent back through Zfpay.payV2. Every branch opens
	 * RumenZfjgActivity with a different type and WAY.
	 */
	private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj is cast to a String map and read through PayResult.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Status "9000" is passed on with the amount and tradesn.
                        Intent intent = new Intent(RumenOrderConfirmActivity.this, RumenZfjgActivity.class);
                        intent.putExtra("type", "9000");
                        intent.putExtra("money", ouble);
                        intent.putExtra("TRAD", tradesn);
                        intent.putExtra("WAY", "order");
                        intent.putExtra("INTOWAY", wayFlag);
                        intent.putExtra("extra_flag", "order280");
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                       //中途取消
                        Intent intent = new Intent(RumenOrderConfirmActivity.this, RumenZfjgActivity.class);
                        // Status "6001" is passed on as its own type, with WAY "alierr".
                        intent.putExtra("extra_flag", "order280");
                        intent.putExtra("type", "6001");
                        intent.putExtra("TRAD", "");
                        intent.putExtra("INTOWAY", wayFlag);
                        intent.putExtra("WAY", "alierr");
                        startActivity(intent);
                    } else {
                        // Any other status gets an empty type and a failure toast.
                        Intent intent = new Intent(RumenOrderConfirmActivity.this, RumenZfjgActivity.class);
                        intent.putExtra("extra_flag", "order280");
                        intent.putExtra("type", "");
                        intent.putExtra("TRAD", "");
                        intent.putExtra("INTOWAY", wayFlag);
                        intent.putExtra("WAY", "alierr");
                        startActivity(intent);

                        Toast.makeText(RumenOrderConfirmActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    //检测手机是否安装微信
    public static boolean isWeixinAvilible(Context context) {
        // Scans all installed packages for the WeChat package name. It returns false when the list
        // is null or has no match.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 0 until a method icon is tapped. After that it stays 1, 2 or 3, which onClick maps to
     * blhpay, alipay or wxpay.
     */
    private int payFlag = 0;
	/**
	 * Resets all three icons to unselected and then highlights the one matching payFlag, so only
	 * one icon is ever shown as selected.
	 */
	private void setImage() {
		blh.setImageResource(R.mipmap.blhpay_icon);
		ali.setImageResource(R.mipmap.ali_pay_icon);
		wx.setImageResource(R.mipmap.wxpay_icon);
		if(payFlag == 1) {
			blh.setImageResource(R.mipmap.blhpay_select_icon);
		}else if(payFlag == 2) {
			ali.setImageResource(R.mipmap.ali_pay_select_icon);
		}else if(payFlag == 3) {
			wx.setImageResource(R.mipmap.wxpay_select_icon);
		}
	}
}
