/*
 * Turns a fuel purchase into a voucher. It loads fuel grades, provinces and the user's cars with
 * their subsidy figures from the server, then keeps the litres, amount, subsidy and cash fields
 * consistent as the user types. getData fills parallel per-car lists indexed by car spinner
 * position, and checkPrice fetches the selected grade's unit and subsidy prices. updatePriceByNum
 * or updatePriceByPrice then derive the remaining fields, chosen by inputType. The pay click
 * validates, asks for confirmation and calls getDataForPayFromOil, which opens the payment screen
 * or a status-specific dialog.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.ReLoadEvent;
import com.android.bsch.lhproject.model.GetCouponRequest;
import com.android.bsch.lhproject.model.GetCouponResponse;
import com.android.bsch.lhproject.model.GetOilDetailResult;
import com.android.bsch.lhproject.model.GetOilInfoResult;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.yuyh.library.EasyGuide;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 加油界面
 */

public class ChargingOilActivity extends BaseActivity {
    public static final String TAG = ChargingOilActivity.class.getSimpleName();

    /**
     * Key for the extra sent to ExchangeActivity; both places that send it use EXTRA_CODE_1 as the
     * value.
     */
    public static final String EXTRA_CODE = "extra_code";

    public static final String EXTRA_CODE_1 = "extra_code_1";

    /**
     * Read into mFlag. The value "1" makes getData lock the car spinner to the car given by
     * EXTRA_CAR_ID and EXTRA_LICENCE.
     */
    public static final String EXTRA_FLAG = "flag";

    public static final String EXTRA_LICENCE = "extra_licence";

    public static final String EXTRA_CAR_ID = "extra_car_id";

    public static final String EXTRA_VOUCHER_ID = "extra_voucher_id";

    /**
     * Message text a ReLoadEvent must carry for onEvent to reload the screen; any other message is
     * ignored.
     */
    public static final String RELOAD_MESSAGE = "reload_message";

    private String mFlag;

    private String mListLicence;

    private String mListCarId;

    /**
     * Prices and quantities are kept as decimal strings and handed to DecimalUtil. They start at
     * "0" so that a calculation run before any server reply or user input still parses a number.
     */
    private String mPrice = "0"; //单价

    private String mOilNum = "0"; //用户输入的数量

    private String mOilPrice = "0"; //用户输入价钱

    /**
     * Cash share of the payment. Both update methods recompute it, and it is sent unchanged in the
     * coupon request.
     */
    private String mCashPrice = "0"; //现金价钱

    private String mSubsidyPrice = "0"; //补贴

    private String mPreSubsidePrice = "0"; // 补贴总额

    /**
     * Sum of the selected car's special and normal voucher counts, shown in balanceSubsidyNum.
     */
    private int allNum; // 余额可用加油券总数

    private List<GetOilInfoResult.OilListBean> oilList = new ArrayList<>();

    private List<GetOilInfoResult.CarListBean> carList = new ArrayList<>();

    private List<GetOilInfoResult.CityListsBean> mProvinceList = new ArrayList<>();

    /**
     * oilNameList and oilIdList are rebuilt together by getData and share one index per grade,
     * equal to the grade spinner position.
     */
    private List<String> oilNameList = new ArrayList<>();

    private List<String> provinceList = new ArrayList<>();

    private List<String> oilIdList = new ArrayList<>();

    /**
     * The five car lists below are parallel: index i in each refers to the same car, and car
     * spinner positions index into them directly when the full list is shown.
     */
    private List<String> carNameList = new ArrayList<>();

    private List<String> carIdList = new ArrayList<>();

    private List<String> carIsCreatList = new ArrayList<>();

    private List<Integer> carBalanceList = new ArrayList<>();

    private List<String> carAllSubsidyList = new ArrayList<>();

    private String mCarId = ""; //选中的车id

    private String mOiltypeid = ""; //选择的油品id
    /**
     * Province chosen in the province spinner; it is sent with the coupon request.
     */
    private String mprovinceName = "";

    private String[] oilType;
    private String[] carType;

    private String[] province;

    /**
     * Coin balance from the last getData response. A subsidy above it triggers warnings and stops
     * the pay flow.
     */
    private Double balance = 0.0;

    private int mSubsidyBalanceNum = 0; // 选中车辆的加油余额

    private String mCarIsCreat;

    /**
     * Voucher id passed in by the caller; it is sent as the last argument of the coupon request.
     */
    private String mVoucherId = ""; // 加油券id

    /**
     * Which field the user last drove: "price" for the amount field, "num" for litres. Each update
     * method sets its own value just before writing the other field, so that field's text watcher
     * ignores the write and the two fields do not recompute each other in a loop.
     */
    private String inputType;

    /**
     * Set by the grade and province selection handlers and reset to false in dealError.
     */
    private boolean isFirst;

    /**
     * Index of the current car in the car lists. Voucher counts, the special-voucher value and the
     * post-scan balance refresh all read it.
     */
    private int carPosition = 0; // 选中车辆下标

    /**
     * False until the car spinner's first selection callback. While false, getData chooses the
     * first car and installs the full car adapter, and the car listener skips that first automatic
     * callback.
     */
    private boolean isFirstForCar; // 判断车辆选择是否由用户点击

    /**
     * Set when the scanner is launched; the next getData rereads the current car's fuel balance
     * and clears it.
     */
    private boolean mGoScan;

    @Bind(R.id.back_button)
    BackButton backButton;

    @Bind(R.id.title_tv)
    TextView titleTv;

    @Bind(R.id.iv_title_right_buttom)
    ImageView iv_title_right_buttom;

    @Bind(R.id.title_tv1)
    TextView titleTv1;

    @Bind(R.id.balance_subsidy_num)
    TextView balanceSubsidyNum;

    @Bind(R.id.oil_type_spinner)
    Spinner oilTypeSpinner;

    @Bind(R.id.oil_province_spinner)
    Spinner oil_province_spinner;

    @Bind(R.id.oil_price)
    TextView oilPrice;

    @Bind(R.id.oil_number_edit)
    TextView oilNumberEdit;

    @Bind(R.id.oil_all_price)
    EditText oilAllPriceEt;

    @Bind(R.id.oil_cash_price)
    TextView oilCashPrice;

    @Bind(R.id.oil_subsidy_price)
    TextView oilSubsidyPrice;

    @Bind(R.id.oil_ticket_price)
    TextView oilTicketPrice;

    @Bind(R.id.oil_all_subsidy_price)
    TextView oilAllSubsidyPrice;

    @Bind(R.id.station_guide_layout)
    LinearLayout stationGuideLayout;

    @Bind(R.id.pay_layout)
    LinearLayout payLayout;

    @Bind(R.id.car_spinner)
    Spinner carSpinner;

    @Bind(R.id.ll_chargingoil_one)
    LinearLayout llChargingoilOne;

    @Bind(R.id.rl_charging_oil_toady)
    RelativeLayout rl_charging_oil_toady;

    @Bind(R.id.rl_charging_oil_price)
    RelativeLayout rl_charging_oil_price;

    @Bind(R.id.oiltype_one)
    TextView oiltype_one;
    @Bind(R.id.oilprice_one)
    TextView oilprice_one;

    @Bind(R.id.oiltype_two)
    TextView oiltype_two;
    @Bind(R.id.oilprice_two)
    TextView oilprice_two;

    @Bind(R.id.oiltype_three)
    TextView oiltype_three;
    @Bind(R.id.oilprice_three)
    TextView oilprice_three;
    @Bind(R.id.oil_sc)
    ScrollView oil_sc;

    private EasyGuide easyGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before anything touches the widget fields. The EventBus registration
        // is paired with the unregister in onDestroy.
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        SharedPreferenceUtil.getInstance().saveData("isFalst","1");
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_charging_oil;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    /**
     * Reloads data when another screen posts RELOAD_MESSAGE. isFirstForCar makes the response keep
     * the current car instead of resetting to the first one. isBack stops the fixed-car branch
     * from replacing the car spinner again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReLoadEvent message) {
        String mess = message.getMessage();
        if (RELOAD_MESSAGE.equals(mess)) {
            getData();
            isFirstForCar = true; //再次选择
            isBack = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the launch extras before the first getData, because handling that response depends on
     * mFlag, mListCarId and mListLicence.
     */
    @Override
    protected void onInit() {
        oil_province_spinner.setSelection(0,true);
        mVoucherId = getIntent().getStringExtra(EXTRA_VOUCHER_ID);

        mFlag = getIntent().getStringExtra(EXTRA_FLAG);

        mListCarId = getIntent().getStringExtra(EXTRA_CAR_ID);

        mListLicence = getIntent().getStringExtra(EXTRA_LICENCE);

        if (LoginCheck.checkLogin()) {
            llChargingoilOne.setVisibility(View.GONE);
        } else {
            llChargingoilOne.setVisibility(View.GONE);
        }

        titleTv.setText("加油");
        titleTv1.setVisibility(View.VISIBLE);
        // The blue title text acts as a link: OnClick opens the fuel detail page when it is
        // tapped.
        titleTv1.setText("加油明细");
        titleTv1.setTextColor(getResources().getColor(R.color.blue));

        getData(); // 获取数据

        //车辆选择
        carSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback, which comes when getData installs the adapter, is skipped.
                // Later picks copy that car's id, licence, create flag, total subsidy and fuel
                // balance from the parallel lists at the chosen position, then refetch data for
                // that car. For example, choosing position 2 sets mCarId to carIdList.get(2) and
                // shows carAllSubsidyList.get(2).
                if (isFirstForCar) {
                    carPosition = position;
                    mCarId = carIdList.get(position);
                    String licence = (String) parent.getItemAtPosition(position);
                    mListLicence = licence;
                    mCarIsCreat = carIsCreatList.get(position);
                    mPreSubsidePrice = carAllSubsidyList.get(position);
                    oilAllSubsidyPrice.setText(mPreSubsidePrice);
                    mSubsidyBalanceNum = carBalanceList.get(position);
                    getData();
                }
                // Set even on the skipped first call, so every later selection counts as a user
                // choice.
                isFirstForCar = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //油品类型
        oilTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isFirst){
                }
                // Grade ids share the index of the names in the spinner, so the position maps
                // straight to the id.
                mOiltypeid = oilIdList.get(position);
                // The cast requires the spinner_item rows used by getData's adapter to be
                // TextViews.
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.black));
                isFirst = true;
                // Each grade change fetches that grade's unit and subsidy prices and then
                // recomputes the totals.
                checkPrice(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        oil_province_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isFirst){
                }
                // The province name is only stored here; getDataForPayFromOil sends it later.
                mprovinceName = provinceList.get(position);
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.black));
                isFirst = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        oilAllPriceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the amount field makes it the driving input, so its watcher starts
                // deriving litres from the amount.
                if (hasFocus) {
                    inputType = "price";
                }
            }
        });

        // 加油升数输入框
        oilNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading dot is completed with a zero, so ".5" becomes "0.5". setText fires
                // this watcher again, and on that pass the text no longer starts with a dot.
                String mPrice1 = oilNumberEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(mPrice1) && mPrice1.startsWith(".")) {
                    mPrice1 = "0" + mPrice1;
                    oilNumberEdit.setText(mPrice1);
                }

                // Runs only when litres drive; an empty field counts as "0". When
                // updatePriceByPrice writes this field, it has already set inputType to "price",
                // so the write does not bounce back.
                if ("num".equals(inputType)) {
                    mOilNum = oilNumberEdit.getText().toString().trim();
                    mOilNum = TextUtils.isEmpty(mOilNum) ? "0" : mOilNum;
                    updatePriceByNum();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 金额输入框
        oilAllPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 限制小数点及其功能及不能以0开头
                String priceNum = oilAllPriceEt.getText().toString().trim();
                // Same leading-dot completion as for litres. setSelection puts the cursor after
                // the text so typing continues at the end.
                if (!TextUtils.isEmpty(priceNum) && priceNum.startsWith(".")) {
                    priceNum = "0" + priceNum;
                    oilAllPriceEt.setText(priceNum);
                    oilAllPriceEt.setSelection(priceNum.length());
                }

                // Blocks a leading zero. mOilPrice still holds the previous value here, because it
                // is only updated in afterTextChanged. So typing "0" into an empty field
                // (mOilPrice "0") clears the field again.
                if (!TextUtils.isEmpty(mOilPrice) && mOilPrice.length() == 1 && ("0".equals(s.toString()))) {
                    oilAllPriceEt.setText("");
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes only when the amount drives. An empty field counts as "0", so
                // clearing it brings litres, subsidy and cash down to zero.
                if ("price".equals(inputType)) {
                    mOilPrice = oilAllPriceEt.getText().toString().trim();
                    mOilPrice = TextUtils.isEmpty(mOilPrice) ? "0" : mOilPrice;
                    updatePriceByPrice();
                }
            }
        });
    }

    /**
     * Fetches unit and subsidy prices for the grade at position; empty values fall back to "0.00".
     * The totals are then recomputed from whichever field last drove input, so the typed amount or
     * litres stay and the rest follows. Before any typing inputType is null, so updatePriceByNum
     * runs with mOilNum "0".
     */
    private void checkPrice(int position) {
        String mSel_fac_id = oilIdList.get(position);

        ApiService.newInstance()
                .getApiInterface()
                .getOilDetail(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),mSel_fac_id,VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<GetOilDetailResult>>(this) {
                    @Override
                    public void onSuccess(ResultModel<GetOilDetailResult> response) {
                        String price = response.getInfo().getPrice();
                        String subsidy_price = response.getInfo().getSubsidy_price();
                        mPrice = TextUtils.isEmpty(price) ? "0.00" : price; //油品单价
                        mSubsidyPrice = TextUtils.isEmpty(subsidy_price) ? "0.00" : subsidy_price; //补贴单价
                        oilPrice.setText(mPrice); //设置油品单价

                        if ("price".equals(inputType)) {
                            updatePriceByPrice();
                        } else {
                            updatePriceByNum();
                        }
                    }
                });
    }

    /**
     * Hides all four arrow images of an inflated tips view. The view must contain all four ids,
     * because setVisibility is called on each lookup result.
     */
    private void hideTipArrow(View view){
        View leftTop = view.findViewById(R.id.iv_tip_lefttop_arrow);
        View leftBottom = view.findViewById(R.id.iv_tip_leftbottom_arrow);
        View rightTop = view.findViewById(R.id.iv_tip_righttop_arrow);
        View rightBottom = view.findViewById(R.id.iv_tip_rightbottom_arrow);

        leftTop.setVisibility(View.GONE);
        leftBottom.setVisibility(View.GONE);
        rightTop.setVisibility(View.GONE);
        rightBottom.setVisibility(View.GONE);
    }

    /**
     * Builds a tip view with one arrow: pos 1 shows top-left, 2 and 3 show top-right, and 4 shows
     * bottom-right. Any other pos leaves every arrow hidden.
     */
    private View createTipsView(int pos){
        View view = LayoutInflater.from(this).inflate(R.layout.tips_view,null);
        hideTipArrow(view); //隐藏其他方向的箭头

        switch (pos){
            case 1:
                view.findViewById(R.id.iv_tip_lefttop_arrow).setVisibility(View.VISIBLE);
                break;
            case 2:
                view.findViewById(R.id.iv_tip_righttop_arrow).setVisibility(View.VISIBLE);
                break;
            case 3:
                view.findViewById(R.id.iv_tip_righttop_arrow).setVisibility(View.VISIBLE);
                break;
            case 4:
                view.findViewById(R.id.iv_tip_rightbottom_arrow).setVisibility(View.VISIBLE);
                break;
        }
        return view;
    }

    @OnClick({R.id.station_guide_layout, R.id.pay_layout, R.id.title_tv1})
    public void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.pay_layout:
                if (LoginCheck.checkLogin()) {
                    // Figures are read from the displayed fields as last written by the update
                    // methods, not from the stored strings.
                    String oilsubsidyprice = oilSubsidyPrice.getText().toString().trim(); //补贴总额
                    String oilprice = oilAllPriceEt.getText().toString().trim(); //油品总金额
                    String oilnum = oilNumberEdit.getText().toString().trim(); //加油升数
                    // Amount and litres must both be present and non-zero; an amount of "0.00" or
                    // an empty litres field stops here with a toast.
                    if (TextUtils.isEmpty(oilprice) || TextUtils.isEmpty(oilnum)
                            || Double.parseDouble(TextUtils.isEmpty(oilprice) ? "0" : oilprice) == 0.00
                            || Double.parseDouble(TextUtils.isEmpty(oilnum) ? "0" : oilnum) == 0.00) {
                        ToastUtils.showToastShort(this, "请先输入加油金额！");
                        return;
                    }
                    // The test is greater than 999, so 999.00 passes and 999.01 is refused.
                    if (Double.parseDouble(oilprice) > 999) {
                        ToastUtils.showToastShort(this, "最大加油金额不能超过1000！");
                        return;
                    }

                    if (Double.parseDouble(TextUtils.isEmpty(oilnum) ? "0" : oilnum) > 1000) {
                        ToastUtils.showToastShort(this, "最大可加油数量1000升！");
                        return;
                    }

                    // If the coin subsidy shown exceeds the balance from getData, the exchange
                    // screen is offered instead of paying. The button labelled 取消 is set as
                    // positive and only dismisses; the one labelled 确定 opens ExchangeActivity.
                    if (Double.parseDouble(TextUtils.isEmpty(oilsubsidyprice) ? "0" : oilsubsidyprice) > balance) {
                        // A click that NoDoubleClickUtils reports as a double click opens no
                        // dialog.
                        if (!NoDoubleClickUtils.isDoubleClick()){
                            new CustomDialog.Builder(this)
                                    .setTitle("提示")
                                    .setMessage("汇币不足，是否要去兑换")
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(ChargingOilActivity.this, ExchangeActivity.class);
                                            intent.putExtra(EXTRA_CODE, EXTRA_CODE_1);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    })
                                    .build()
                                    .show();
                        }

                        return;
                    }
                    // Final confirmation: only its 确定 button builds and sends the request.
                    if (!NoDoubleClickUtils.isDoubleClick()){
                        new CustomDialog.Builder(this)
                                .setTitle("温馨提示")
                                .setMessage("请确认加油升数和金额，生成加油券后请立即使用（加油券生成后不可更改，请谨慎操作！）")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // These values are read when 确定 is pressed, and are
                                        // combined with the stored unit prices and mCashPrice.
                                        String moneyCoin = oilSubsidyPrice.getText().toString(); //抵用汇币
                                        String moneyCoupon = oilTicketPrice.getText().toString(); //抵用加油券

                                        String allSubsidy = oilAllSubsidyPrice.getText().toString(); //这次可用总补贴额度
                                        String oilnum = oilNumberEdit.getText().toString(); //加油升数
                                        String oilprice = oilAllPriceEt.getText().toString(); //油品总金额

                                        // The constructor arguments are positional; the trailing
                                        // comments name each slot, and the second-to-last argument
                                        // is null.
                                        GetCouponRequest request = new GetCouponRequest(
                                                mOiltypeid, //油品ID
                                                mSubsidyPrice, //油补
                                                mPrice, //加油站油价
                                                oilprice, //油品总金额
                                                oilnum, //加油升数
                                                mCashPrice, //现金自付
                                                moneyCoin, //汇币
                                                moneyCoupon, //加油券
                                                allSubsidy, //总优惠力度
                                                null, mVoucherId); //优惠ID

                                        getDataForPayFromOil(request);
                                        dialog.dismiss();
                                    }
                                })
                                .build()
                                .show();
                    }
                } else {
                    intent = new Intent(ChargingOilActivity.this, LoginPhoneActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.station_guide_layout:
                launch(GasStationActivity.class);
                break;
            case R.id.title_tv1:
                if (LoginCheck.checkLogin()) {
                    // Opens the wallet's fuel detail web page, with a URL built from the server
                    // base, the user id and the login token.
                    startActivity(WalletDetailActivity.getCallingIntent(this, "加油明细", Constants.SERVER_URL + "phone.php?app=mywallet&act=getGasInfo&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken()));
                } else {
                    intent = new Intent(ChargingOilActivity.this, LoginPhoneActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Set only by onEvent. Once true, the fixed-car branch of getData no longer replaces the car
     * spinner with the single licence.
     */
    private boolean isBack;

    /**
     * Loads the balance, grades, provinces and cars for mCarId, which is empty on the first call,
     * then rebuilds every list and spinner from the response. Lists are cleared before refilling,
     * so repeated calls do not duplicate entries. A new adapter can make a spinner report a
     * selection, which for the grade spinner runs checkPrice and for the car spinner hits the
     * first-call skip.
     */
    private void getData() {
        ApiService.newInstance()
                .getApiInterface()
                .getOilInfo(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),mCarId,VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<GetOilInfoResult>>(this) {
                    @Override
                    public void onSuccess(ResultModel<GetOilInfoResult> response) {
                        String oilBalance = response.getInfo().getBalance();
                        // An empty balance counts as 0, so any positive subsidy is then over the
                        // balance.
                        balance = Double.parseDouble(TextUtils.isEmpty(oilBalance) ? "0" : oilBalance);
                        oilList = response.getInfo().getOilList();

                        //展示前三种油
                        if( oilList.size() >= 3 ){
                            oiltype_one.setText( oilList.get(0).getName() + "");
                            oilprice_one.setText( oilList.get(0).getPrice() + "元/升");

                            oiltype_two.setText( oilList.get(1).getName() + "");
                            oilprice_two.setText( oilList.get(1).getPrice() + "元/升");

                            oiltype_three.setText( oilList.get(2).getName() + "");
                            oilprice_three.setText( oilList.get(2).getPrice() + "元/升");
                        }

                        if (oilNameList != null && oilNameList.size() > 0) {
                            oilNameList.clear();
                        }
                        if (oilIdList != null && oilIdList.size() > 0) {
                            oilIdList.clear();
                        }
                        // Ids are stored as strings at the same index as the names, keeping
                        // oilIdList aligned with the grade spinner.
                        for (GetOilInfoResult.OilListBean oilListBean : oilList) {
                            oilNameList.add(oilListBean.getName());
                            oilIdList.add(oilListBean.getId() + "");
                        }

                        mProvinceList = response.getInfo().getCityLists();

                        if (provinceList != null && provinceList.size() > 0) {
                            provinceList.clear();
                        }

                        for (GetOilInfoResult.CityListsBean cityListBean : mProvinceList) {
                            provinceList.add(cityListBean.getName());
                        }

                        carList = response.getInfo().getCarLists();

                        if (carList.size() == 0) {
                            llChargingoilOne.setVisibility(View.GONE);
                        }

                        if (carNameList != null && carNameList.size() > 0) {
                            carNameList.clear();
                        }
                        if (carIdList != null && carIdList.size() > 0) {
                            carIdList.clear();
                        }
                        if (carIsCreatList != null && carIsCreatList.size() > 0) {
                            carIsCreatList.clear();
                        }

                        if (carBalanceList != null && carBalanceList.size() > 0) {
                            carBalanceList.clear();
                        }

                        if (carAllSubsidyList != null && carAllSubsidyList.size() > 0) {
                            carAllSubsidyList.clear();
                        }


                        // Each car adds exactly one entry to each of the five lists, keeping them
                        // aligned. Integer.valueOf throws if a gas balance is not an integer
                        // string.
                        if (carList.size() > 0) {
                            for (GetOilInfoResult.CarListBean carListBean : carList) {
                                carNameList.add(carListBean.getLicence());
                                carIdList.add(carListBean.getId() + "");
                                carIsCreatList.add(carListBean.getIsCreate());
                                carBalanceList.add(Integer.valueOf(carListBean.getGas_balance()));
                                carAllSubsidyList.add(carListBean.getAllSubsidy());
                            }
                        }
                        // These arrays back the adapters. An empty list gives an empty array, and
                        // the matching adapter setup below is then skipped.
                        oilType = oilNameList.toArray(new String[0]);
                        carType = carNameList.toArray(new String[0]);
                        province = provinceList.toArray(new String[0]);


                        // Until the user has picked a car, the first car becomes the current one.
                        if (!isFirstForCar) {
                            if (carIdList.size() > 0) {
                                mCarId = carIdList.get(0);
                                mCarIsCreat = carIsCreatList.get(0);
                            }
                        }


                        if (oilType != null && oilType.length > 0) {
                            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(ChargingOilActivity.this, R.layout.spinner_item, oilType);
                            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            oilTypeSpinner.setAdapter(spinnerAdapter);
                        }

                        if (province != null && province.length > 0) {
                            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(ChargingOilActivity.this, R.layout.spinner_item, province);
                            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            oil_province_spinner.setAdapter(spinnerAdapter);
                        }

                        // With flag "1" the caller fixes the car. The loop finds the index of
                        // mListCarId, or 0 if it is absent, and that index selects the create
                        // flag, total subsidy and fuel balance. mCarId takes mListCarId even when
                        // no entry matches.
                        if ("1".equals(mFlag)) {
                            int carIndex = 0;
                            for (int i = 0; i < carIdList.size(); i++) {
                                String id = carIdList.get(i);
                                if (!TextUtils.isEmpty(mListCarId) && mListCarId.equals(id)) {
                                    carIndex = i;
                                }
                            }
                            mCarId = mListCarId;
                            carPosition = carIndex;
                            if (carIsCreatList.size() > 0) {
                                mCarIsCreat = carIsCreatList.get(carIndex);

                            }
                            if (carAllSubsidyList.size() > 0) {
                                mPreSubsidePrice = carAllSubsidyList.get(carIndex);

                            }
                            oilAllSubsidyPrice.setText(mPreSubsidePrice);

                            if (carBalanceList.size() > 0) {
                                mSubsidyBalanceNum = carBalanceList.get(carIndex);

                            }

                            // On first load the spinner shows only the passed licence and is
                            // disabled, so the car cannot be changed. After a reload event, isBack
                            // keeps the existing adapter.
                            if (!isBack) {
                                String[] carTyes = new String[1];
                                carTyes[0] = mListLicence;
                                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(ChargingOilActivity.this, R.layout.spinner_car_item, carTyes);
                                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                carSpinner.setBackground(null);
                                carSpinner.setAdapter(spinnerAdapter);
                                carSpinner.setEnabled(false);
                            }


                        } else if (!isFirstForCar && carType != null && carType.length > 0) {
                            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(ChargingOilActivity.this, R.layout.spinner_car_item, carType);
                            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            carSpinner.setAdapter(spinnerAdapter);
                            carPosition = 0;
                            oilAllSubsidyPrice.setText(carAllSubsidyList.get(0));
                            mSubsidyBalanceNum = carBalanceList.get(0);
                            if (carList.size() > 0) {
                                mListLicence = carList.get(0).getLicence();
                            }
                        } else if (mGoScan) {
                            mSubsidyBalanceNum = carBalanceList.get(carPosition);
                            mGoScan = false;
                        }
                        // Voucher counts come from the car at carPosition, and parseInt needs both
                        // to be integer strings. For example, special "2" and normal "3" show 5
                        // vouchers.
                        int specialNum = 0,normalNum = 0;

                        if (response.getInfo().getCarLists().size() > 0) {
                            specialNum = Integer.parseInt(response.getInfo().getCarLists().get(carPosition).getActVoucherSpecial());
                            normalNum = Integer.parseInt(response.getInfo().getCarLists().get(carPosition).getActVoucherNormal());
                        }
                        allNum = normalNum + specialNum;

                        balanceSubsidyNum.setText("您剩余" + allNum + "张可用加油券");
                    }
                });
    }

    /**
     * Derives litres, subsidy and cash from the typed amount. Litres are amount divided by unit
     * price, at 2 decimals half-up; a zero or empty unit price gives "0". The subsidy is
     * floor(subsidy unit × whole litres), capped at 100 when the car's special-voucher value is
     * positive and at 50 otherwise. Example: amount 200, unit 6.50, subsidy unit 0.50 give 30.77
     * litres, 30 whole, subsidy 15.0, cash 200 minus 15.0.
     */
    private void updatePriceByPrice() {
        String oilNum;
        if (!TextUtils.isEmpty(mPrice) && (!(Double.parseDouble(mPrice) == 0.00))) {
            oilNum = DecimalUtil.divideWithRoundingModeAndScale(mOilPrice, mPrice, RoundingMode.HALF_UP, 2);
        } else {
            oilNum = "0";
        }
        // Litres are floored, so a partial litre earns no subsidy; 30.77 counts as 30.
        Double wholeOilNum = Math.floor(Double.parseDouble(TextUtils.isEmpty(oilNum) ? "0" : oilNum));
        String mTicketPrice; //抵扣汇币金额

        String spacial = "";

        if (carList.size() > 0) {
            spacial = carList.get(carPosition).getVoucherSpecial();
        }

        if (Double.parseDouble(TextUtils.isEmpty(spacial) ? "0" : spacial) > 0) {
            // Math.floor returns a double, so the string reads like "15.0"; it is parsed again for
            // the cap comparison.
            String ticketMaxPrice = "" + Math.floor(Double.valueOf(DecimalUtil.multiplyWithScaleRound(mSubsidyPrice, String.valueOf(wholeOilNum) , 2)));
            if (Double.parseDouble(TextUtils.isEmpty(ticketMaxPrice) ? "0" : ticketMaxPrice) > 100) { //优惠券

                ticketMaxPrice = "100";
            }
            mTicketPrice = ticketMaxPrice;
        } else {
            String ticketMaxPri = "" + Math.floor(Double.valueOf(DecimalUtil.multiplyWithScaleRound(mSubsidyPrice, String.valueOf(wholeOilNum), 2)));
            if (Double.parseDouble(TextUtils.isEmpty(ticketMaxPri) ? "0" : ticketMaxPri) > 50) { //普通券
                ticketMaxPri = "50";
            }
            mTicketPrice = ticketMaxPri;
        }

        // Exceeding the coin balance only warns here; the pay click is what refuses it.
        if (Double.parseDouble(TextUtils.isEmpty(mTicketPrice) ? "0" : mTicketPrice) > balance) {
            ToastUtils.showToastShort(ChargingOilActivity.this, "汇币不足，请先去兑换");
        }

        // Set before writing litres, so the litres watcher treats the write as derived and does
        // not recompute the amount.
        inputType = "price";
        oilNumberEdit.setText(oilNum);
        String mSubsidyPriceCapped10 = mTicketPrice;
        oilSubsidyPrice.setText(mSubsidyPriceCapped10);


        mCashPrice = DecimalUtil.sub(mOilPrice, mSubsidyPriceCapped10);
        oilCashPrice.setText(mCashPrice);
        // The voucher field shows the amount as typed, whereas updatePriceByNum rounds it up.
        oilTicketPrice.setText(mOilPrice);
    }

    /**
     * Derives amount, subsidy and cash from litres. The amount is unit price × litres and the
     * subsidy is subsidy unit × litres, both at 2 decimals and with litres not floored, under the
     * same 100 or 50 cap as the amount path. Example: unit 6.50, subsidy unit 0.50 and 30.5 litres
     * give amount 198.25 and subsidy 15.25.
     */
    private void updatePriceByNum() {
        String mTicketPrice = DecimalUtil.multiplyWithScaleRound(mPrice, mOilNum, 2); //用户输入升数换算成加油金额

        String mSubsidyPriceCapped = DecimalUtil.multiplyWithScaleRound(mSubsidyPrice, mOilNum, 2);

        String spacial = "";

        if (carList.size() > 0) {
            spacial = carList.get(carPosition).getVoucherSpecial();
        }


        if (Double.parseDouble(TextUtils.isEmpty(spacial) ? "0" : spacial) > 0) {

            if (Double.parseDouble(TextUtils.isEmpty(mSubsidyPriceCapped) ? "0" : mSubsidyPriceCapped) > 100) {
                mSubsidyPriceCapped = "100";
            }
        } else {
            if (Double.parseDouble(TextUtils.isEmpty(mSubsidyPriceCapped) ? "0" : mSubsidyPriceCapped) > 50) {
                mSubsidyPriceCapped = "50";
            }
        }

        if (Double.parseDouble(TextUtils.isEmpty(mSubsidyPriceCapped) ? "0" : mSubsidyPriceCapped) > balance) {
            ToastUtils.showToastShort(ChargingOilActivity.this, "汇币不足，请先去兑换");
        }

        // Set before writing the amount, so that field's watcher skips recomputing litres.
        inputType = "num";
        oilAllPriceEt.setText(mTicketPrice);
        oilSubsidyPrice.setText(mSubsidyPriceCapped);

        // The voucher value is the amount rounded up to a whole number, and cash is taken from it:
        // 198.25 becomes 199, and cash is 199 minus 15.25, i.e. 183.75.
        String upTicketPrice = String.valueOf((int) Math.ceil(Double.parseDouble(TextUtils.isEmpty(mTicketPrice) ? "0" : mTicketPrice)));
        oilTicketPrice.setText(upTicketPrice);

        mCashPrice = DecimalUtil.sub(upTicketPrice, mSubsidyPriceCapped); // 现金支付
        oilCashPrice.setText(mCashPrice);
    }

    /**
     * Request code shared by EasyPermissions and the AfterPermissionGranted annotation, so
     * cameraTask runs again once the camera permission is granted.
     */
    public static final int REQUEST_CAMERA_PERM = 101;

    /**
     * 相机权限检查
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // mGoScan is set before starting the scanner, so the next getData refreshes the current
        // car's balance. Without the permission, this asks for it and relies on the annotated
        // rerun.
        if (EasyPermissions.hasPermissions(this, "android.permission.CAMERA")) {
            Intent intent = new Intent(this, ZxingActivity.class);
            intent.putExtra("Flag", "OIL");
            mGoScan = true;
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "需要请求camera权限",
                    REQUEST_CAMERA_PERM, "android.permission.CAMERA");
        }
    }


    /**
     * Sends the coupon request together with the chosen province. On success it opens
     * ChargingOilPayActivity with the response, licence, flag and the voucher id and code the
     * server returned. It then finishes this screen, so going back does not return here.
     */
    private void getDataForPayFromOil(GetCouponRequest request) {
        System.out.println("++++++++++++==jqjm开始请求啦！");
        ApiService.newInstance()
                .getApiInterface()
                .getCoupon(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),request.getOiltypeid(),request.getSubsidyPrice(),request.getOilprice(),request.getMoneyTotal(),request.getGasAmount(),request.getMoneyCash(),request.getMoneyCoin(),request.getMoneyCoupon(),request.getMoneyCoinTotal(),mprovinceName,request.getVoucherid(),VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<GetCouponResponse>>(this) {
                    @Override
                    public void onSuccess(ResultModel<GetCouponResponse> response) {
                        GetCouponResponse getCouponResponse = response.getInfo();
                        Intent intent = new Intent(ChargingOilActivity.this, ChargingOilPayActivity.class);
                        intent.putExtra("extra_flag", "2");
                        intent.putExtra("extra_flag_list", mFlag);
                        intent.putExtra("extra_request", getCouponResponse);
                        intent.putExtra(EXTRA_LICENCE, mListLicence);
                        intent.putExtra(EXTRA_VOUCHER_ID, getCouponResponse.getVoucherid());
                        intent.putExtra("coupon_dtcode", getCouponResponse.getCoupon_dtcode());
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(final Throwable t) {
                        super.onError(t);
                        System.out.println("jqjmonError:"+ t.getMessage());
                    }

                    @Override
                    protected void dealError(ResultModel<GetCouponResponse> response) {
                        System.out.println("jqjmhttperror:"+ response.getMessage());
                        isFirst = false;
                        super.dealError(response);
                        String code = response.getStatus();
                        String msg = response.getMessage();
                        String action = "";
                        if ("1".equals(code)) {
                            action = "确定";
                        } else if ("2".equals(code)) {
                            action = "去充值";
                        } else if ("3".equals(code)) {
                            action = "去兑换";
                        } else if ("4".equals(code)) {
                            action = "扫一扫";
                        }
                        // The status is copied to a final local so the anonymous click listener
                        // can read it.
                        final String finalCode = code;
                        if (!NoDoubleClickUtils.isDoubleClick()){
                            new CustomDialog.Builder(ChargingOilActivity.this)
                                    .setTitle("提示")
                                    .setMessage(msg)
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(action, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if ("2".equals(finalCode)) {
                                                Intent intent = new Intent(ChargingOilActivity.this, MyWalletActivity.class);
                                                intent.putExtra("FLAG", "Pay");
                                                startActivity(intent);
                                            } else if ("3".equals(finalCode)) {
                                                Intent intent = new Intent(ChargingOilActivity.this, ExchangeActivity.class);
                                                intent.putExtra(EXTRA_CODE, EXTRA_CODE_1);
                                                startActivity(intent);
                                            } else if ("4".equals(finalCode)) {
                                                cameraTask();
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .build()
                                    .show();
                        }
                    }
                });
    }

}
