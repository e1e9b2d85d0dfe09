/*
 * Runs a fuel purchase screen: the user picks an oil type and a province, types an amount, and can
 * apply a subsidy voucher and a red packet before creating an order. getData loads oil types,
 * provinces, balance and voucher counts from the server and fills the spinners; picking an oil
 * type calls checkPrice for its listed price and clears earlier entries. Typing an amount derives
 * the litres in updatePriceByPrice, and onActivityResult turns the choices returned by the voucher
 * screens into the discount and the payable amount. Money values live in shared String fields that
 * these steps overwrite, and editing the amount or changing the oil type resets every discount.
 * Pay validates the inputs in getyanz and, after a confirmation dialog, getDataForPayFromOil posts
 * the order and leaves for payment or the order list.
 */
package com.android.bsch.lhproject.activity.oil;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.RumengifeAtricty;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.activity.newwebview.OrderCenter;
import com.android.bsch.lhproject.activity.usermodular.ExchangeActivity;
import com.android.bsch.lhproject.activity.usermodular.MyWalletActivity;
import com.android.bsch.lhproject.activity.usermodular.WalletDetailActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.ReLoadEvent;
import com.android.bsch.lhproject.model.Coupon;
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class OilActivity extends BaseActivity {

    @Bind(R.id.back_button)
    BackButton backButton;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_tv1)
    TextView titleTv1;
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
    @Bind(R.id.oil_change_price)
    TextView oil_change_price;
    @Bind(R.id.oi_offers)
    TextView oi_offers;
    @Bind(R.id.pay)
    TextView pay;
    @Bind(R.id.hongbao)
    RelativeLayout hongbao;//红包的布局
    @Bind(R.id.oil_chang_hongbao)
    TextView oil_chang_hongbao;//红包
    @Bind(R.id.oil_subsidy)
    RelativeLayout oil_subsidy;//补贴
    @Bind(R.id.oil_chang_offer)
    TextView oil_chang_offer;//补贴

    private String mFlag;
    public static final String TAG = "OilActivity";
    public static final String EXTRA_FLAG = "flag";
    public static final String EXTRA_VOUCHER_ID = "extra_voucher_id";

    /**
     * Money and litre values are held as decimal strings and parsed with Double.parseDouble where
     * used; starting at "0" keeps those parses valid before any server reply or typing.
     */
    private String mPrice = "0";//挂牌价
    private String mOilNum = "0";//升数
    private String mOilPrice = "0";//加油金额
    private String mSubsidyPrice = "0";//补贴价
    private String moneyCoupon = "0";//加油券金额
    private List<GetOilInfoResult.OilListBean> oilList = new ArrayList<>();//油类列表
    private List<GetOilInfoResult.CityListsBean> mProvinceList = new ArrayList<>();//省份列表
    private List<String> oilNameList = new ArrayList<>();//油类名字列表
    private List<String> provinceList = new ArrayList<>();//省份列表
    /**
     * Filled by getData in the same order as oilNameList, which becomes the spinner's adapter
     * array, so a spinner position indexes the matching oil id here.
     */
    private List<String> oilIdList = new ArrayList<>();//油类id列表
    private List<String> carNameList = new ArrayList<>();//加油卡名字列表
    private List<String> carIdList = new ArrayList<>();//加油卡id列表
    private List<String> carIsCreatList = new ArrayList<>();//是否创建加油卡id列表
    private List<Integer> carBalanceList = new ArrayList<>();//加油卡余额列表
    private List<String> carAllSubsidyList = new ArrayList<>();//加油卡累计补贴金额列表
    private String mOiltypeid = "";//油类id
    private String mprovinceName = "";//省份名称
    /**
     * Set from the server balance in getData, with empty counting as 0; getvoucherPrice warns when
     * the subsidy exceeds it.
     */
    private Double balance = 0.0;//充值卡余额
    private String mVoucherId = "";//油类券的id
    private boolean isFirst;//初始化完成
    private boolean isFirstForCar;//创建卡
    private boolean isBack;//创建卡
    private String[] oilType;//油类名字数组
    private String[] province;//省份名字数组
    private String[] carType;//加油卡名字数组
    String vouchersl;
    String voucherPrice = "";
    private int carPosition = 0;
    /**
     * Selects the branch getyanz takes: 0 opens subsidy selection, 1 opens red packet selection,
     * and 3 asks to confirm the order; the starting value 4 matches none of them.
     */
    int flag = 4;
    /**
     * Holds the spinner row view for the chosen oil type; onActivityResult reads its text to find
     * that oil's subsidy price, so it stays null until a type has been selected.
     */
    TextView selectedOilTypeView;
    public static final String EXTRA_CODE = "extra_code";
    public static final String EXTRA_CODE_1 = "extra_code_1";
    GetOilInfoResult mGetOilInfoResult;
    /**
     * Litres as a number, set by updatePriceByPrice and multiplied by the per-litre subsidy in
     * onActivityResult.
     */
    double subsidyNum;
    List<OilSubsidyModel> selecSubsidyList = new ArrayList<>();
    List<OilSubsidyModel.Oiltype> oilTypeList = new ArrayList<>();//最终选择的补贴油的
    String allSubsidyPrice = "";//补贴
    String manJianid = "";//满减id
    List<Coupon> selecHongBaoList = new ArrayList<>();
    /**
     * Trimmed amount text, refreshed on every change of the amount field; onActivityResult
     * subtracts the discount from it to get payAmount.
     */
    String numE;
    /**
     * youhui is the total discount, computed as Subsidy_Price plus hong_bao, and payAmount is what
     * is left to pay after it.
     */
    String youhui = "0";
    String hong_bao = "0";
    String Subsidy_Price = "0";
    String payAmount = "0";
    String couponsl;
    /**
     * Becomes "price" once the amount field gains focus; afterTextChanged recalculates only then,
     * so text set in code before the user touches the field leaves the totals alone.
     */
    private String inputType;


    @Override
    public void onCreateView(Bundle savedInstanceState) {


    }

    @Override
    protected void onInit() {
        oil_province_spinner.setSelection(0,true);
        titleTv.setText("加油");
        titleTv1.setVisibility(View.VISIBLE);
        titleTv1.setText("加油记录");
        titleTv1.setTextColor(getResources().getColor(R.color.black));

        getData();
        oilTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mOiltypeid = oilIdList.get(position);
                // The cast relies on each spinner row being a TextView from R.layout.spinner_item;
                // the view is kept for onActivityResult.
                selectedOilTypeView = (TextView) view;
                selectedOilTypeView.setTextColor(getResources().getColor(R.color.black));
                isFirst = true;
                // Fetching the new listed price also clears the amount, the litres and any chosen
                // discounts, because those were figured with the old price.
                checkPrice(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        oil_province_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the name is stored; the province is not passed to checkPrice or to the
                // order request in this class.
                mprovinceName = provinceList.get(position);
                TextView selectedProvinceView = (TextView) view;
                selectedProvinceView.setTextColor(getResources().getColor(R.color.black));
                isFirst = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        oilAllPriceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {//获得焦点
                    inputType = "price";
                }
            }
        });
        oilAllPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A value that starts with a dot gets a leading zero, so ".5" becomes "0.5";
                // setText fires this watcher again with the fixed text, and the cursor is moved to
                // the end.
                numE = oilAllPriceEt.getText().toString().trim();
                if (!TextUtils.isEmpty(numE)) {
                    if (numE.startsWith(".")) {
                        numE = "0" + numE;
                        oilAllPriceEt.setText(numE);
                        oilAllPriceEt.setSelection(numE.length());
                    }
                }

                // While mOilPrice is a single character, for example the starting "0", a field
                // holding just "0" is emptied, so the amount cannot be a lone zero.
                if (!TextUtils.isEmpty(mOilPrice) && mOilPrice.length() == 1
                        && "0".equals(s.toString())) {
                    oilAllPriceEt.setText("");
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recalculates only after the field has had focus; an empty field counts as 0, and
                // moneyCoupon and payAmount start equal to the whole amount before any discount.
                if ("price".equals(inputType)) {
                    mOilPrice = oilAllPriceEt.getText().toString().trim();
                    mOilPrice = TextUtils.isEmpty(mOilPrice) ? "0"
                            : mOilPrice;
                    // 输入结束后，才重算
                    moneyCoupon = mOilPrice;
                    payAmount = mOilPrice;
                    oil_change_price.setText("￥" + String.format("%.2f", Double.parseDouble(mOilPrice)));
                    //输入变化时将红包和优惠都赋值为0；
                    selecHongBaoList.clear();
                    selecSubsidyList.clear();
                    manJianid = "";
                    youhui = "0";
                    allSubsidyPrice = "";
                    hong_bao = "0";
                    Subsidy_Price = "0";
                    mVoucherId = "";
                    oi_offers.setText("已优惠￥0.00 ");
                    // getColors restores the voucher count labels that a chosen subsidy or red
                    // packet had overwritten, then updatePriceByPrice derives the litres from the
                    // new amount.
                    getColors();
                    updatePriceByPrice();

                }

            }
        });
    }

    private void checkPrice(int position) {
        // Asks the server for the selected oil's detail; the id comes from oilIdList at the
        // spinner position, so getData must have filled that list.
        ApiService.newInstance().getApiInterface().getOilDetail(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), oilIdList.get(position), VersionCode.getsystemtype(),
                VersionCode.getversion(this), VersionCode.getphonetype())

                .enqueue(new OnResponseListener<ResultModel<GetOilDetailResult>>(OilActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<GetOilDetailResult> resultModel) {
                        String price = resultModel.getInfo().getPrice();
                        String subsidy_price = resultModel.getInfo().getSubsidy_price();
                        // An empty price becomes "0.00", which updatePriceByPrice treats as no
                        // price, so it skips the litre division.
                        mPrice = TextUtils.isEmpty(price) ? "0.00" : price;
                        oilPrice.setText(mPrice);
                        //数据清空
                        payAmount = "0.00";
                        oil_change_price.setText("￥0.00");
                        selecHongBaoList.clear();
                        selecSubsidyList.clear();
                        manJianid = "";
                        mVoucherId = "";
                        youhui = "0";
                        oi_offers.setText("已优惠￥0.00 ");
                        allSubsidyPrice = "";
                        hong_bao = "0";
                        Subsidy_Price = "0";
                        //刷新数量
                        mOilNum = "";
                        oilNumberEdit.setText(mOilNum);
                        //价格
                        oilAllPriceEt.setText("");
                        getColors();

                    }
                });
    }

    /**
     * Delivered on the main thread, so the reload may touch views; only the RELOAD_MESSAGE text
     * triggers a fresh getData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReLoadEvent event) {
        if (RELOAD_MESSAGE.equals(event.getMessage())) {
            getData();
            isFirstForCar = true;
            isBack = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer holds this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public static final String RELOAD_MESSAGE = "reload_message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder and wires the @OnClick ids to
        // OnClick.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        SharedPreferenceUtil.getInstance().saveData("isFalst","1");
    }


    @OnClick({R.id.pay, R.id.oil_subsidy, R.id.hongbao,R.id.title_tv1})
    public void OnClick(View view) {
        // Dispatches on the clicked id; only the record and pay entries check login, while the
        // subsidy and red packet rows go straight to validation.
        switch (view.getId()) {
            case R.id.title_tv1:
                if (LoginCheck.checkLogin()) {
                    // The record page URL carries the user id and the login token as query
                    // parameters.
                    startActivity(WalletDetailActivity.getCallingIntent(this, "加油明细", Constants.SERVER_URL + "phone.php?app=mywallet&act=getGasInfo"+"&user_id="+BaseApplication.getId()+"&login_token="+SharedPreferenceUtil.getInstance().getToken()));
                } else {
                    startActivity(new Intent(this, LoginPhoneActivity.class));
                }
                break;
            case R.id.pay:
                // flag is set before getyanz because getyanz reads it to choose what to do once
                // its checks pass.
                flag = 3;
                if (LoginCheck.checkLogin()) {
                    getyanz();
                } else {
                    startActivity(new Intent(this, LoginPhoneActivity.class));
                }

                break;
            case R.id.oil_subsidy:
                flag = 0;
                getyanz();
                break;
            case R.id.hongbao:
                flag = 1;
                getyanz();
                break;

        }
    }

    /**
     * 验证加油的金额 加油的红包 加油的补贴
     */
    public void getyanz() {
        // The checks read the field texts, not the mOilPrice and mOilNum fields, and stop at the
        // first failure with a toast.
        String subsidy = oil_chang_offer.getText().toString().trim();//补贴
        String oilAllPrice = oilAllPriceEt.getText().toString().trim();//加油金额
        String oilNuber = oilNumberEdit.getText().toString().trim();// 加油数量
       // Rejects an empty or zero amount or litre count; for example "0.00" parses to 0 and shows
       // the enter-amount message.
       if (TextUtils.isEmpty(oilAllPrice) || TextUtils.isEmpty(oilNuber) || Double.parseDouble(TextUtils.isEmpty(oilAllPrice) ? "0" : oilAllPrice) == 0
                ||Double.parseDouble(TextUtils.isEmpty(oilNuber) ? "0" : oilNuber) == 0) {
            ToastUtils.showToastShort(OilActivity.this, "请先输入加油金额！");
            return;
        }
        // Anything above 999 is refused, so 999 passes and 999.5 does not.
        if (Double.parseDouble(oilAllPrice) > 999) {
            ToastUtils.showToastShort(OilActivity.this, "最大加油金额不能超过1000！");
            return;
        }
        // Litres above 1000 are refused; 1000 itself passes.
        if (Double.parseDouble(TextUtils.isEmpty(oilNuber) ? "0" : oilNuber) > 1000) {
            ToastUtils.showToastShort(OilActivity.this, "最大可加油数量1000升！");
            return;
        }
        if (flag == 0) {
            // Request codes 1011 and 1012 are set here, but onActivityResult tells the two results
            // apart by resultCode 11 and 12.
            Intent intent = new Intent(OilActivity.this, OilSubsidyActivity.class);
            intent.putExtra("price",oilAllPriceEt.getText().toString().trim());
            Bundle bundle = new Bundle();
            // The whole server info object from getData goes along as a Serializable, together
            // with the amount as text.
            bundle.putSerializable("OILSUBSIDY", mGetOilInfoResult);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1011);
        } else if (flag == 1) {
            Intent intent = new Intent(OilActivity.this, OilHongbaoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("OILHONGBAO", mGetOilInfoResult);
            intent.putExtra("price",oilAllPriceEt.getText().toString().trim());
            intent.putExtras(bundle);
            startActivityForResult(intent, 1012);
        } else if (flag == 3) {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                new CustomDialog.Builder(this).setTitle("温馨提示")
                        .setMessage("请确认加油升数和金额，生成加油券后请立即使用（加油券生成后不可更改，请谨慎操作！）")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This is the button added with setNegativeButton, which carries the
                        // confirm label; the order is submitted here, while the positive button
                        // only dismisses.
                        getDataForPayFromOil();
                        dialog.dismiss();
                    }
                }).build().show();

            }
        }
    }

    /**
     * 接收补贴和红包选择页面返回的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 carries the subsidy selection under OIL_SUBSIDY; the last selected
        // voucher supplies mVoucherId and voucherPrice, and the oil types of all selected vouchers
        // are pooled.
        if (resultCode == 11) {
            selecSubsidyList = (List<OilSubsidyModel>) data.getSerializableExtra("OIL_SUBSIDY");
            // Reads the chosen oil type's displayed name, which the loop below matches against the
            // pooled types.
            String name = selectedOilTypeView.getText().toString().trim();
            oilTypeList.clear();
            for (OilSubsidyModel oilSubsidyModel : selecSubsidyList) {
                mVoucherId = oilSubsidyModel.getId();
                voucherPrice = oilSubsidyModel.getVouch_gifprom();
                oilTypeList.addAll(oilSubsidyModel.getOiltype());
            }
            // The last type whose name matches wins; with no match, mSubsidyPrice keeps its
            // earlier value.
            for (int i = 0; i < oilTypeList.size(); i++) {
                if (name.equals(oilTypeList.get(i).getName())) {
                    mSubsidyPrice = oilTypeList.get(i).getSubsidy_price();
                }
            }
            // The subsidy is cut down to whole cents, not rounded: 0.30 per litre × 12.35 litres =
            // 3.705, times 100 is 370, so subsidyYuan is 3.7.
            int subsidyCents = BigDecimal.valueOf(Double.parseDouble(mSubsidyPrice)).multiply(BigDecimal.valueOf(subsidyNum)).movePointRight(2).setScale(0, RoundingMode.DOWN).intValue();
            double subsidyYuan = subsidyCents / 100.0;
            allSubsidyPrice = String.valueOf(subsidyYuan);
            // decimalPart is the text from the dot onward, ".7" for 3.7. Fewer than three characters
            // means one decimal digit, so a "0" is appended to give "3.70".
            String decimalPart = allSubsidyPrice.substring(allSubsidyPrice.indexOf(".")).toString();

            if (!allSubsidyPrice.contains(".")){
                allSubsidyPrice = allSubsidyPrice+".00";
            }
            if (decimalPart.length()<3){
                allSubsidyPrice = allSubsidyPrice + "0";
            }
            // getvoucherPrice may lower allSubsidyPrice to the cap for voucherPrice, and it warns
            // if the result exceeds balance.
            getvoucherPrice();
            System.out.println("======allSubsidyPrice:" + allSubsidyPrice);
            Subsidy_Price = allSubsidyPrice;
            // The total discount is the subsidy plus any red packet already chosen; for example
            // 3.70 plus 5 gives "8.70".
            youhui = String.format("%.2f", Double.parseDouble(Subsidy_Price) + Double.parseDouble(hong_bao));
            allSubsidyPrice = String.format("%.2f" ,Double.parseDouble(youhui));
            oil_chang_offer.setText("-¥" + allSubsidyPrice);
            oi_offers.setText("已优惠￥" + youhui);
            // The payable amount is the typed amount minus the discount: 200 minus 8.70 gives
            // "191.30".
            payAmount = String.format("%.2f", Double.parseDouble(numE) - Double.parseDouble(youhui));
            oil_change_price.setText("￥" + payAmount);
        }
        // Result code 12 carries the red packet selection under OIL_HONGBAO; each pass overwrites
        // manJianid, hong_bao and youhui, so only the last coupon in the list counts.
        if (resultCode == 12) {
            selecHongBaoList = (List<Coupon>) data.getSerializableExtra("OIL_HONGBAO");
            System.out.println("======selecHongBaoList:" + selecHongBaoList.size());
            for (int i = 0; i < selecHongBaoList.size(); i++) {
                manJianid = selecHongBaoList.get(i).getId();
                // Adds the coupon amount to the subsidy already applied, so a coupon of 5 with
                // Subsidy_Price "3.70" gives "8.70".
                youhui = String.format("%.2f", Double.parseDouble(selecHongBaoList.get(i).getAmount())
                        + Double.parseDouble(Subsidy_Price));
                hong_bao = selecHongBaoList.get(i).getAmount();
                allSubsidyPrice = youhui;
            }
            oil_chang_hongbao.setText("-¥" + String.format("%.2f", Double.parseDouble(hong_bao)));
            oi_offers.setText("已优惠￥" + youhui);
            // Same payable rule as the subsidy branch; numE is the amount text last seen by the
            // watcher.
            payAmount = String.format("%.2f", Double.parseDouble(numE) - Double.parseDouble(youhui));
            oil_change_price.setText("￥" + payAmount);
        }


    }

    /**
     * 按油券类型限制补贴金额，并检查余额是否足够
     */
    public void getvoucherPrice() {
        // With no voucherPrice there is no cap; "1" caps the subsidy at 50, "2" at 100 and any
        // other value at 25, so 60 under "1" becomes "50", written without decimals.
        if (voucherPrice != null && !"".equals(voucherPrice)) {
            System.out.println("======voucherPriceeeee:" + voucherPrice);
            if (voucherPrice.equals("1")) {
                if (Double.parseDouble(TextUtils.isEmpty(allSubsidyPrice) ? "0" : allSubsidyPrice) > 50) {
                    allSubsidyPrice = 50 + "";
                }
            } else if (voucherPrice.equals("2")) {
                if (Double.parseDouble(TextUtils.isEmpty(allSubsidyPrice) ? "0" : allSubsidyPrice) > 100) {
                    allSubsidyPrice = 100 + "";
                }
            } else {
                if (Double.parseDouble(TextUtils.isEmpty(allSubsidyPrice) ? "0" : allSubsidyPrice) > 25) {
                    allSubsidyPrice = 25 + "";
                }
            }
        }
        // The comparison runs after capping, so a capped subsidy of 50 with a balance of 40 shows
        // the short-balance toast.
        if (Double.parseDouble(TextUtils.isEmpty(allSubsidyPrice) ? "0" : allSubsidyPrice) > balance) {
            ToastUtils.showToastShort(this, "汇币不足，请先去兑换");
            return;
        }

    }

    private void getData() {
        // Requests the oil info with an empty oil id; the reply drives the spinners, the voucher
        // counts and the balance.
        ApiService.newInstance().getApiInterface().getOilInfo(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), "", VersionCode.getsystemtype(),
                VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<GetOilInfoResult>>(OilActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<GetOilInfoResult> resultModel) {
                        String yue = resultModel.getInfo().getBalance();
                        // Counts of unused red packets and usable subsidy vouchers; getColors,
                        // called next, uses them to enable or disable the two rows.
                        couponsl = resultModel.getInfo().getCouponsl();
                        vouchersl = resultModel.getInfo().getVouchersl();
                        getColors();
                        // Kept whole because getyanz passes it to the subsidy and red packet
                        // screens.
                        mGetOilInfoResult = resultModel.getInfo();
                        balance = Double.parseDouble(TextUtils.isEmpty(yue)?"0":yue);
                        oilList = resultModel.getInfo().getOilList();
                        // The lists are cleared before refilling so a reload from onEvent does not
                        // append duplicates; names and ids are added in one loop to keep their
                        // positions aligned.
                        if (oilNameList != null && oilNameList.size() > 0) {
                            oilNameList.clear();
                        }
                        if (oilIdList != null && oilIdList.size() > 0) {
                            oilIdList.clear();
                        }
                        for (GetOilInfoResult.OilListBean oilListBean : oilList) {
                            oilNameList.add(oilListBean.getName());
                            oilIdList.add(oilListBean.getId() + "");
                        }

                        mProvinceList = resultModel.getInfo().getCityLists();
                        if (provinceList != null && provinceList.size() > 0) {
                            provinceList.clear();
                        }
                        for (GetOilInfoResult.CityListsBean cityListsBean : mProvinceList) {
                            provinceList.add(cityListsBean.getName());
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

                        oilType = oilNameList.toArray(new String[]{});
                        carType = carNameList.toArray(new String[]{});
                        province = provinceList.toArray(new String[]{});
                        // An adapter is set only when the array is non-empty, so an empty reply
                        // leaves the previous spinner entries in place.
                        if (oilType != null && oilType.length > 0) {
                            ArrayAdapter adapter = new ArrayAdapter(OilActivity.this, R.layout.spinner_item, oilType);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            oilTypeSpinner.setAdapter(adapter);
                        }
                        if (province != null && province.length > 0) {
                            ArrayAdapter adapter = new ArrayAdapter(OilActivity.this, R.layout.spinner_item, province);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            oil_province_spinner.setAdapter(adapter);
                        }

                    }
                });
    }

    public void getColors() {
        // null, "" and "0" all count as none: the row is disabled so it ignores clicks, and the
        // label says none are available; any other count is shown in red.
        if (couponsl != null && !couponsl.equals("0") && !couponsl.equals("")) {
            hongbao.setEnabled(true);
            oil_chang_hongbao.setText(couponsl + "张未使用");
            oil_chang_hongbao.setTextColor(getResources().getColor(R.color.red));
        } else {
            oil_chang_hongbao.setText("暂无可用");
            oil_chang_hongbao.setTextColor(getResources().getColor(R.color.black));
            hongbao.setEnabled(false);
        }
        // The subsidy row follows the same rule, using vouchersl.
        if (vouchersl != null && !vouchersl.equals("0") && !vouchersl.equals("")) {
            oil_subsidy.setEnabled(true);
            oil_chang_offer.setTextColor(getResources().getColor(R.color.red));
            oil_chang_offer.setText(vouchersl + "张可用");
        } else {
            oil_subsidy.setEnabled(false);
            oil_chang_offer.setText("暂无可用");
            oil_chang_offer.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * 根据价格改变加油升数
     */
    private void updatePriceByPrice() {
        // Litres are the amount divided by the listed price, passed to DecimalUtil with HALF_UP
        // rounding at two decimals; with no listed price or a price of 0, the division is skipped
        // and mOilNum keeps its value.
        if (!TextUtils.isEmpty(mPrice) && Double.parseDouble(mPrice) != 0) {
            mOilNum = DecimalUtil.divideWithRoundingModeAndScale(mOilPrice, mPrice, RoundingMode.HALF_UP, 2);
        }
        System.out.println("======sOilNum:" + mOilNum);
        String tempOilNum = TextUtils.isEmpty(mOilNum) ? "0.00" : mOilNum;
        // subsidyNum keeps these litres for the subsidy calculation in onActivityResult; empty
        // litres count as 0.
        subsidyNum = Double.parseDouble(tempOilNum);
        double rawSubsidy = (Double.parseDouble(mSubsidyPrice)) * subsidyNum;
        System.out.println("======allSubsidyPrice1:" + rawSubsidy);
        int subsidyCents = BigDecimal.valueOf(Double.parseDouble(mSubsidyPrice)).multiply(BigDecimal.valueOf(subsidyNum)).movePointRight(2).setScale(0, RoundingMode.DOWN).intValue();
        double subsidyYuan = subsidyCents / 100.0;
        System.out.println("======num2:" + subsidyYuan);
        String subsidyPriceText = String.valueOf(subsidyYuan);
        System.out.println("======allSubsidyPrice01:" + subsidyPriceText);

        // Keeps the amount watcher in recalculating mode, then shows the litres in the litre
        // field.
        inputType = "price";
        oilNumberEdit.setText(mOilNum);
    }

    public static final int REQUEST_CAMERA_PERM = 101;

    private boolean mGoScan;

    /**
     * If the permission is missing it is requested; EasyPermissions calls this method again after
     * the grant for REQUEST_CAMERA_PERM, and the scanner then opens with Flag "OIL".
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {

        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            Intent intent = new Intent(this, ZxingActivity.class);
            intent.putExtra("Flag", "OIL");
            mGoScan = true;
            startActivity(intent);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * 提交加油订单
     */
    private void getDataForPayFromOil() {
        System.out.println("++++++++++++==jqjm开始请求啦！");
        // A zero or empty subsidy is sent as an empty string, and so is a per-litre subsidy price
        // of "0".
        if (allSubsidyPrice.equals("0") || allSubsidyPrice.equals("")) {
            allSubsidyPrice = "";
        }
        String subsidyPriceParam = mSubsidyPrice.equals("0") ? "" : mSubsidyPrice;
        // payAmount goes out with two decimals as the transfer amount, so "191.3" is sent as
        // "191.30".
        ApiService.newInstance().getApiInterface().getCreatOrder(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), mOiltypeid, mPrice,/*油品的挂价*/ subsidyPriceParam,
                mOilPrice,/*加油金额*/
                mOilNum,/*加油升数*/
                String.format("%.2f" ,(Double.parseDouble(payAmount))),/*转账金额*/
                allSubsidyPrice,/*補貼金額*/
                moneyCoupon,/*加油券金额*/
                "", mVoucherId,/*油类券的id*/
                manJianid,/*满减的id*/
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())

                .enqueue(new OnResponseListener<ResultModel<OilCreatOrderModel>>(OilActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<OilCreatOrderModel> resultModel) {
                        // With 0 left to pay, the order list opens with FINI_FLAG 10001; otherwise
                        // the payment screen gets the formatted amount, the trade number from the
                        // reply and the full amount as the discount money.
                        if (Double.parseDouble(payAmount)  == 0) {
                            Intent intent = new Intent(OilActivity.this, OrderCenter.class);
                            intent.putExtra("FINI_FLAG", 10001 + "");
                            startActivity(intent);
                            if (RumengifeAtricty.INTFG!=null){
                                RumengifeAtricty.INTFG.finish();
                            }
                            finish();
                        }else {
                            startActivity(new Intent(OilActivity.this, PaymentActivity.class)
                                    .putExtra("money", String.format("%.2f", Double.parseDouble(payAmount)))
                                    .putExtra("tradesn", resultModel.getInfo().getTradesn())
                                    .putExtra("discountmoney", mOilPrice)
                                    .putExtra("FLAG", "zhongshi_oil")
                                    .putExtra("status", "")
                                    .putExtra("gas", ""));
                        }

                        // Both branches end here, closing the RumengifeAtricty instance held in
                        // INTFG when there is one, and then this screen.
                        if (RumengifeAtricty.INTFG != null) {
                            RumengifeAtricty.INTFG.finish();
                        }
                        finish();


                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Runs the base error handling first, then logs the message.
                        super.onError(throwable);
                        System.out.println("jqjmonError:" + throwable.getMessage());
                    }

                    @Override
                    protected void dealError(final ResultModel<OilCreatOrderModel> resultModel) {
                        System.out.println("jqjmhttperror:" + resultModel.getMessage());
                        isFirst = false;
                        // The status picks the second button's label: "1" a plain confirm, "2" go
                        // to top up, "3" go to exchange, "4" scan; any other status leaves the
                        // label empty.
                        final String status = resultModel.getStatus();
                        final String message = resultModel.getMessage();
                        String ok = "";
                        if ("1".equals(status)) {
                            ok = "确定";
                        } else if ("2".equals(status)) {
                            ok = "去充值";
                        } else if ("3".equals(status)) {
                            ok = "去兑换";
                        } else if ("4".equals(status)) {
                            ok = "扫一扫";
                        }

                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            new CustomDialog.Builder(OilActivity.this).setTitle("提示")
                                    .setMessage(message)
                                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton(ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Status 2 opens the wallet with FLAG "Pay", 3 opens the
                                    // exchange screen with EXTRA_CODE_1 under EXTRA_CODE, and 4
                                    // starts the camera check in cameraTask; status 1 only
                                    // dismisses.
                                    if ("2".equals(status)) {
                                        Intent intent = new Intent(OilActivity.this, MyWalletActivity.class);
                                        intent.putExtra("FLAG", "Pay");
                                        startActivity(intent);
                                    } else if ("3".equals(status)) {
                                        Intent intent = new Intent(OilActivity.this, ExchangeActivity.class);
                                        intent.putExtra(EXTRA_CODE, EXTRA_CODE_1);
                                        startActivity(intent);
                                    } else if ("4".equals(status)) {
                                        //scan
                                        OilActivity.this.cameraTask();
                                    }
                                    dialog.dismiss();
                                }
                            }).build().show();
                        }
                    }
                });
    }

    @Override
    protected int getRootViewId() {
        // Returns the layout for this screen; every @Bind id is looked up with findRequiredView,
        // which fails if the inflated layout lacks it.
        return R.layout.activity_come_petrochina_oil;
    }
}
