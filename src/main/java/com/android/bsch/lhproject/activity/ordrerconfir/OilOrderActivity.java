/*
 * Shows an oil product order: the user picks a brand and a product, may add a quantity of an
 * add-on item, and pays. onInit reads the shop, card and car extras, wires the lists, keypad and
 * password boxes, then calls search. The search result flows through setData, setInfo and
 * setCartData, which keep mHikeList, nOilInfo, mCartHikeList, jsonString and cartTotalAmount in
 * step. A filter popup narrows the product list level by level. Six keypad digits trigger a
 * balance check that yueCheck turns into a dialog, a popup or blhPay; Alipay results arrive
 * through mHandler and WeChat results through EventBus.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.MyWalletActivity;
import com.android.bsch.lhproject.adapter.HikeListOilTypeAdapter;
import com.android.bsch.lhproject.adapter.HikeOilAdapter;
import com.android.bsch.lhproject.adapter.KeyboardAdapter;
import com.android.bsch.lhproject.adapter.OilOrderCartAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.WXPayEvent;
import com.android.bsch.lhproject.model.FiltrateListModel;
import com.android.bsch.lhproject.model.HikeOilList;
import com.android.bsch.lhproject.model.OilOrderCart;
import com.android.bsch.lhproject.model.OilOrderJson;
import com.android.bsch.lhproject.model.ParticularFiltrateModel;
import com.android.bsch.lhproject.model.PaymentMessageInfoModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.HorizontalListView;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.ui.optionlayout.Tag;
import com.android.bsch.lhproject.ui.optionlayout.TagListView;
import com.android.bsch.lhproject.ui.optionlayout.TagView;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.zhifubao.PayResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OilOrderActivity extends BaseActivity {
    @Bind(R.id.oil_type_name)
    ListView oil_type_name;
    @Bind(R.id.car_num)
    HorizontalListView car_num;
    @Bind(R.id.oil_num)
    TextView oil_num;
    @Bind(R.id.select_oil_img)
    ImageView select_oil_img;
    @Bind(R.id.select_oil_name)
    TextView select_oil_name;
    @Bind(R.id.select_loc_type)
    TextView select_loc_type;
    @Bind(R.id.select_oil_price)
    TextView select_oil_price;
    @Bind(R.id.select_oil_addprice)
    TextView select_oil_addprice;
    @Bind(R.id.addtype)
    TextView addtype;
    @Bind(R.id.addprice)
    TextView addprice;
    @Bind(R.id.licnese)
    TextView licnese;
    @Bind(R.id.add_rly)
    RelativeLayout add_rly;
    @Bind(R.id.cart_data)
    AllListView cart_data;
    @Bind(R.id.item_num)
    TextView item_num;
    @Bind(R.id.cart_num)
    TextView cart_num;
    @Bind(R.id.cart_amount)
    TextView cart_amount;
    @Bind(R.id.cart)
    RelativeLayout cart;
    @Bind(R.id.blh)
    ImageView blh;
    @Bind(R.id.ali)
    ImageView ali;
    @Bind(R.id.wx)
    ImageView wx;
    private IWXAPI api;
    /**
     * Brands returned by search, each with its own product list. After search, only the first
     * brand has is_select "1".
     */
    List<HikeOilList> mHikeOilList = new ArrayList<HikeOilList>();
    /**
     * Products on screen: either the current brand's list or the last filter result. setInfo
     * indexes into this list, so any position passed there must be within its size.
     */
    List<HikeOilList.HikeList> mHikeList = new ArrayList<HikeOilList.HikeList>();
    /**
     * Cart lines in the form sent to the server. setCartData rebuilds this list and jsonString,
     * its Gson text, on every cart change.
     */
    List<OilOrderJson> mJsonData = new ArrayList<>();
    List<OilOrderCart> mCartHikeList = new ArrayList<>();
    String jsonString;
    /**
     * Order total rounded to two decimals by setCartData. The result screens, the balance popup
     * text and blhPay all read it, so it must be current before any payment path runs.
     */
    double cartTotalAmount;
    String mCarId, mLinces;
    String mCardId, mShopId;//加油卡的cardid shop_id
    HikeListOilTypeAdapter mHikeListOilTypeAdapter;
    HikeOilAdapter mHikeOilAdapter;
    String mBrand;
    /**
     * Product shown in the detail area. Only setInfo sets it and setCartData reads it, so setInfo
     * must run before any cart update.
     */
    HikeOilList.HikeList nOilInfo;
    /**
     * Trade number sent with the password check and with blhPay, and passed as TRAD to the Alipay
     * success and WeChat result screens.
     */
    String tradesn;
    OilOrderCartAdapter mOilOrderCartAdapter;
    private int payFlag = 0;//0表示无支付方式 1 blh支付 2阿里支付 3微信支付
    /**
     * The only Message.what value mHandler acts on; messages with any other value are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    // 支付宝支付结果回调
    private Handler mHandler = new Handler() {
        // msg.obj must be the Map of Alipay result fields. PayResult parses it, and the
        // resultStatus string picks the branch.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Status "9000" is the only branch that passes the amount and tradesn on, and the
                // only one with WAY "order".
                if (TextUtils.equals(resultStatus, "9000")) {
                    Intent intent = new Intent(OilOrderActivity.this, OilPayResult.class);
                    intent.putExtra("type", "9000");
                    intent.putExtra("money", "" + cartTotalAmount);
                    intent.putExtra("TRAD", tradesn);
                    intent.putExtra("WAY", "order");
                    intent.putExtra("CARD_ID", mCardId);
                    intent.putExtra("extra_flag", "order280");
                    startActivity(intent);
                    finish();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Intent intent = new Intent(OilOrderActivity.this, OilPayResult.class);
                    intent.putExtra("extra_flag", "order280");
                    intent.putExtra("type", "6001");
                    intent.putExtra("TRAD", "");
                    intent.putExtra("WAY", "alierr");
                    intent.putExtra("CARD_ID", mCardId);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(OilOrderActivity.this, OilPayResult.class);
                    intent.putExtra("extra_flag", "order280");
                    intent.putExtra("type", "");
                    intent.putExtra("TRAD", "");
                    intent.putExtra("WAY", "alierr");
                    intent.putExtra("CARD_ID", mCardId);
                    startActivity(intent);
                    finish();
                    Toast.makeText(OilOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * The six digits joined in box order. Only its MD5 is sent, both for the password check and
     * for blhPay.
     */
    private String strPassword;
    /**
     * Status returned by the password check. yueCheck acts on "1", "2" and "3"; any other value
     * does nothing.
     */
    String mStatus;
    private LoadingDialog dialog;
    /**
     * Layout the base activity inflates; it must contain every id the ViewBinder looks up.
     */
    @Override
    protected int getRootViewId() {
        return R.layout.oil_order_activity;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    /**
     * Order matters here. The extras are read before search uses mShopId and mCardId, and tvList
     * is filled before the keypad handler and text watcher index into it.
     */
    @Override
    protected void onInit() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Registration is paired with unregister in onDestroy; between the two, onMoonEvent
        // receives WXPayEvent posts.
        EventBus.getDefault().register(this);
        dialog=new LoadingDialog(this);
        // shop_id and CARD_ID feed search and the filter requests; CARD_ID is also passed to every
        // result screen, and LINCES is shown in licnese.
        mShopId = getIntent().getStringExtra("shop_id");
        mCardId = getIntent().getStringExtra("CARD_ID");
        mCarId = getIntent().getStringExtra("CARID");
        mLinces = getIntent().getStringExtra("LINCES");
        licnese.setText(mLinces);

        // Tapping a brand row does the same as the adapter's add callback in search: it switches
        // mBrand and mHikeList, then redraws through setData.
        oil_type_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBrand = mHikeOilList.get(position).getName();
                mHikeList = mHikeOilList.get(position).getList();
                setData(position);
            }
        });
        // Highlights the tapped product view and shows that product, which also resets the cart
        // through setInfo.
        car_num.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setBackground(getResources().getDrawable(R.drawable.oil_item_bg));
                setInfo(position);
            }
        });


        // Collects the six boxes in entry order, so index n is the (n+1)th digit.
        tvList[0] = tvPass1;
        tvList[1] = tvPass2;
        tvList[2] = tvPass3;
        tvList[3] = tvPass4;
        tvList[4] = tvPass5;
        tvList[5] = tvPass6;

        // Builds 12 keypad entries for i = 1 to 12. Grid positions 0-8 hold "1"-"9", position 9 is
        // blank, position 10 is "0" and position 11 is "<-". The click handler below depends on
        // exactly these positions.
        for (int i = 1; i < 13; i++) {
            //键盘按键值
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 12) {
                map.put("name", "<-");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            }
            valueList.add(map);
        }
        /*gridview设置Adapter*/
        mAdapter = new KeyboardAdapter(this, valueList);
        gridView.setAdapter(mAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Positions 0-8 and 10 are digits. currentIndex is the index of the last filled
                // box, or -1 when all are empty. The pre-increment writes the next box, and the <
                // 5 check stops at six digits. Example: with three digits, currentIndex is 2; a
                // new digit goes into tvList[3] and currentIndex becomes 3.
                if (position < 11 && position != 9) {

                    if (currentIndex >= -1 && currentIndex < 5) {
                        tvList[++currentIndex].setText(valueList.get(position)
                                .get("name"));
                    }
                } else {
                    // Backspace clears the box at currentIndex and then steps back; from 3 it
                    // clears tvList[3] and leaves 2. At -1 nothing happens. The blank position 9
                    // falls through both branches and is ignored.
                    if (position == 11) {// 回退功能
                        if (currentIndex - 1 >= -1) {
                            tvList[currentIndex--].setText("");
                        }
                    }

                }
            }
        });
        // Only the sixth box is watched. Digits fill the boxes strictly in order, so a digit
        // landing here means all six are full.
        tvPass6.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 1 means a digit arrived. Clearing the box by backspace or after an error
                // gives length 0, so it never resends the check.
                if (s.toString().length() == 1) {
                    strPassword = "";
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    // Checks the password for tradesn by sending the MD5 of the six digits; the
                    // response status drives yueCheck.
                    ApiService.newInstance().getApiInterface().messageInfo(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),tradesn
                            ,MD5.getMd5Value(strPassword), VersionCode.getsystemtype(), VersionCode.getversion(OilOrderActivity.this), VersionCode.getphonetype())
                            .enqueue(new OnResponseListener<ResultModel<PaymentMessageInfoModel>>(OilOrderActivity.this) {
                                @Override
                                public void onSuccess(ResultModel<PaymentMessageInfoModel> model) {
                                    // The status must be stored before yueCheck runs, because
                                    // yueCheck branches on it.
                                    mStatus=model.getInfo().getStatus();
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
            }
        });

        // Runs last, after all listeners exist, so the first result can be shown and tapped at
        // once.
        search();
    }


    /**
     * Every wired view shares this handler, and the switch tells them apart by id.
     */
    @OnClick({R.id.typeselect,R.id.wx, R.id.ali, R.id.blh, R.id.back, R.id.add, R.id.delete, R.id.cart_img, R.id.go_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // The three payment buttons only record payFlag and refresh the icons; nothing is
            // charged until go_next.
            case R.id.wx:
                payFlag = 3;
                setImage();
                break;
            case R.id.ali:
                payFlag = 2;
                setImage();
                break;
            case R.id.blh:
                payFlag = 1;
                setImage();
                break;
            case R.id.back:
                finish();
                break;
            // Reads the add-on quantity from cart entry 1, which setCartData adds only when the
            // product's hike_judge is "1". Example: quantity "2" becomes 3; item_num shows 3, and
            // setCartData rebuilds the cart and the total.
            case R.id.add:
                int order_num = Integer.parseInt(mCartHikeList.get(1).getQuantity()) + 1;
                item_num.setText(order_num + "");
                setCartData(order_num);
                break;
            case R.id.delete:
                // Stops at zero: from quantity "0" nothing changes, so the add-on count never goes
                // negative.
                if (Integer.parseInt(mCartHikeList.get(1).getQuantity()) > 0) {
                    int order_numb = Integer.parseInt(mCartHikeList.get(1).getQuantity()) - 1;
                    item_num.setText(order_numb + "");
                    setCartData(order_numb);
                }
                break;
            case R.id.go_next:
                // Maps payFlag 1, 2 and 3 to the way names "blhpay", "alipay" and "wxpay". payFlag
                // 0 means no method was chosen, so only a toast is shown.
                if (payFlag == 1) {
                    goConfirm("blhpay");
                } else if (payFlag == 2) {
                    goConfirm("alipay");
                } else if (payFlag == 3) {
                    goConfirm("wxpay");

                } else {
                    ToastUtils.showToastShort(this, "请选择支付方式");
                }
                break;
            case R.id.typeselect:
                searchType();
                break;
        }

    }
    /**
     * Fetches the filter groups for mShopId. The filter popup opens only when that response
     * succeeds.
     */
    private void searchType() {
        ApiService.newInstance().getApiInterface().filtrateList(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), mShopId,"",VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<FiltrateListModel>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<FiltrateListModel>> model) {
                        showType(model.getInfo());
                    }
                });

    }

    /**
     * mStatus must be set before this call. For "1", a dialog offers recharge or cancel, and it
     * opens only when NoDoubleClickUtils.isDoubleClick returns false. Both dialog buttons leave
     * the password panel and show the payment-type panel again.
     */
    private void yueCheck() {
        if(mStatus.equals("1")){
            if(!NoDoubleClickUtils.isDoubleClick()){
                new CustomDialog.Builder(this).setMessage("余额不足无法支付")
                        .setNegativeButton("充值", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Recharge opens MyWalletActivity with FLAG "Pay" without
                                // finishing this activity, so the order is still here on return.
                                Intent intent  =  new Intent(OilOrderActivity.this, MyWalletActivity.class);
                                intent.putExtra("FLAG","Pay");
                                startActivity(intent);
                                psd_ly.setVisibility(View.GONE);
                                type_ly.setVisibility(View.VISIBLE);
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                psd_ly.setVisibility(View.GONE);
                                type_ly.setVisibility(View.VISIBLE);
                            }
                        }).build().show();
            }
        }else if(mStatus.equals("2")){
            // The popup is built once. Its message is set on each showing, so it names the
            // cartTotalAmount of that moment.
            if (popupSelectTimeWindow == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.noyue_pop, null);
                tv_message = (TextView) view.findViewById(R.id.tv_message);
                btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
                btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
                btn_go_var=(Button)view.findViewById(R.id.btn_go_var);
                popupSelectTimeWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Confirm goes back to the payment-type panel without paying.
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupSelectTimeWindow.dismiss();
                        psd_ly.setVisibility(View.GONE);
                        type_ly.setVisibility(View.VISIBLE);
                    }
                });
                // This button opens the wallet and clears all six boxes, resetting currentIndex so
                // a new password can be typed on return.
                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupSelectTimeWindow.dismiss();
                        Intent intent = new Intent(OilOrderActivity.this, MyWalletActivity.class);
                        intent.putExtra("FLAG", "Pay");
                        startActivity(intent);
                        for (int i = 0; i < 6; i++) {
                            tvList[i].setText("");
                        }
                        currentIndex = -1;
                    }
                });
                // Pays from the balance at the full cartTotalAmount, reusing the password already
                // entered.
                btn_go_var.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupSelectTimeWindow.dismiss();
                        blhPay();
                    }
                });
            }
            // The amount is shown as a raw double, so a total of 40.0 reads "40.0" rather than
            // "40.00".
            tv_message.setText("您的优惠套餐余额不足，不能以8折购买特供套餐，您准备继续以原价："+cartTotalAmount+"元购买特供套餐吗");
            // Not focusable and ignores outside touches, so it stays centred over psd_ly until
            // one of its buttons dismisses it.
            popupSelectTimeWindow.setFocusable(false);
            popupSelectTimeWindow.setOutsideTouchable(false);
            // A background drawable is set before showing, as is usual for a PopupWindow.
            popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());
            popupSelectTimeWindow.showAtLocation(psd_ly, Gravity.CENTER, 0,
                    0);
        }else if(mStatus.equals("3")){
            // Status "3" pays at once, with no dialog.
            blhPay();
        }
    }
    /**
     * Sends the balance payment for tradesn, with cartTotalAmount as text and the MD5 of
     * strPassword; strPassword must already hold the six digits. Example: a total of 40.0 is sent
     * as "40.0", while the result screen gets "40.00" through the %1$.2f format.
     */
    private void blhPay() {
        ApiService.newInstance().getApiInterface().remittance(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),tradesn,String.valueOf(cartTotalAmount),MD5.getMd5Value(strPassword),
                VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        // Puts the panels back before leaving, then opens the result screen with
                        // WAY "blhpay" and an empty TRAD.
                        psd_ly.setVisibility(View.GONE);
                        type_ly.setVisibility(View.VISIBLE);

                        Intent intent = new Intent(OilOrderActivity.this, OilPayResult.class);
                        intent.putExtra("type", "9000");
                        intent.putExtra("money",String.format("%1$.2f",cartTotalAmount) );
                        intent.putExtra("TRAD", "");
                        intent.putExtra("WAY", "blhpay");
                        intent.putExtra("CARD_ID", mCardId);
                        intent.putExtra("extra_flag", "order280");
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    protected void dealError(ResultModel<Object> model) {
                        // On failure, only the loading dialog is closed; the six boxes keep their
                        // digits.
                        dialog.dismiss();
                        super.dealError(model);
                    }
                });
    }

    /**
     * Unregisters before the base teardown, so no WXPayEvent reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 支付
    private void goConfirm(String way) {
    }

    /**
     * Delivered on the main thread, so the result screen can be started here directly. Only the
     * event's status is passed on, as errC.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(WXPayEvent event) {
        int errCode = event.getStatus();
        event.getMsg();
        event.getExtData();
        wechatSuccess("", "", errCode);
    }

    /**
     * Uses the keys extra_money and extra_code, where the Alipay and balance paths use money and
     * type. It sets RESULT_OK before finishing, whatever errC holds.
     */
    private void wechatSuccess(String errCode, String openid, int errC) {
        Intent intent = new Intent(this, OilPayResult.class);
        intent.putExtra("extra_money", cartTotalAmount + "");
        intent.putExtra("extra_flag", "order280");
        intent.putExtra("extra_code", errC);
        intent.putExtra("TRAD", tradesn);
        intent.putExtra("WAY", "order");
        intent.putExtra("CARD_ID", mCardId);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 判断微信是否安装
     *
     * @param context 获取上下文对象
     * @return 安装返回true, 未安装返回false
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // A null package list is treated as "not installed"; otherwise every package is checked
        // until a match.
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

    //获取可加油类型
    private void search() {
        // The request is keyed by mShopId and mCardId from the intent. An empty result leaves all
        // lists and views as they were.
        ApiService.newInstance().getApiInterface().hikeList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId()
                , mShopId, mCardId, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<HikeOilList>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<HikeOilList>> model) {
                        // Only the first brand is marked selected ("1"), and mBrand, which the
                        // filter requests send, starts as its name.
                        if (model.getInfo().size() > 0) {
                            mBrand = model.getInfo().get(0).getName();
                            List<HikeOilList> list = new ArrayList<>();
                            for (int i = 0; i < model.getInfo().size(); i++) {
                                HikeOilList hikeOil = model.getInfo().get(i);
                                if (i == 0) {
                                    hikeOil.setIs_select("1");
                                } else {
                                    hikeOil.setIs_select("0");
                                }
                                list.add(hikeOil);
                            }
                            mHikeOilList.clear();
                            mHikeOilList.addAll(list);
                            mHikeList = mHikeOilList.get(0).getList();
                            mHikeListOilTypeAdapter = new HikeListOilTypeAdapter(OilOrderActivity.this, mHikeOilList);
                            oil_type_name.setAdapter(mHikeListOilTypeAdapter);
                            // This adapter callback mirrors the brand row click set in onInit.
                            mHikeListOilTypeAdapter.setOnClickAddItem(new HikeListOilTypeAdapter.OnClickAddItem() {
                                @Override
                                public void add(int position) {
                                    mBrand = mHikeOilList.get(position).getName();
                                    mHikeList = mHikeOilList.get(position).getList();
                                    setData(position);
                                }
                            });
                            // Shows the first brand's products, and through setInfo its first
                            // product and a fresh cart.
                            setData(0);
                        }
                    }
                });
    }

    /**
     * position indexes mHikeOilList and must be the brand whose products are now in mHikeList. The
     * method marks the first product selected, rebuilds the product adapter and shows product 0.
     * An empty list skips all of this, leaving the previous product and cart on screen.
     */
    private void setData(int position) {
        if (mHikeList.size() > 0) {
            oil_num.setText(mHikeList.size() + "件商品");
            if (mHikeOilList.get(position).getList().size() > 0) {
                List<HikeOilList.HikeList> list = new ArrayList<>();
                for (int i = 0; i < mHikeOilList.get(position).getList().size(); i++) {
                    HikeOilList.HikeList hike = mHikeOilList.get(position).getList().get(i);
                    if (i == 0) {
                        hike.setIs_sele("1");
                    } else {
                        hike.setIs_sele("0");
                    }
                    list.add(hike);
                }
                mHikeList.clear();
                mHikeList.addAll(list);
                mHikeOilAdapter = new HikeOilAdapter(OilOrderActivity.this, mHikeList);
                car_num.setAdapter(mHikeOilAdapter);
            }
            setInfo(0);
        }
    }

    /**
     * position must be within mHikeList. Fills the detail area from that product, then resets the
     * add-on quantity to 0, both in item_num and through setCartData(0).
     */
    private void setInfo(int position) {
        nOilInfo = mHikeList.get(position);
        Glide.with(select_oil_img.getContext()).load(nOilInfo.getImage()).asBitmap().placeholder(R.drawable.dian_pu).into(select_oil_img);
        select_oil_name.setText(nOilInfo.getName());
        select_loc_type.setText(nOilInfo.getType() + nOilInfo.getViscosity());
        select_oil_price.setText("市场价：" + nOilInfo.getMarket_price() + "元" + "       " + nOilInfo.getCapacity() +"/"+ "桶");
        // Adds strike-through to the paint flags, drawing the market price crossed out.
        select_oil_price.getPaint().setFlags(select_oil_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        select_oil_addprice.setText("加价" + "  " + nOilInfo.getPrice() + "元" + "       " + nOilInfo.getCapacity() + "/桶");
        // hike_judge "0" hides the add-on row; any other value shows it, with the add-on name and
        // price.
        if (nOilInfo.getHike_judge().equals("0")) {
            add_rly.setVisibility(View.GONE);
        } else {
            add_rly.setVisibility(View.VISIBLE);
            item_num.setText("0");
            addtype.setText(nOilInfo.getHike_name());
            addprice.setText(nOilInfo.getHike());
        }
        setCartData(0);
    }

    /**
     * Rebuilds the cart from nOilInfo on every call: one unit of the product, plus item_num units
     * of the add-on as entry 1 when hike_judge is "1". Prices and quantities are strings parsed by
     * Double.parseDouble, so a non-numeric value throws NumberFormatException.
     */
    private void setCartData(int item_num) {
        if (mCartHikeList.size() > 0) {
            mCartHikeList.clear();
        }
        OilOrderCart hike = new OilOrderCart();
        hike.setId(nOilInfo.getGoods_id());
        hike.setName(nOilInfo.getName());
        hike.setPrice(nOilInfo.getPrice());
        hike.setProvider_id("");
        hike.setQuantity("1");
        hike.setShop_id(mShopId);
        hike.setType("2");
        mCartHikeList.add(hike);
        if (nOilInfo.getHike_judge().equals("1")) {
            OilOrderCart hike2 = new OilOrderCart();
            hike2.setId(nOilInfo.getHike_id());
            hike2.setName(nOilInfo.getHike_name());
            hike2.setPrice(nOilInfo.getHike());
            hike2.setProvider_id("");
            hike2.setQuantity(item_num + "");
            hike2.setShop_id(mShopId);
            hike2.setType("2");
            mCartHikeList.add(hike2);
        }
        // A new adapter is set on each call, not just notified.
        mOilOrderCartAdapter = new OilOrderCartAdapter(this, mCartHikeList);
        cart_data.setAdapter(mOilOrderCartAdapter);

        // Each cart line becomes one OilOrderJson with the same id, quantity and type, so
        // jsonString always mirrors the current cart.
        List<OilOrderJson> list = new ArrayList<>();
        for (int k = 0; k < mCartHikeList.size(); k++) {
            OilOrderJson oilOrderJson=new OilOrderJson();
            oilOrderJson.setId(mCartHikeList.get(k).getId());
            oilOrderJson.setProvider_id(mCartHikeList.get(k).getProvider_id());
            oilOrderJson.setQuantity(mCartHikeList.get(k).getQuantity());
            oilOrderJson.setType(mCartHikeList.get(k).getType());
            oilOrderJson.setShop_id(mShopId);
            list.add(oilOrderJson);
        }
        mJsonData.clear();
        mJsonData.addAll(list);
        jsonString = new Gson().toJson(mJsonData);
        double ts;
        // Worked example: price "30", add-on price "5" and item_num 2 give ts = 1 + 2 = 3.0 and a
        // total of 1*30 + 2*5 = 40.0. cart_num shows "3.0", because ts is a double.
        if (nOilInfo.getHike_judge().equals("1")) {
            ts = Double.parseDouble(mCartHikeList.get(0).getQuantity()) + Double.parseDouble(mCartHikeList.get(1).getQuantity());
            cartTotalAmount = Double.parseDouble(mCartHikeList.get(0).getQuantity()) * Double.parseDouble(mCartHikeList.get(0).getPrice()) +
                    Double.parseDouble(mCartHikeList.get(1).getQuantity()) * Double.parseDouble(mCartHikeList.get(1).getPrice());
        } else {
            ts = Double.parseDouble(mCartHikeList.get(0).getQuantity());
            cartTotalAmount = Double.parseDouble(mCartHikeList.get(0).getQuantity()) * Double.parseDouble(mCartHikeList.get(0).getPrice());
        }
        cart_num.setText(ts + "");
        // Rounds before display and storage, so every later reader of cartTotalAmount sees the
        // two-decimal value.
        cartTotalAmount = getTwoDecimal(cartTotalAmount);
        cart_amount.setText("￥" + String.format("%1$.2f",cartTotalAmount));
    }

    private PopupWindow popCartWindow;
    TagListView type_grid, viscosity_grid, level_grid, capacity_grid;
    TextView reset, okbtn;
    TextView type_select, viscosity_select, level_select, capacity_select;
    TextView type, viscosity, level, capacity;
    /**
     * The current filter choice at each level; an empty string means nothing is chosen.
     */
    String mSelectType = "", mSelectviscosity = "", mSelectlevel = "", mSelectcapacity = "";
    /**
     * Deepest filter level picked, from "1" to "4", sent with the final search. It is empty until
     * a tag is tapped.
     */
    String seleStatus = "";


    /**
     * Formats with the pattern "#.00" and parses the text back. Locale.US makes "." the decimal
     * separator, so Double.valueOf can read it in any device locale. Example: 40.0 formats as
     * "40.00" and returns 40.0; 0.5 formats as ".50", which still parses to 0.5.
     */
    private double getTwoDecimal(double d){
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(d));}

    /**
     * 显示筛选弹窗
     */
    private void showType(final List<FiltrateListModel> mFiltrateListModel) {
        // 创建并显示popWindow
        if (popCartWindow == null) {

            // The popup and its views are created on the first call only and then reused. The
            // listeners further down are set again on every call, so they use the latest
            // mFiltrateListModel.
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.classify_pop, null);
            type = (TextView) view.findViewById(R.id.type);
            type_select = (TextView) view.findViewById(R.id.type_select);
            viscosity = (TextView) view.findViewById(R.id.viscosity);
            viscosity_select = (TextView) view.findViewById(R.id.viscosity_select);
            level = (TextView) view.findViewById(R.id.level);
            level_select = (TextView) view.findViewById(R.id.level_select);
            capacity = (TextView) view.findViewById(R.id.capacity);
            capacity_select = (TextView) view.findViewById(R.id.capacity_select);
            type_grid = (TagListView) view.findViewById(R.id.type_grid);
            viscosity_grid = (TagListView) view.findViewById(R.id.viscosity_grid);
            level_grid = (TagListView) view.findViewById(R.id.level_grid);
            capacity_grid = (TagListView) view.findViewById(R.id.capacity_grid);
            reset = (TextView) view.findViewById(R.id.reset);
            okbtn = (TextView) view.findViewById(R.id.okbtn);

            int width = getWindowManager().getDefaultDisplay().getWidth();
            // Width is three quarters of the display width; height fills the parent.
            popCartWindow = new PopupWindow(view, width * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT);
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
        }
        // Each showing starts with no choices and empty grids before the groups are loaded.
        mSelectType = "";
        mSelectviscosity = "";
        mSelectlevel = "";
        mSelectcapacity = "";
        mTypeTags.clear();
        type_grid.setTags(mTypeTags);
        mviscosityTags.clear();
        viscosity_grid.setTags(mviscosityTags);
        mlevelTags.clear();
        level_grid.setTags(mlevelTags);
        mcapacityTags.clear();
        capacity_grid.setTags(mcapacityTags);
        // The number of groups decides which grids are filled: 1 fills type, 2 adds viscosity, 3
        // adds level, 4 adds capacity. Within a branch, groups are matched by key. Any other count
        // leaves every grid empty.
        if(mFiltrateListModel.size()==1){
            for (FiltrateListModel filtrateListModel : mFiltrateListModel) {
                if (filtrateListModel.getKey().equals("type")) {
                    type.setText(filtrateListModel.getName());
                    for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(filtrateListModel.getType().get(k).toString());
                        mTypeTags.add(tag);
                    }
                    type_grid.setTags(mTypeTags);
                }
            }
        }else if(mFiltrateListModel.size()==2){
            for (FiltrateListModel filtrateListModel : mFiltrateListModel) {
                if (filtrateListModel.getKey().equals("type")) {
                    type.setText(filtrateListModel.getName());
                    for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(filtrateListModel.getType().get(k).toString());
                        mTypeTags.add(tag);
                    }
                    type_grid.setTags(mTypeTags);
                }
                if (filtrateListModel.getKey().equals("viscosity")) {
                    viscosity.setText(filtrateListModel.getName());
                    for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(filtrateListModel.getType().get(k).toString());
                        mviscosityTags.add(tag);
                    }
                    viscosity_grid.setTags(mviscosityTags);
                }
            }
        }else if(mFiltrateListModel.size()==3){
            for (FiltrateListModel filtrateListModel : mFiltrateListModel) {
                if (filtrateListModel.getKey().equals("type")) {
                    type.setText(filtrateListModel.getName());
                    for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(filtrateListModel.getType().get(k).toString());
                        mTypeTags.add(tag);
                    }
                    type_grid.setTags(mTypeTags);
                }
                if (filtrateListModel.getKey().equals("viscosity")) {
                    viscosity.setText(filtrateListModel.getName());
                    for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(filtrateListModel.getType().get(k).toString());
                        mviscosityTags.add(tag);
                    }
                    viscosity_grid.setTags(mviscosityTags);
                }
                if (filtrateListModel.getKey().equals("level")) {
                    level.setText(filtrateListModel.getName());
                    for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(filtrateListModel.getType().get(k).toString());
                        mlevelTags.add(tag);
                    }
                    level_grid.setTags(mlevelTags);
                }
            }
        }else if(mFiltrateListModel.size()==4){
            for (FiltrateListModel filtrateListModel : mFiltrateListModel) {
                if (filtrateListModel.getKey().equals("type")) {
                    type.setText(filtrateListModel.getName());
                    for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(filtrateListModel.getType().get(k).toString());
                        mTypeTags.add(tag);
                    }
                    type_grid.setTags(mTypeTags);
                }
                if (filtrateListModel.getKey().equals("viscosity")) {
                    viscosity.setText(filtrateListModel.getName());
                    for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(filtrateListModel.getType().get(k).toString());
                        mviscosityTags.add(tag);
                    }
                    viscosity_grid.setTags(mviscosityTags);
                }
                if (filtrateListModel.getKey().equals("level")) {
                    level.setText(filtrateListModel.getName());
                    List<Tag> tags = new ArrayList<>();
                    for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(filtrateListModel.getType().get(k).toString());
                        mlevelTags.add(tag);
                    }
                    level_grid.setTags(mlevelTags);
                }
                if (filtrateListModel.getKey().equals("capacity")) {
                    capacity.setText(filtrateListModel.getName());
                    for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(filtrateListModel.getType().get(k).toString());
                        mcapacityTags.add(tag);
                    }
                    capacity_grid.setTags(mcapacityTags);
                }
            }
        }
        type_grid.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                // The tapped value is read by grid position from the first group's list, so the
                // first group must be the "type" group. Choosing a type clears the later choices
                // and loads the viscosity options.
                int i = type_grid.getCurrentPosition();
                mSelectType = mFiltrateListModel.get(0).getType().get(i);
                seleStatus = "1";
                type_select.setText(mSelectType);
                mSelectviscosity = "";
                mSelectlevel = "";
                mSelectcapacity = "";
                viscosity_select.setText(mSelectviscosity);
                level_select.setText(mSelectlevel);
                capacity_select.setText(mSelectcapacity);
                searchNextType(1);
            }
        });
        viscosity_grid.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                // Each later level requires the level before it: viscosity needs a type, level
                // needs a viscosity and capacity needs a level. Otherwise only a toast is shown.
                if (mSelectType != "") {
                    int i = viscosity_grid.getCurrentPosition();
                    mSelectviscosity = tag.getTitle();
                    seleStatus = "2";
                    viscosity_select.setText(mSelectviscosity);
                    searchNextType(2);
                } else {
                    Toast.makeText(OilOrderActivity.this, "请选择润滑油分类", Toast.LENGTH_SHORT).show();
                }

            }
        });
        level_grid.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                if (mSelectviscosity != "") {
                    int i = level_grid.getCurrentPosition();
                    mSelectlevel = tag.getTitle();
                    seleStatus = "3";
                    level_select.setText(mSelectlevel);
                    searchNextType(3);
                } else {
                    Toast.makeText(OilOrderActivity.this, "请选择润滑油粘度", Toast.LENGTH_SHORT).show();
                }

            }
        });
        capacity_grid.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                if (mSelectlevel != "") {
                    int i = capacity_grid.getCurrentPosition();
                    // Capacity is the last level, so the choice is recorded without another
                    // request.
                    mSelectcapacity = tag.getTitle();
                    capacity_select.setText(mSelectcapacity);
                    seleStatus = "4";
                } else {
                    Toast.makeText(OilOrderActivity.this, "请选择机油等级", Toast.LENGTH_SHORT).show();
                }

            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every choice and rebuilds the grids from the original groups, which
                // drops any options loaded by searchNextType.
                mSelectType = "";
                mSelectviscosity = "";
                mSelectlevel = "";
                mSelectcapacity = "";
                type_select.setText(mSelectType);
                viscosity_select.setText(mSelectviscosity);
                level_select.setText(mSelectlevel);
                capacity_select.setText(mSelectcapacity);
                mTypeTags.clear();
                type_grid.setTags(mTypeTags);
                mviscosityTags.clear();
                viscosity_grid.setTags(mviscosityTags);
                mlevelTags.clear();
                level_grid.setTags(mlevelTags);
                mcapacityTags.clear();
                capacity_grid.setTags(mcapacityTags);

                if(mFiltrateListModel.size()==1){
                    for (FiltrateListModel filtrateListModel : mFiltrateListModel) {
                        if (filtrateListModel.getKey().equals("type")) {
                            type.setText(filtrateListModel.getName());
                            for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                                Tag tag = new Tag();
                                tag.setId(k);
                                tag.setChecked(true);
                                tag.setTitle(filtrateListModel.getType().get(k).toString());
                                mTypeTags.add(tag);
                            }
                            type_grid.setTags(mTypeTags);
                        }
                    }
                }else if(mFiltrateListModel.size()==2){
                    for (FiltrateListModel filtrateListModel : mFiltrateListModel) {
                        if (filtrateListModel.getKey().equals("type")) {
                            type.setText(filtrateListModel.getName());
                            for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                                Tag tag = new Tag();
                                tag.setId(k);
                                tag.setChecked(true);
                                tag.setTitle(filtrateListModel.getType().get(k).toString());
                                mTypeTags.add(tag);
                            }
                            type_grid.setTags(mTypeTags);
                        }
                        if (filtrateListModel.getKey().equals("viscosity")) {
                            viscosity.setText(filtrateListModel.getName());
                            for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                                Tag tag = new Tag();
                                tag.setId(k);
                                tag.setChecked(true);
                                tag.setTitle(filtrateListModel.getType().get(k).toString());
                                mviscosityTags.add(tag);
                            }
                            viscosity_grid.setTags(mviscosityTags);
                        }
                    }
                }else if(mFiltrateListModel.size()==3){
                    for (FiltrateListModel filtrateListModel : mFiltrateListModel) {
                        if (filtrateListModel.getKey().equals("type")) {
                            type.setText(filtrateListModel.getName());
                            for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                                Tag tag = new Tag();
                                tag.setId(k);
                                tag.setChecked(true);
                                tag.setTitle(filtrateListModel.getType().get(k).toString());
                                mTypeTags.add(tag);
                            }
                            type_grid.setTags(mTypeTags);
                        }
                        if (filtrateListModel.getKey().equals("viscosity")) {
                            viscosity.setText(filtrateListModel.getName());
                            for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                                Tag tag = new Tag();
                                tag.setId(k);
                                tag.setChecked(true);
                                tag.setTitle(filtrateListModel.getType().get(k).toString());
                                mviscosityTags.add(tag);
                            }
                            viscosity_grid.setTags(mviscosityTags);
                        }
                        if (filtrateListModel.getKey().equals("level")) {
                            level.setText(filtrateListModel.getName());
                            for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                                Tag tag = new Tag();
                                tag.setId(k);
                                tag.setChecked(true);
                                tag.setTitle(filtrateListModel.getType().get(k).toString());
                                mlevelTags.add(tag);
                            }
                            level_grid.setTags(mlevelTags);
                        }
                    }
                }else if(mFiltrateListModel.size()==4){
                    for (FiltrateListModel filtrateListModel : mFiltrateListModel) {
                        if (filtrateListModel.getKey().equals("type")) {
                            type.setText(filtrateListModel.getName());
                            for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                                Tag tag = new Tag();
                                tag.setId(k);
                                tag.setChecked(true);
                                tag.setTitle(filtrateListModel.getType().get(k).toString());
                                mTypeTags.add(tag);
                            }
                            type_grid.setTags(mTypeTags);
                        }
                        if (filtrateListModel.getKey().equals("viscosity")) {
                            viscosity.setText(filtrateListModel.getName());
                            for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                                Tag tag = new Tag();
                                tag.setId(k);
                                tag.setChecked(true);
                                tag.setTitle(filtrateListModel.getType().get(k).toString());
                                mviscosityTags.add(tag);
                            }
                            viscosity_grid.setTags(mviscosityTags);
                        }
                        if (filtrateListModel.getKey().equals("level")) {
                            level.setText(filtrateListModel.getName());
                            List<Tag> tags = new ArrayList<>();
                            for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                                Tag tag = new Tag();
                                tag.setId(k);
                                tag.setChecked(true);
                                tag.setTitle(filtrateListModel.getType().get(k).toString());
                                mlevelTags.add(tag);
                            }
                            level_grid.setTags(mlevelTags);
                        }
                        if (filtrateListModel.getKey().equals("capacity")) {
                            capacity.setText(filtrateListModel.getName());
                            for (int k = 0; k < filtrateListModel.getType().size(); k++) {
                                Tag tag = new Tag();
                                tag.setId(k);
                                tag.setChecked(true);
                                tag.setTitle(filtrateListModel.getType().get(k).toString());
                                mcapacityTags.add(tag);
                            }
                            capacity_grid.setTags(mcapacityTags);
                        }
                    }
                }
            }
        });
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches only after at least one tag has been tapped.
                if (seleStatus != "") {
                    seachOilList();
                } else {
                    Toast.makeText(OilOrderActivity.this, "请选择筛选条件", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The popup is focusable and touchable outside, with a background, so an outside touch
        // closes it. It is anchored at the right edge, over pop_rly.
        popCartWindow.setFocusable(true);
        popCartWindow.setOutsideTouchable(true);
        popCartWindow.setBackgroundDrawable(new BitmapDrawable());
        popCartWindow.showAtLocation(pop_rly, Gravity.RIGHT, 0, 0);
    }

    /**
     * 根据条件查询
     */
    private void seachOilList() {
        // Sends all four choices and seleStatus for the current brand and shop. The popup closes
        // on any successful response.
        ApiService.newInstance().getApiInterface().particularFiltrate1(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), mBrand, mShopId, mSelectType, mSelectviscosity, mSelectlevel, mSelectcapacity, seleStatus, "",
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<HikeOilList.HikeList>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<HikeOilList.HikeList>> model) {
                popCartWindow.dismiss();
                // An empty result keeps the current product list and cart.
                if (model.getInfo().size() > 0) {
                    oil_num.setText(model.getInfo().size() + "件商品");
                    mHikeList.clear();
                    mHikeList.addAll(model.getInfo());
                    mHikeOilAdapter = new HikeOilAdapter(OilOrderActivity.this, mHikeList);
                    mHikeOilAdapter.notifyDataSetChanged();
                    car_num.setAdapter(mHikeOilAdapter);
                    // Shows the first match, which also resets the cart to that product.
                    setInfo(0);
                }
            }
        });

    }

    /**
     * 搜索下一个筛选
     */
    private void searchNextType(final int flag) {
        // flag names the level just chosen; the returned names become the options of the next
        // level (1 gives viscosity, 2 level, 3 capacity). The two empty strings take the places
        // where seachOilList sends seleStatus.
        ApiService.newInstance().getApiInterface().particularFiltrate(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                mBrand, mShopId, mSelectType, mSelectviscosity, mSelectlevel, mSelectcapacity, "", "",
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<ParticularFiltrateModel>>(this) {
            @Override
            public void onSuccess(ResultModel<ParticularFiltrateModel> model) {
                if (flag == 1) {
                    // Clearing first means old options disappear even when the new list is empty.
                    mviscosityTags.clear();
                    viscosity_grid.setTags(mviscosityTags);
                    for (int k = 0; k < model.getInfo().getName().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(model.getInfo().getName().get(k).toString());
                        mviscosityTags.add(tag);
                    }
                    viscosity_grid.setTags(mviscosityTags);
                } else if (flag == 2) {
                    mlevelTags.clear();
                    level_grid.setTags(mlevelTags);
                    for (int k = 0; k < model.getInfo().getName().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(model.getInfo().getName().get(k).toString());
                        mlevelTags.add(tag);
                    }
                    level_grid.setTags(mlevelTags);
                } else if (flag == 3) {
                    mcapacityTags.clear();
                    capacity_grid.setTags(mcapacityTags);
                    for (int k = 0; k < model.getInfo().getName().size(); k++) {
                        Tag tag = new Tag();
                        tag.setId(k);
                        tag.setChecked(true);
                        tag.setTitle(model.getInfo().getName().get(k).toString());
                        mcapacityTags.add(tag);
                    }
                    capacity_grid.setTags(mcapacityTags);
                }
            }
        });
    }

    /**
     * The grids hold these same lists, so showType, reset and searchNextType clear and refill them
     * in place.
     */
    ArrayList<Tag> mTypeTags = new ArrayList<Tag>();
    ArrayList<Tag> mviscosityTags = new ArrayList<Tag>();
    ArrayList<Tag> mlevelTags = new ArrayList<Tag>();
    ArrayList<Tag> mcapacityTags = new ArrayList<Tag>();
    FiltrateListModel seleBean = new FiltrateListModel();

    /**
     * Resets all three icons, then highlights the one for payFlag; payFlag 0 leaves none
     * highlighted.
     */
    private void setImage() {
        blh.setImageResource(R.mipmap.blhpay_icon);
        ali.setImageResource(R.mipmap.ali_pay_icon);
        wx.setImageResource(R.mipmap.wxpay_icon);

        if (payFlag == 1) {
            blh.setImageResource(R.mipmap.blhpay_select_icon);
        } else if (payFlag == 2) {
            ali.setImageResource(R.mipmap.ali_pay_select_icon);
        } else if (payFlag == 3) {
            wx.setImageResource(R.mipmap.wxpay_select_icon);
        }
    }

    /**
     * psd_ly holds the password boxes and keypad; each path that leaves the password step hides it
     * and shows type_ly.
     */
    @Bind(R.id.psd_ly)
    LinearLayout psd_ly;

    @Bind(R.id.type_ly)
    LinearLayout type_ly;
    @Bind(R.id.blumoney)
    TextView blumoney;
    @Bind(R.id.typeselect)
    TextView typeselect;
    /**
     * Views of the balance popup, assigned only when yueCheck first builds it.
     */
    TextView tv_message;
    Button btn_confirm;
    Button btn_cancle;
    Button btn_go_var;
    private PopupWindow popupSelectTimeWindow;
    private TextView[] tvList = new TextView[6];//用数组保存6个TextView控件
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
    private int currentIndex = -1;    //用于记录当前输入密码格位置
    /*密码*/
    private ArrayList<Map<String, String>> valueList = new ArrayList<Map<String, String>>();
    /**
     * Adapter over valueList; grid positions follow valueList order.
     */
    private KeyboardAdapter mAdapter;
    @Bind(R.id.pop_rly)
    LinearLayout pop_rly;
}
