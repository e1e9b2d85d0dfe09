/*
 * Runs a fuel purchase screen. It loads the user's balance, fuel types, provinces and cars from
 * the server, lets the user enter either litres or a total amount, and derives the other figure
 * together with the subsidy and cash parts before requesting a fuel coupon. getData fills the
 * spinners and the per-car lists. Selecting a fuel type, including the spinner's own initial
 * selection, calls checkPrice, which fetches the unit price and per-litre subsidy and then runs
 * updatePriceByNum or updatePriceByPrice. The string amount fields, the parallel car lists,
 * carPosition and inputType are shared by all these callbacks, and a confirmed pay click sends
 * getCoupon2, whose success opens the payment screen.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.Manifest;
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ChargingOilActivity2 extends BaseActivity {

    public static final String TAG = "ChargingOilActivity2";
    /**
     * Sum of the selected car's special and normal voucher counts. It is recomputed at the end of
     * each getData response and shown in balanceSubsidyNum.
     */
    int allNum;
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
    /**
     * Amounts are kept as decimal strings for DecimalUtil. mPrice is the unit price per litre and
     * mSubsidyPrice the subsidy per litre, both set by checkPrice. mOilNum holds the typed litres
     * and mOilPrice the typed total amount, and mCashPrice is the last computed cash part. Each
     * starts as "0", so any arithmetic run before the first response still has a number to parse.
     */
    private String mPrice = "0";
    private String mOilNum = "0";
    private String mOilPrice = "0";
    private String mCashPrice = "0";
    private String mSubsidyPrice = "0";
    /**
     * Full subsidy text of the selected car, copied from carAllSubsidyList and shown in
     * oilAllSubsidyPrice.
     */
    private String mPreSubsidePrice = "0";

    private List<GetOilInfoResult.OilListBean> oilList = new ArrayList<>();
    private List<GetOilInfoResult.CarListBean> carList = new ArrayList<>();
    private List<GetOilInfoResult.CityListsBean> mProvinceList = new ArrayList<>();

    private List<String> oilNameList = new ArrayList<>();
    private List<String> provinceList = new ArrayList<>();

    /**
     * oilIdList follows oilNameList index for index, so a spinner position picks the matching id.
     * The car lists below are likewise parallel to carList, are cleared and refilled by every
     * getData response, and are all indexed by carPosition.
     */
    private List<String> oilIdList = new ArrayList<>();
    private List<String> carNameList = new ArrayList<>();
    private List<String> carIdList = new ArrayList<>();
    private List<String> carIsCreatList = new ArrayList<>();
    private List<Integer> carBalanceList = new ArrayList<>();
    private List<String> carAllSubsidyList = new ArrayList<>();

    private String[] oilType;
    private String[] carType;
    private String[] province;

    private String mCarId = "";//车辆id
    private String mOiltypeid = "";//油品id
    private String mprovinceName = "";
    /**
     * User balance from the last getData response; a subsidy above it leads to the shortage toast
     * or the exchange dialog.
     */
    private Double balance = 0.0;
    private int mSubsidyBalanceNum = 0;//补贴余额

    private String mCarIsCreat;
    private boolean isFirst;//第一次进入执行
    /**
     * Stays false until the car spinner's first selection callback, which fires when its adapter
     * is set and which the listener therefore skips. Once it is true, getData no longer resets the
     * car to index 0 or rebuilds the car adapter.
     */
    private boolean isFirstForCar;//第一次进入车辆信息
    /**
     * Set by a reload event so that, when mFlag is "1", getData keeps the locked single-licence
     * adapter instead of building it again.
     */
    private boolean isBack;//返回刷新执行
    /**
     * Either "price" or "num", and null until the first update; it names the field that drives the
     * other. Each update method sets it before writing the opposite field, so that field's watcher
     * does not feed the change back. The amount field sets it back to "price" when it gains focus.
     */
    private String inputType;
    /**
     * Set when the scanner is launched. The next getData response that leaves the car adapter
     * unchanged reloads mSubsidyBalanceNum for carPosition and clears this flag.
     */
    private boolean mGoScan;//是否跳转扫一扫
    /**
     * Comes from the "vouch_gifprom" extra. "1" caps the amount-driven subsidy at 50, any other
     * non-empty value caps it at 100, and null or empty leaves it uncapped; it is also passed on
     * to the payment screen.
     */
    String voucherPrice;

    public static final String EXTRA_VOUCHER_ID = "extra_voucher_id";
    private String mVoucherId = "";

    public static final String EXTRA_CODE = "extra_code";
    public static final String EXTRA_CODE_1 = "extra_code_1";

    public static final String EXTRA_FLAG = "flag";
    /**
     * When the "flag" extra is "1", the screen works on the car given by EXTRA_CAR_ID and
     * EXTRA_LICENCE, and getData locks the car spinner to that licence.
     */
    private String mFlag;

    public static final String EXTRA_CAR_ID = "extra_car_id";
    public static final String EXTRA_LICENCE = "extra_licence";
    private String mListCarId;
    private String mListLicence;

    public static final String RELOAD_MESSAGE = "reload_message";

    private EasyGuide easyGuide;

    /**
     * Index of the chosen car into carList and the parallel lists. getData reads it for the
     * voucher count and updatePriceByNum reads it for the subsidy cap, so it must stay below
     * carList's size.
     */
    private int carPosition = 0;//车辆位置


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound and the activity is registered for ReLoadEvent here; onDestroy undoes
        // the registration.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        SharedPreferenceUtil.getInstance().saveData("isFalst", "1");
    }


    /**
     * Delivered on the main thread, and only RELOAD_MESSAGE reloads. getData only queues its
     * request, so both flags are already set when the response arrives. That response then keeps
     * the current car and does not rebuild the locked adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReLoadEvent loadEvent) {
        if (RELOAD_MESSAGE.equals(loadEvent.getMessage())) {
            getData();
            isFirstForCar = true;
            isBack = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        oil_province_spinner.setSelection(0, true);
        // Any of these extras may be absent and leave the fields null. Later code compares mFlag
        // with "1".equals, checks voucherPrice for null, and tests mListCarId with
        // TextUtils.isEmpty.
        mVoucherId = getIntent().getStringExtra(EXTRA_VOUCHER_ID);
        mFlag = getIntent().getStringExtra(EXTRA_FLAG);
        mListCarId = getIntent().getStringExtra(EXTRA_CAR_ID);
        mListLicence = getIntent().getStringExtra(EXTRA_LICENCE);
        voucherPrice = getIntent().getStringExtra("vouch_gifprom");

        if (LoginCheck.checkLogin()) {
            llChargingoilOne.setVisibility(View.GONE);
        } else {
            llChargingoilOne.setVisibility(View.GONE);
        }
        titleTv.setText("加油");
        titleTv1.setVisibility(View.VISIBLE);
        titleTv1.setText("加油明细");
        titleTv1.setTextColor(getResources().getColor(R.color.blue));

        // The request is queued before the spinner listeners below are installed. Its response
        // sets the spinner adapters, and the selections those adapters report reach these
        // listeners.
        getData();

        carSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback only sets isFirstForCar. Later ones copy the chosen car's id,
                // licence, creation flag, full subsidy and balance from the parallel lists at the
                // same position, then reload, because getData sends mCarId.
                if (isFirstForCar) {
                    carPosition = position;
                    mCarId = carIdList.get(carPosition);
                    mListLicence = (String) parent.getItemAtPosition(carPosition);
                    mCarIsCreat = carIsCreatList.get(carPosition);
                    mPreSubsidePrice = carAllSubsidyList.get(carPosition);
                    oilAllSubsidyPrice.setText(mPreSubsidePrice);  //全额补贴   车辆信息改变先设置  之后在重新算
                    mSubsidyBalanceNum = carBalanceList.get(carPosition);
                    getData();
                }
                isFirstForCar = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        oilTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Remembers the fuel id for the coupon request; checkPrice then fetches this
                // fuel's unit price and subsidy.
                mOiltypeid = oilIdList.get(position);
                ((TextView) view).setTextColor(getResources().getColor(R.color.black));
                isFirst = true;
                checkPrice(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        oil_province_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the province name is kept; getDataForPayFromOil sends it with the coupon
                // request.
                mprovinceName = provinceList.get(position);
                ((TextView) view).setTextColor(getResources().getColor(R.color.black));
                isFirst = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        oilAllPriceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus on the amount field makes the amount the driving value; the number field
                // switches to "num" only through updatePriceByNum.
                if (hasFocus) {
                    inputType = "price";
                }
            }
        });

        oilNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading dot gets a zero in front, so ".5" becomes "0.5". setText re-enters
                // this watcher with text that no longer starts with a dot, so the rewrite happens
                // once.
                String temp = oilNumberEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(temp) && temp.startsWith(".")) {
                    temp = "0" + temp;
                    oilNumberEdit.setText(temp);
                }
                // Only when litres drive the form does an edit here recompute, and empty text
                // counts as "0". updatePriceByPrice writes this field while inputType is "price",
                // so its own output is ignored.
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

        oilAllPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = oilAllPriceEt.getText().toString().trim();
                if (!TextUtils.isEmpty(temp) && temp.startsWith(".")) {
                    temp = "0" + temp;
                    oilAllPriceEt.setText(temp);
                    // setText puts the cursor back at the start, so it is moved to the end after
                    // the zero is added.
                    oilAllPriceEt.setSelection(temp.length());
                }

                // A lone "0" typed while mOilPrice is one character long, as with its initial "0",
                // is cleared, so the amount cannot start as a bare zero. The emptied field then
                // counts as "0" in afterTextChanged.
                if (!TextUtils.isEmpty(mOilPrice)) {
                    if (mOilPrice.length() == 1 && "0".equals(s.toString())) {
                        oilAllPriceEt.setText("");
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recalculation waits until the edit is complete and runs only when the amount
                // drives the form. updatePriceByNum writes this field while inputType is "num",
                // which keeps the two watchers from calling each other in a loop.
                if ("price".equals(inputType)) {
                    mOilPrice = oilAllPriceEt.getText().toString().trim();
                    mOilPrice = TextUtils.isEmpty(mOilPrice) ? "0" : mOilPrice;
                    updatePriceByPrice();
                }
            }
        });
    }

    /**
     * Fetches the unit price and per-litre subsidy of the fuel at position, turning an empty price
     * or subsidy into "0.00". The form is then recomputed in the current direction; while
     * inputType is still null, the litres path runs.
     */
    private void checkPrice(int position) {
        ApiService.newInstance().getApiInterface().getOilDetail(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                oilIdList.get(position),
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<GetOilDetailResult>>(ChargingOilActivity2.this) {
            @Override
            public void onSuccess(ResultModel<GetOilDetailResult> result) {
                String price = result.getInfo().getPrice();
                String subsidy_price = result.getInfo().getSubsidy_price();
                mPrice = TextUtils.isEmpty(price) ? "0.00" : price;
                mSubsidyPrice = TextUtils.isEmpty(subsidy_price) ? "0.00" : subsidy_price;

                oilPrice.setText(mPrice);
                if ("price".equals(inputType)) {
                    updatePriceByPrice();
                } else {
                    updatePriceByNum();
                }
            }
        });
    }

    /**
     * Hides all four corner arrows of an inflated tips view, the starting state for
     * createTipsView.
     */
    private void hideTipArrow(View view) {
        view.findViewById(R.id.iv_tip_lefttop_arrow).setVisibility(View.GONE);
        view.findViewById(R.id.iv_tip_leftbottom_arrow).setVisibility(View.GONE);
        view.findViewById(R.id.iv_tip_righttop_arrow).setVisibility(View.GONE);
        view.findViewById(R.id.iv_tip_rightbottom_arrow).setVisibility(View.GONE);
    }

    /**
     * Inflates the tips layout without a parent. Type 1 shows the top-left arrow, 2 and 3 show the
     * top-right, 4 shows the bottom-right, and any other value leaves every arrow hidden.
     */
    private View createTipsView(int type) {
        View v = LayoutInflater.from(this).inflate(R.layout.tips_view, null);
        hideTipArrow(v);
        // 根据类型只显示对应位置的箭头
        switch (type) {
            case 1:
                v.findViewById(R.id.iv_tip_lefttop_arrow).setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                v.findViewById(R.id.iv_tip_righttop_arrow).setVisibility(View.VISIBLE);
                break;
            case 4:
                v.findViewById(R.id.iv_tip_rightbottom_arrow).setVisibility(View.VISIBLE);
                break;
        }
        return v;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_charging_oil;
    }


    /**
     * Dispatches the three clickable views by id. The pay case needs a login, then rejects an
     * empty or zero amount or litres, an amount above 999 (999.01 is refused, 999 passes) and more
     * than 1000 litres, each with a toast. A subsidy greater than balance leads to a dialog
     * offering the exchange screen; otherwise a confirmation dialog sends the coupon request.
     */
    @OnClick({R.id.station_guide_layout, R.id.pay_layout, R.id.title_tv1})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.station_guide_layout:
                launch(GasStationActivity.class);
                break;
            case R.id.pay_layout:
                if (LoginCheck.checkLogin()) {
                    String subsidy = oilSubsidyPrice.getText().toString().trim();//目前补贴
                    String price = oilAllPriceEt.getText().toString().trim();//金额
                    String sOilNum = oilNumberEdit.getText().toString().trim();//数量
                    if (TextUtils.isEmpty(price) || TextUtils.isEmpty(sOilNum)) {
                        ToastUtils.showToastShort(ChargingOilActivity2.this, "请先输入加油金额！");
                        return;
                    } else {
                        double sprice = 0.0, snum = 0.0;
                        price = TextUtils.isEmpty(price) ? "0" : price;

                        // parseDouble throws NumberFormatException on text that is not a number,
                        // so both fields are expected to hold plain decimals here.
                        sprice = Double.parseDouble(price);
                        snum = Double.parseDouble(sOilNum);
                        if (sprice == 0 || snum == 0) {
                            ToastUtils.showToastShort(ChargingOilActivity2.this, "请先输入加油金额！");
                            return;
                        } else if (Double.parseDouble(price) > 999) {
                            ToastUtils.showToastShort(ChargingOilActivity2.this, "最大加油金额不能超过1000！");
                            return;
                        } else if (Double.parseDouble(TextUtils.isEmpty(sOilNum) ? "0" : sOilNum) > 1000) {
                            ToastUtils.showToastShort(ChargingOilActivity2.this, "最大可加油数量1000升！");
                            return;
                        }
                    }

                    if (Double.parseDouble(TextUtils.isEmpty(subsidy) ? "0" : subsidy) > balance) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            // In these dialogs the positive button carries the cancel label and
                            // only dismisses; the negative button carries the confirm label and
                            // does the work.
                            new CustomDialog.Builder(this).setTitle("提示").setMessage("汇币不足，是否要去兑换").setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(ChargingOilActivity2.this, ExchangeActivity.class);
                                    // The exchange screen receives EXTRA_CODE with the value
                                    // EXTRA_CODE_1, the same pair the error dialog sends.
                                    intent.putExtra(EXTRA_CODE, EXTRA_CODE_1);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).build().show();
                        }
                    } else {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            new CustomDialog.Builder(this).setTitle("温馨提示").setMessage("请确认加油升数和金额，生成加油券后请立即使用（加油券生成后不可更改，请谨慎操作！）").setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //加油判断
                                    String money_coupon = oilSubsidyPrice.getText().toString();
                                    String money_coin = oilTicketPrice.getText().toString();
                                    String money_coupon_total = oilAllSubsidyPrice.getText().toString();
                                    String gasAmount = oilNumberEdit.getText().toString();
                                    String moneyTotal = oilAllPriceEt.getText().toString();
                                    // Price and per-litre subsidy come from the fields set by
                                    // checkPrice. Subsidy, ticket, full subsidy, litres and total
                                    // are read back from what the screen shows, and the province
                                    // is added later in getDataForPayFromOil.
                                    final GetCouponRequest request = new GetCouponRequest(mOiltypeid, mSubsidyPrice, mPrice, moneyTotal, gasAmount, mCashPrice, money_coupon, money_coin, money_coupon_total, null, mVoucherId);
                                    getDataForPayFromOil(request);
                                    dialog.dismiss();
                                }
                            }).build().show();
                        }
                    }
                } else {
                    startActivity(new Intent(ChargingOilActivity2.this, LoginPhoneActivity.class));
                }
                break;

            case R.id.title_tv1:
                if (LoginCheck.checkLogin()) {
                    // The detail page is loaded by URL, with the user id and login token in its
                    // query string.
                    startActivity(WalletDetailActivity.getCallingIntent(ChargingOilActivity2.this, "加油明细", Constants.SERVER_URL + "phone.php?app=mywallet&act=getGasInfo" + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken()));
                } else {
                    startActivity(new Intent(ChargingOilActivity2.this, LoginPhoneActivity.class));
                }

                break;
        }
    }


    /**
     * Reloads everything that depends on the user and mCarId. The response sets balance, the three
     * price rows, the fuel and province spinners and the parallel car lists, then picks the car:
     * the intent's car when mFlag is "1", index 0 on the first load, and the current carPosition
     * otherwise. It ends by showing the voucher count for carPosition.
     */
    private void getData() {
        ApiService.newInstance().getApiInterface().getOilInfo(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                mCarId,
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<GetOilInfoResult>>(ChargingOilActivity2.this) {
            @Override
            public void onSuccess(ResultModel<GetOilInfoResult> result) {
                balance = Double.parseDouble(TextUtils.isEmpty(result.getInfo().getBalance()) ? "0" : result.getInfo().getBalance());

                oilList = result.getInfo().getOilList();

                // The three fixed price rows need at least three fuel types; with fewer, they keep
                // their previous text.
                if (oilList.size() >= 3) {
                    oiltype_one.setText(oilList.get(0).getName() + "");
                    oilprice_one.setText(oilList.get(0).getPrice() + "元/升");

                    oiltype_two.setText(oilList.get(1).getName() + "");
                    oilprice_two.setText(oilList.get(1).getPrice() + "元/升");

                    oiltype_three.setText(oilList.get(2).getName() + "");
                    oilprice_three.setText(oilList.get(2).getPrice() + "元/升");
                }


                // The lists are cleared before they are refilled, so repeated loads do not pile up
                // duplicate entries.
                if (oilNameList != null && oilNameList.size() > 0) {
                    oilNameList.clear();
                }

                if (oilIdList != null && oilIdList.size() > 0) {
                    oilIdList.clear();
                }

                for (GetOilInfoResult.OilListBean bean : oilList) {
                    oilNameList.add(bean.getName());
                    oilIdList.add(bean.getId() + "");
                }

                // mProvinceList and carList are replaced by the response lists, which are iterated
                // and sized directly, so the response must supply them non-null.
                mProvinceList = result.getInfo().getCityLists();
                if (provinceList != null && provinceList.size() > 0) {
                    provinceList.clear();
                }

                for (GetOilInfoResult.CityListsBean bean : mProvinceList) {
                    provinceList.add(bean.getName());
                }


                carList = result.getInfo().getCarLists();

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

                if (carList.size() > 0) {
                    for (GetOilInfoResult.CarListBean bean : carList) {
                        carNameList.add(bean.getLicence());
                        carIdList.add(bean.getId() + "");
                        carIsCreatList.add(bean.getIsCreate());
                        // gas_balance must be an integer string, or Integer.valueOf throws
                        // NumberFormatException.
                        carBalanceList.add(Integer.valueOf(bean.getGas_balance()));
                        carAllSubsidyList.add(bean.getAllSubsidy());
                    }
                }

                oilType = oilNameList.toArray(new String[0]);
                carType = carNameList.toArray(new String[0]);
                province = provinceList.toArray(new String[0]);

                // Before any car selection, the first car becomes the current one.
                if (!isFirstForCar && carIdList.size() > 0) {
                    mCarId = carIdList.get(0);
                    mCarIsCreat = carIsCreatList.get(0);
                }

                // Adapters are built only from non-empty arrays. A new adapter lets the spinner
                // report a fresh selection, which is how the fuel spinner reaches checkPrice.
                if (oilType != null && oilType.length > 0) {
                    ArrayAdapter<String> oilTypeAdapter = new ArrayAdapter<>(ChargingOilActivity2.this, R.layout.spinner_item, oilType);
                    oilTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    oilTypeSpinner.setAdapter(oilTypeAdapter);
                }

                if (province != null && province.length > 0) {
                    ArrayAdapter<String> provinceAdapter = new ArrayAdapter<>(ChargingOilActivity2.this, R.layout.spinner_item, province);
                    provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    oil_province_spinner.setAdapter(provinceAdapter);
                }

                // The intent's car is located by id. If several ids match, the last one wins; if
                // none match, location stays 0 while mCarId still takes mListCarId. For ids ["7",
                // "9"] and mListCarId "9", location is 1.
                if ("1".equals(mFlag)) {
                    int location = 0;
                    for (int i = 0; i < carIdList.size(); i++) {
                        String carId = carIdList.get(i);
                        if (!TextUtils.isEmpty(mListCarId) && mListCarId.equals(carId)) {
                            location = i;
                        }
                    }

                    mCarId = mListCarId;
                    carPosition = location;

                    if (carIsCreatList.size() > 0) {
                        mCarIsCreat = carIsCreatList.get(location);
                    }

                    if (carAllSubsidyList.size() > 0) {
                        mPreSubsidePrice = carAllSubsidyList.get(location);
                    }
                    oilAllSubsidyPrice.setText(mPreSubsidePrice);

                    if (carBalanceList.size() > 0) {
                        mSubsidyBalanceNum = carBalanceList.get(location);
                    }

                    // On the first load the car spinner shows only the intent's licence and is
                    // disabled with its background removed, so the car cannot be changed. After a
                    // reload event the adapter is left as it was.
                    if (!isBack) {
                        String[] licenceArray = new String[]{mListLicence};
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(ChargingOilActivity2.this, R.layout.spinner_car_item, licenceArray);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        carSpinner.setBackground(null);
                        carSpinner.setAdapter(adapter);
                        carSpinner.setEnabled(false);
                    }

                } else {
                    // The full car adapter is built only on the first load. A non-empty carType
                    // guarantees that carAllSubsidyList and carBalanceList have an entry at index
                    // 0.
                    if (!isFirstForCar && carType != null && carType.length > 0) {
                        ArrayAdapter<String> carAdapter = new ArrayAdapter<>(ChargingOilActivity2.this, R.layout.spinner_car_item, carType);
                        carAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        carSpinner.setAdapter(carAdapter);
                        carPosition = 0;
                        oilAllSubsidyPrice.setText(carAllSubsidyList.get(0));
                        mSubsidyBalanceNum = carBalanceList.get(0);
                        if (carList.size() > 0) {
                            mListLicence = carList.get(0).getLicence();
                        }
                    } else {
                        //扫一扫返回后按当前车辆位置刷新补贴余额
                        if (mGoScan) {
                            mSubsidyBalanceNum = carBalanceList.get(carPosition);
                            mGoScan = false;
                        }
                    }
                }

                int specialCount = 0;
                int normalCount = 0;
                // Voucher counts are parsed from the selected car's strings, so "2" special and
                // "1" normal give 3. carPosition must be valid for this response's car list.
                if (result.getInfo().getCarLists().size() > 0) {
                    specialCount = Integer.parseInt(result.getInfo().getCarLists().get(carPosition).getActVoucherSpecial());
                    normalCount = Integer.parseInt(result.getInfo().getCarLists().get(carPosition).getActVoucherNormal());
                } else {
                    specialCount = 0;
                    normalCount = 0;
                }

                allNum = specialCount + normalCount;
                balanceSubsidyNum.setText("您剩余" + allNum + "张可用加油券");
            }
        });
    }


    /**
     * 根据金额动态更新界面
     */
    private void updatePriceByPrice() {
        // Amount-driven path: litres are mOilPrice divided by mPrice at two places with HALF_UP
        // rounding. When the price is empty or zero, litres stay "0", which avoids dividing by
        // zero.
        String sOilNum = "0";
        if (!TextUtils.isEmpty(mPrice) && Double.parseDouble(mPrice) != 0) {
            sOilNum = DecimalUtil.divideWithRoundingModeAndScale(mOilPrice, mPrice, RoundingMode.HALF_UP, 2);
        }
        System.out.println("======sOilNum:" + sOilNum);
        double num = Double.parseDouble(TextUtils.isEmpty(sOilNum) ? "0.00" : sOilNum);
        double allSubsidyPrice1 = Double.parseDouble(mSubsidyPrice) * num;
        System.out.println("======allSubsidyPrice1:" + allSubsidyPrice1);

        //乘100取整后再除100，截断保留两位小数
        allSubsidyPrice1 = BigDecimal.valueOf(Double.parseDouble(mSubsidyPrice)).multiply(BigDecimal.valueOf(num)).movePointRight(2).setScale(0, RoundingMode.DOWN).doubleValue();
        // For a subsidy of 0.30 per litre and 13.33 litres, the product 3.999 becomes 399.9, is
        // cut to 399, and is divided here to 3.99.
        double subsidyPrice = allSubsidyPrice1 / 100;

        System.out.println("======num2:" + subsidyPrice);
        // String.valueOf can give a single decimal, as in 3.9 or 4.0. A decimal part shorter than
        // three characters including its dot gets a trailing zero, so 3.9 becomes "3.90" and 4.0
        // becomes "4.00".
        String prePrice = String.valueOf(subsidyPrice);

        String decimals = prePrice.substring(prePrice.indexOf(".")).toString();
        if (!String.valueOf(subsidyPrice).contains(".")) {
            prePrice += ".00";
        }
        if (decimals.length() < 3) {
            prePrice += "0";
        }
        System.out.println("======allSubsidyPrice01:" + prePrice);
        System.out.println("======allSubsidyPrice01:" + prePrice.length());

        // The cap follows voucherPrice, so 63.40 with "1" becomes "50"; the capped text drops the
        // two-decimal form.
        if (voucherPrice != null && !"".equals(voucherPrice)) {
            if (voucherPrice.equals("1")) {
                if (Double.parseDouble(TextUtils.isEmpty(prePrice) ? "0" : prePrice) > 50) {
                    prePrice = "50";
                }
            } else {
                if (Double.parseDouble(TextUtils.isEmpty(prePrice) ? "0" : prePrice) > 100) {
                    prePrice = "100";
                }
            }
        }
        // A shortage only shows a toast, and the form is still updated with the subsidy.
        if (Double.parseDouble(TextUtils.isEmpty(prePrice) ? "0" : prePrice) > balance) {
            ToastUtils.showToastShort(ChargingOilActivity2.this, "汇币不足，请先去兑换");
        }

        // inputType is set before the number field is written, so that field's watcher, which
        // reacts only to "num", ignores this change.
        inputType = "price";
        oilNumberEdit.setText(sOilNum);
        oilSubsidyPrice.setText(prePrice);


        // The ticket shows the typed amount, and the cash part is that amount less the subsidy,
        // computed by DecimalUtil.sub on the strings.
        mCashPrice = DecimalUtil.sub(mOilPrice, prePrice);
        oilCashPrice.setText(mCashPrice);
        oilTicketPrice.setText(mOilPrice);
    }

    /**
     * 根据数量动态更新界面
     */
    private void updatePriceByNum() {
        // Litres-driven path: the total is unit price times litres at two places with the rounding
        // variant, and the subsidy is per-litre subsidy times litres at two places.
        String allPrice = DecimalUtil.multiplyWithScaleRound(mPrice, mOilNum, 2);
        String allSubsidyPrice = DecimalUtil.multiplyWithScale(mSubsidyPrice, mOilNum, 2);
        String voucher_special = "";
        // The cap depends on the current car's voucherSpecial: a value above 0 allows up to 100,
        // otherwise the limit is 50, and with no cars it is 50. updatePriceByPrice caps by
        // voucherPrice instead.
        if (carList.size() > 0) {
            voucher_special = carList.get(carPosition).getVoucherSpecial();
        }
        if (Double.parseDouble(TextUtils.isEmpty(voucher_special) ? "0" : voucher_special) > 0) {
            if (Double.parseDouble(TextUtils.isEmpty(allSubsidyPrice) ? "0" : allSubsidyPrice) > 100) {
                allSubsidyPrice = "100";
            }
        } else {
            if (Double.parseDouble(TextUtils.isEmpty(allSubsidyPrice) ? "0" : allSubsidyPrice) > 50) {
                allSubsidyPrice = "50";
            }
        }
        if (Double.parseDouble(TextUtils.isEmpty(allSubsidyPrice) ? "0" : allSubsidyPrice) > balance) {
            ToastUtils.showToastShort(ChargingOilActivity2.this, "汇币不足，请先去兑换");
        }

        // Setting "num" first makes the amount watcher's afterTextChanged skip the text written
        // next.
        inputType = "num";
        oilAllPriceEt.setText(allPrice);
        oilSubsidyPrice.setText(allSubsidyPrice);

        // The ticket is the total rounded up to a whole number, so 75.01 gives 76; the cash part
        // is that whole ticket less the subsidy.
        double res = Math.ceil(Double.parseDouble(TextUtils.isEmpty(allPrice) ? "0" : allPrice));
        String ticket = (int) res + "";
        oilTicketPrice.setText(ticket);
        mCashPrice = DecimalUtil.sub(ticket, allSubsidyPrice);
        oilCashPrice.setText(mCashPrice);
    }


    /**
     * EasyPermissions calls this method again once the camera permission requested under
     * REQUEST_CAMERA_PERM is granted. With the permission held, it opens the scanner with "Flag"
     * set to "OIL".
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(ChargingOilActivity2.this, ZxingActivity.class);
            intent.putExtra("Flag", "OIL");
            // Records that a scan was started, so a later getData response refreshes the subsidy
            // balance for carPosition.
            mGoScan = true;
            startActivity(intent);
        } else {
            // 没有打开相机权限、弹出对话框申请
            EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }


    /**
     * Request code shared by requestPermissions and the AfterPermissionGranted annotation; both
     * must use the same value for the retry to reach cameraTask.
     */
    public final static int REQUEST_CAMERA_PERM = 101;


    /**
     * Sends the coupon request built in OnClick, plus mprovinceName and device details. On success
     * the response goes to the payment screen; on a business error, a dialog offers an action
     * chosen by the returned status.
     */
    private void getDataForPayFromOil(GetCouponRequest request) {
        System.out.println("++++++++++++==jqjm开始请求啦！");
        ApiService.newInstance().getApiInterface().getCoupon2(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                request.getOiltypeid(),
                request.getSubsidyPrice(),
                request.getOilprice(),
                request.getMoneyTotal(),
                request.getGasAmount(),
                request.getMoneyCash(),
                request.getMoneyCoin(),
                request.getMoneyCoupon(),
                request.getMoneyCoinTotal(),
                mprovinceName,
                request.getVoucherid(),
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<GetCouponResponse>>(ChargingOilActivity2.this) {
            @Override
            public void onSuccess(ResultModel<GetCouponResponse> result) {
                GetCouponResponse info = result.getInfo();
                Intent intent = new Intent(ChargingOilActivity2.this, ChargingOilPayActivity.class);
                intent.putExtra("extra_flag", "2");
                intent.putExtra("extra_flag_list", mFlag);
                intent.putExtra("extra_request", info);
                intent.putExtra(EXTRA_LICENCE, mListLicence);
                intent.putExtra(EXTRA_VOUCHER_ID, info.getVoucherid());
                intent.putExtra("coupon_dtcode", info.getCoupon_dtcode());
                intent.putExtra("vouch_gifprom", voucherPrice);
                startActivity(intent);
                // This screen finishes once the payment screen is started, so going back skips it.
                finish();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                System.out.println("jqjmonError:" + ex.getMessage());
            }

            @Override
            protected void dealError(final ResultModel<GetCouponResponse> result) {
                System.out.println("jqjmhttperror:" + result.getMessage());
                isFirst = false;
                super.dealError(result);

                final String status = result.getStatus();
                String message = result.getMessage();
                String btn_name = "";
                if ("1".equals(status)) {
                    btn_name = "确定";
                } else if ("2".equals(status)) {
                    btn_name = "去充值";
                } else if ("3".equals(status)) {
                    btn_name = "去兑换";
                } else if ("4".equals(status)) {
                    btn_name = "扫一扫";
                }
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    new CustomDialog.Builder(ChargingOilActivity2.this).setTitle("提示").setMessage(message).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton(btn_name, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if ("2".equals(status)) {
                                Intent intent = new Intent(ChargingOilActivity2.this, MyWalletActivity.class);
                                intent.putExtra("FLAG", "Pay");
                                startActivity(intent);
                            } else if ("3".equals(status)) {
                                Intent intent = new Intent(ChargingOilActivity2.this, ExchangeActivity.class);
                                intent.putExtra(EXTRA_CODE, EXTRA_CODE_1);
                                startActivity(intent);
                            } else if ("4".equals(status)) {
                                cameraTask();
                            }
                            dialog.dismiss();
                        }
                    }).build().show();
                }
            }
        });
    }
}
