/*
 * Shows an order before submission and sends it to the server. onInit reads the intent extras and
 * calls searchOrderInfo, whose callback shows the shipping options that pickup_type allows, caches
 * the first returned address, joins the goods ids, sets payAmount and fills the goods list. The
 * coupon picker (result code 1) and the address picker (result code 2) come back through
 * onActivityResult, which recomputes payAmount or sets confirmAddressId. Submitting runs onClick,
 * then confirmOrder to check the address, then creatOrder, which sends the fields these steps
 * built up and opens the payment screen, or a screen picked by goFlag when nothing is payable.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.RumengifeAtricty;
import com.android.bsch.lhproject.activity.coupon.CouponActivity1;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.newwebview.GasPayRusult;
import com.android.bsch.lhproject.activity.newwebview.OrderCenter;
import com.android.bsch.lhproject.activity.newwebview.StoreSelfMentionList;
import com.android.bsch.lhproject.activity.usermodular.VehicleInformationActivity;
import com.android.bsch.lhproject.activity.usermodular.VoucherActivity;
import com.android.bsch.lhproject.adapter.ConfirmOrderGoodsAdapter2;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.Coupon;
import com.android.bsch.lhproject.model.CreatOrderModel;
import com.android.bsch.lhproject.model.OrderConfirmNewModel2;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.HorizontalListView;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * 提交订单页面
 */
public class OilXiaGoodsOrderConfirm2 extends BaseActivity {

    private AlertDialog alertDialog;
    /**
     * Set to the current instance in onCreateView and cleared when that instance is destroyed.
     */
    public static OilXiaGoodsOrderConfirm2 mOilXiaGoodsOrderConfirm2;

    //总金额
    @Bind(R.id.total_amount)
    TextView total_amount;
    //添加车辆
    @Bind(R.id.addcar)
    TextView addcar;
    //提交订单按钮
    @Bind(R.id.cnfirm_order)
    TextView cnfirm_order;
    //商品列表
    @Bind(R.id.goodsliet)
    AllListView goodsliet;

    @Bind(R.id.cardlist)
    AllListView cardlist;

    @Bind(R.id.car_num)
    HorizontalListView car_num;
    @Bind(R.id.disTxt)
    TextView disTxt;
    @Bind(R.id.select_lay)
    LinearLayout select_lay;
    @Bind(R.id.hb_ly)
    LinearLayout hb_ly;
    @Bind(R.id.address_ly)
    LinearLayout address_ly;
    @Bind(R.id.addr_ly)
    LinearLayout addr_ly;
    @Bind(R.id.currency)
    LinearLayout currency;
    @Bind(R.id.currency_deduction)
    TextView currency_deduction;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.select)
    TextView select;
    @Bind(R.id.left_txt)
    TextView left_txt;
    @Bind(R.id.lm_lay)
    LinearLayout lm_lay;
    @Bind(R.id.jiayou_lay)
    LinearLayout jiayou_lay;
    @Bind(R.id.right_txt)
    TextView right_txt;
    @Bind(R.id.middle_lay)
    LinearLayout middle_lay;// 中间的ui
    @Bind(R.id.middle_txt)
    TextView middle_txt;
    @Bind(R.id.middle_line)
    View middle_line;

    @Bind(R.id.lm_line)
    View lm_line;
    @Bind(R.id.jiayou_line)
    View jiayou_line;

    @Bind(R.id.phone_ly)
    LinearLayout phone_ly;
    @Bind(R.id.warning)
    LinearLayout warning;
    @Bind(R.id.phone_tvt)
    EditText phone_tvt;

    @Bind(R.id.context_ly)
    RelativeLayout context_ly;

    @Bind(R.id.self)
    LinearLayout self;// 自提跳转
    @Bind(R.id.self_shop)
    LinearLayout self_shop;// 自提地点显示
    @Bind(R.id.self_name)
    TextView self_name;
    @Bind(R.id.self_tell)
    TextView self_tell;
    @Bind(R.id.self_addr)
    TextView self_addr;
    @Bind(R.id.defaulttxt)
    TextView defaulttxt;
    @Bind(R.id.red_amount)
    TextView red_amount;
    @Bind(R.id.redpackage_num)
    TextView redpackage_num;

    EditTextContent car_id_et, name_et, phone_et;

    /**
     * mGoodsIds and mTradesn come from the intent and are sent unchanged with both the lookup
     * request and the create-order request.
     */
    String mGoodsIds, mTradesn = "";
    /**
     * goFlag decides the submit path and where a zero-amount success leads. carSetFlag is "1" only
     * after the vehicle screen was opened: it makes onResume fetch again and keeps that fetch from
     * overwriting payAmount. confirmAddressId is the address sent with the order, and is empty for
     * pickup.
     */
    String goFlag, voucherId = "", carSetFlag = "0", shopId = "", cat_2nd = "", addressId = "", confirmAddressId = "";//地址ID

    ConfirmOrderGoodsAdapter2 mConfirmOrderGoodsAdapter;
    OrderConfirmNewModel2 mOrderConfirmNewModel;
    /**
     * coin is subtracted in every discount formula and added back in the discount labels; nothing
     * in this class assigns it after its initial 0.
     */
    int coin = 0;

    /**
     * backFlag becomes 1 once an address is picked, and after that searchOrderInfo leaves the
     * shipping section alone. point_deduction and coin_deduction only choose which discount label
     * hb_ly shows.
     */
    int backFlag = 0, point_deduction, coin_deduction, coin_balance;
    String addressAddress;

    /**
     * is_zipei is sent with the order: hb_ly's sibling options set it to "" for delivery and
     * pickup and to "1" for mail, and a single pickup_type of "3" or "4" sets "1" or "2".
     */
    String  shop_id = "", duiHuanQuanId = "", is_zipei = "";// 物流标识 1 邮寄 2 送货上门

    /**
     * payAmount is the amount payable, kept as a string. It is sent with the order, and a value of 0
     * skips the payment screen.
     */
    String mRedPackageId = "", carId, distributors_userId, mId, mRedPackageAmount, payAmount = "0";

    /**
     * selectList holds the coupons the picker returned; onActivityResult sorts them into fullList
     * (type_en "manjianquan") and zheKouList (every other type).
     */
    List<Coupon> selectList = new ArrayList<>();
    List<Coupon> fullList = new ArrayList<>();// 满减操作集合
    List<Coupon> zheKouList = new ArrayList<>();// 折扣操作集合

    /**
     * moneyVoucher holds the comma-joined ids of every selected coupon, whether or not it is a
     * default one, e.g. "12,15".
     */
    String moneyVoucher = "";
    /**
     * fullMoney is the sum of the amounts of the default full-reduction coupons, e.g. 10 + 5 = 15.
     */
    double fullMoney = 0;
    /**
     * zhekouMoney is the product of the multipliers of the default discount coupons, with
     * zhekouMoney1 as the running product that starts at 1: 0.9 then 0.8 gives 0.72. A zhekouMoney
     * of 0 means no discount coupon applied.
     */
    double zhekouMoney = 0;
    double zhekouMoney1 = 1;
    String zheKouId = "";
    String manJianId = "";
    /**
     * in_goods is either "all" or a single goods id. It is read only when exactly one discount
     * coupon was returned.
     */
    String in_goods = "";
    /**
     * joinedGoodsIds and ShopId are comma-joined goods ids and shop ids, e.g. "7,9".
     * joinedGoodsIds is passed to the coupon picker.
     */
    String joinedGoodsIds = "";
    String ShopId = "";
    /**
     * goods is rebuilt on each fetch and lets a single-goods discount look up the price of its
     * item.
     */
    List<OrderConfirmNewModel2.GoodsDtl> goods = new ArrayList<>();
    /**
     * contacts, cmobile and addr come from the server's company info and fill the pickup-point
     * rows; an empty cmobile means no pickup point is shown.
     */
    String contacts = "";
    String cmobile = "";
    String addr = "";
    /**
     * set_meal is passed through to both requests and to the pickup-point list.
     */
    String set_meal;
    /**
     * defaultName, defaultPhone and defaultAddress cache the default address so the mail option
     * can show it again.
     */
    String defaultName = "";// 用来缓存之前的数据
    String defaultPhone = "";
    String defaultAddress = "";

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Publishes this instance in the static field so other screens can reach the open
        // confirmation page.
        mOilXiaGoodsOrderConfirm2 = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if the field still points here, so destroying an older instance does not
        // wipe a newer one's reference.
        if (mOilXiaGoodsOrderConfirm2 == this) {
            mOilXiaGoodsOrderConfirm2 = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh fetch happens on resume only after the vehicle screen was opened from addcar; a
        // normal resume does not reload.
        if (goFlag != null && goFlag != "") {
            if (carSetFlag.equals("1")) {
                searchOrderInfo();
            }
        }
        // When the id stored under "deletList" equals the current address id, the address row is
        // hidden and the select prompt comes back.
        if (SharedPreferenceUtil.getInstance().getUserSharedPre("deletList").equals(addressId)) {
            select.setVisibility(View.VISIBLE);
            addr_ly.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.goods_confirm_selmeat;
    }

    @Override
    protected void onInit() {
        // The dialog must exist before any click, because submit and its failure callbacks show
        // and dismiss it.
        dialog = new LoadingDialog(this);
        // The content stays hidden until searchOrderInfo succeeds and shows it again.
        context_ly.setVisibility(View.GONE);
        mGoodsIds = getIntent().getStringExtra("GoodsId");
        mTradesn = getIntent().getStringExtra("tradesn");
        goFlag = getIntent().getStringExtra("FLAG");
        voucherId = getIntent().getStringExtra("VOUCHERID");
        mId = getIntent().getStringExtra("id");
        shopId = getIntent().getStringExtra("SHOPID");
        distributors_userId = getIntent().getStringExtra("distributors_userId");
        set_meal = getIntent().getStringExtra("set_meal");
        // First load; it needs mGoodsIds, set_meal and distributors_userId, which are read just
        // above.
        searchOrderInfo();
    }

    /**
     * Loading dialog created in onInit and used around order submission.
     */
    protected LoadingDialog dialog;

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    /**
     * Single click handler for every view bound with a listener; the view id picks the action.
     */
    @OnClick({R.id.back, R.id.hb_ly, R.id.addcar, R.id.cnfirm_order, R.id.address_ly,
            R.id.lm_lay, R.id.jiayou_lay, R.id.middle_lay, R.id.self})
    public void onClick(View v) {
        //点返回键关闭activity
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.hb_ly:
                // hb_ly clears all coupon state before opening the picker, because
                // onActivityResult appends to the lists and id strings. Without this a second pick
                // would add its ids to the ones from the first.
                selectList.clear();
                moneyVoucher = "";
                fullList.clear();
                zheKouList.clear();
                fullMoney = 0;
                zhekouMoney = 0;
                zhekouMoney1 = 1;
                manJianId = "";
                zheKouId = "";
                duiHuanQuanId = "";
                // Restores the full payable amount from the last fetched model, so a fetch must
                // have succeeded before this row is tapped.
                payAmount = mOrderConfirmNewModel.getPay();
                red_amount.setText("");
                // With no point or coin deduction the discount reads 0.00; otherwise it shows
                // coin.
                if (point_deduction <= 0 && coin_deduction <= 0)
                    redpackage_num.setText("已优惠:" + "¥" + "0.00");
                else
                    redpackage_num.setText("已优惠:" + "¥" + coin + ".00");
                total_amount.setText("实付款:" + "¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                // The coupon picker gets the car, the joined goods ids, shop and category values,
                // the intent's id and the whole order model. Its answer is handled in
                // onActivityResult by result code 1; the request code 1000 is not checked.
                Intent intent = new Intent(this, CouponActivity1.class);
                intent.putExtra("FLAG", "order");
                intent.putExtra("carId", carId);
                intent.putExtra("Str", joinedGoodsIds);
                intent.putExtra("shopId", shopId);
                intent.putExtra("cat_2nd", cat_2nd);
                intent.putExtra("id", mId);
                Bundle b = new Bundle();
                b.putSerializable("GOODS", (Serializable) mOrderConfirmNewModel);
                intent.putExtras(b);
                startActivityForResult(intent, 1000);
                break;
            case R.id.addcar:
                // Marks that the vehicle screen was opened so onResume fetches the order again on
                // return.
                carSetFlag = "1";
                startActivity(new Intent(this, VehicleInformationActivity.class));
                break;
            case R.id.address_ly:// 地址设置
                // The address list answers with result code 2 and request code 1001, which
                // onActivityResult needs together.
                Intent intent_addr = new Intent(this, OrderAddressListActivity.class);
                startActivityForResult(intent_addr, 1001);
                break;
            case R.id.cnfirm_order:
                // Lock and grey the button before validating so repeated taps cannot submit twice.
                // Failure callbacks, an invalid phone number and a missing address unlock it.
                dialog.show();
                cnfirm_order.setClickable(false);
                cnfirm_order.setBackgroundColor(getResources().getColor(R.color.gray));
                //提交订单有手机号/无手机号
                if (phone_ly.getVisibility() == View.VISIBLE) {
                    if (isMobileNO(phone_tvt.getText().toString())) {
                        confirmOrder();
                    } else {
                        dialog.dismiss();
                        cnfirm_order.setClickable(true);
                        cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
                    }
                } else {
                    confirmOrder();
                }
                break;
            case R.id.jiayou_lay:// 自提跳转
                // Pickup: the address section is hidden and confirmAddressId cleared, so
                // confirmOrder skips the address check and no address is sent.
                is_zipei = "";
                address_ly.setVisibility(View.GONE);
                confirmAddressId = "";
                lm_line.setVisibility(View.GONE);
                jiayou_line.setVisibility(View.VISIBLE);
                // With a company phone the pickup point's contact, phone and place are shown;
                // otherwise the self entry is shown so one can be picked.
                if (cmobile != null && !cmobile.equals("")) {
                    self.setVisibility(View.GONE);
                    self_shop.setVisibility(View.VISIBLE);
                    self_name.setText("联系人：" + contacts);
                    self_tell.setText("联系电话：" + cmobile);
                    self_addr.setText("自提地点：" + addr);
                } else {
                    self.setVisibility(View.VISIBLE);
                    // 无自提地点显示
                    self_shop.setVisibility(View.GONE);
                }
                left_txt.setTextColor(getResources().getColor(R.color.black));
                right_txt.setTextColor(getResources().getColor(R.color.red));
                middle_txt.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.lm_lay:// 送货跳转
                // Delivery: restores confirmAddressId from addressId, the last default or picked
                // address, so the address check applies again.
                is_zipei = "";
                address_ly.setVisibility(View.VISIBLE);
                confirmAddressId = addressId;
                lm_line.setVisibility(View.VISIBLE);
                jiayou_line.setVisibility(View.GONE);
                self.setVisibility(View.GONE);
                defaulttxt.setVisibility(View.VISIBLE);
                self_shop.setVisibility(View.GONE);
                left_txt.setTextColor(getResources().getColor(R.color.red));
                right_txt.setTextColor(getResources().getColor(R.color.black));
                middle_txt.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.middle_lay:// 邮寄的ui
                // Mail: is_zipei becomes "1" and the cached default name, phone and address are
                // shown again.
                is_zipei = "1";
                address_ly.setVisibility(View.VISIBLE);
                addr_ly.setVisibility(View.VISIBLE);
                confirmAddressId = addressId;
                name.setText(defaultName);
                phone.setText(defaultPhone);
                address.setText(defaultAddress);
                select.setVisibility(View.GONE);
                lm_line.setVisibility(View.GONE);
                middle_line.setVisibility(View.VISIBLE);
                jiayou_line.setVisibility(View.GONE);
                defaulttxt.setVisibility(View.GONE);
                self.setVisibility(View.GONE);
                self_shop.setVisibility(View.GONE);
                middle_lay.setVisibility(View.VISIBLE);
                middle_txt.setTextColor(getResources().getColor(R.color.red));
                left_txt.setTextColor(getResources().getColor(R.color.black));
                right_txt.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.self:// 跳转自提
                // Opens the pickup-point list with set_meal; this class reads no result from it.
                Intent intent_self = new Intent(this, StoreSelfMentionList.class);
                intent_self.putExtra("set_meal", set_meal);
                startActivity(intent_self);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 is the coupon picker's answer. SELECT_GOODS must hold a list of Coupon,
        // since the cast and loop rely on it.
        if (resultCode == 1) {
            selectList = (List<Coupon>) data.getSerializableExtra("SELECT_GOODS");
            for (Coupon coupon : selectList) {
                if (coupon.getType_en().equals("manjianquan")) {
                    fullList.add(coupon);
                } else {
                    zheKouList.add(coupon);
                }
            }
            // Every discount starts again from the model's full pay, not from an earlier
            // discounted payAmount.
            payAmount = mOrderConfirmNewModel.getPay();
            mRedPackageAmount = mOrderConfirmNewModel.getPay();
            for (int i = 0; i < selectList.size(); i++) {
                moneyVoucher += selectList.get(i).getId();
                if (i != (selectList.size() - 1)) {
                    moneyVoucher += ",";
                }
            }
            if (fullList.size() > 0) {
                for (Coupon coupon : fullList) {
                    // Only coupons with is_default "1" add to fullMoney; the rest still add their
                    // ids to manJianId below.
                    if (coupon.getIs_default().equals("1")) {

                        fullMoney += Double.parseDouble(coupon.getAmount());
                    }
                }
            }
            // in_goods is taken only when exactly one discount coupon came back; with two or more
            // it keeps its earlier value, initially "".
            if (zheKouList.size() == 1) {
                for (Coupon coupon : zheKouList) {
                    if (coupon.getIs_default().equals("1")) {
                        in_goods = coupon.getIn_goods();
                    }
                }
            }

            if (zheKouList.size() > 0) {
                for (Coupon coupon : zheKouList) {
                    if (coupon.getIs_default().equals("1")) {
                        // Multiplying into zhekouMoney1 stacks the default discounts: 0.9 and 0.8
                        // give zhekouMoney 0.72.
                        zhekouMoney = zhekouMoney1 * Double.parseDouble(coupon.getAmount());
                        zhekouMoney1 = zhekouMoney;
                    }
                }

            }

            if (zheKouList.size() > 0) {
                for (int i = 0; i < zheKouList.size(); i++) {
                    // zheKouId and manJianId are the comma-joined ids of all discount and
                    // full-reduction coupons, sent as separate order fields.
                    zheKouId += zheKouList.get(i).getId();
                    if (i != (zheKouList.size() - 1)) {
                        zheKouId += ",";
                    }

                }
            }

            if (fullList.size() > 0) {
                for (int i = 0; i < fullList.size(); i++) {
                    manJianId += fullList.get(i).getId();
                    if (i != (fullList.size() - 1)) {
                        manJianId += ",";
                    }
                }
            }
            // Full reduction only: pay minus fullMoney minus coin, e.g. 100 - 20 - 0 = 80.00. A
            // negative result shows 0.00 payable with the full pay as the discount, and payAmount
            // becomes "0". When no default coupon was chosen, none of these branches runs, and
            // payAmount keeps the full pay.
            if (fullMoney > 0 && zhekouMoney <= 0) {
                payAmount = ((Double.parseDouble(payAmount) - fullMoney) - coin) + "";
                payAmount = String.format("%.2f", Double.parseDouble(payAmount)) + "";
                if (Double.parseDouble(payAmount) < 0) {
                    redpackage_num.setText("已优惠:" + "¥" + mOrderConfirmNewModel.getPay());
                    red_amount.setText("-" + "¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getPay())) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:" + "¥" + "0.00");
                    payAmount = "0";
                } else {
                    // The discount label is pay minus payAmount plus coin, e.g. pay 100 and
                    // payAmount 80.00 give 20.00; the coupon row shows the same difference and the
                    // count of selected coupons.
                    redpackage_num.setText("已优惠:" + "¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getPay()) - Double.parseDouble(payAmount)) + coin));
                    red_amount.setText("-" + "¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getPay()) - Double.parseDouble(payAmount)) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:" + "¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                }
            } else if (zhekouMoney > 0 && fullMoney <= 0) {
                // A whole-order discount: pay times the multiplier minus coin, e.g. 100 × 0.8 - 0
                // = 80.00. A negative result is shown as 0.00 payable.
                if (in_goods.equals("all")) {
                    payAmount = Double.parseDouble(payAmount) * zhekouMoney - coin + "";
                    payAmount = String.format("%.2f", Double.parseDouble(payAmount)) + "";
                    if (Double.parseDouble(payAmount) < 0) {
                        redpackage_num.setText("已优惠:" + "¥" + mOrderConfirmNewModel.getPay());
                        red_amount.setText("-" + "¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getPay())) + "(" + selectList.size() + "张)");
                        total_amount.setText("实付款:" + "¥" + "0.00");
                        payAmount = "0";
                    } else {
                        redpackage_num.setText("已优惠:" + "¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getPay()) - Double.parseDouble(payAmount)) + coin));
                        red_amount.setText("-" + "¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getPay()) - Double.parseDouble(payAmount)) + "(" + selectList.size() + "张)");
                        total_amount.setText("实付款:" + "¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                    }
                } else if (!in_goods.equals("all")) {
                    // Otherwise only the goods whose id equals in_goods is discounted. The amount
                    // taken off is its price times one minus the multiplier, plus coin: e.g. price
                    // 50 × (1 - 0.8) = 10.00 off a pay of 100, leaving 90.00. If no id matches, no text changes
                    // and payAmount keeps the full pay.
                    for (int i = 0; i < goods.size(); i++) {
                        if (goods.get(i).getId().equals(in_goods)) {
                            double f = Double.parseDouble(goods.get(i).getPrice()) * (1 - zhekouMoney) + coin;
                            String danjia = String.format("%.2f", f) + "";
                            // payAmount here is the model's pay minus the item's discount string.
                            // When more than one item matches, the last match sets the result.
                            payAmount = String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getPay()) - Double.parseDouble(danjia)));
                            if (Double.parseDouble(payAmount) < 0) {
                                // A negative result shows the item's price as the discount and
                                // 0.00 payable.
                                redpackage_num.setText("已优惠:" + "¥" + goods.get(i).getPrice());
                                red_amount.setText("-" + "¥" + String.format("%.2f", Double.parseDouble(goods.get(i).getPrice())) + "(" + selectList.size() + "张)");
                                total_amount.setText("实付款:" + "¥" + "0.00");
                                payAmount = "0";
                            } else {
                                redpackage_num.setText("已优惠:" + "¥" + String.format("%.2f", Double.parseDouble(danjia) + coin));
                                red_amount.setText("-" + "¥" + danjia + "(" + selectList.size() + "张)");
                                total_amount.setText("实付款:" + "¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getPay()) - Double.parseDouble(danjia)));
                            }
                        }
                    }
                } else {
                    payAmount = Double.parseDouble(payAmount) * zhekouMoney - coin + "";
                    payAmount = String.format("%.2f", Double.parseDouble(payAmount)) + "";
                    if (Double.parseDouble(payAmount) < 0) {
                        redpackage_num.setText("已优惠:" + "¥" + mOrderConfirmNewModel.getPay());
                        red_amount.setText("-" + "¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getPay())) + "(" + selectList.size() + "张)");
                        total_amount.setText("实付款:" + "¥" + "0.00");
                        payAmount = "0";
                    } else {
                        redpackage_num.setText("已优惠:" + "¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getPay()) - Double.parseDouble(payAmount)) + coin));
                        red_amount.setText("-" + "¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getPay()) - Double.parseDouble(payAmount)) + "(" + selectList.size() + "张)");
                        total_amount.setText("实付款:" + "¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                    }
                }
            } else if (fullMoney > 0 && zhekouMoney > 0) {
                // Both coupon kinds: the multiplier applies first, then the fixed reductions come
                // off, e.g. 100 × 0.9 - 10 - 0 = 80.00.
                payAmount = (Double.parseDouble(payAmount) * zhekouMoney - fullMoney - coin) + "";
                payAmount = String.format("%.2f", Double.parseDouble(payAmount)) + "";
                if (Double.parseDouble(payAmount) < 0) {
                    redpackage_num.setText("已优惠:" + "¥" + mOrderConfirmNewModel.getPay());
                    red_amount.setText("-" + "¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getPay())) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:" + "¥" + "0.00");
                    payAmount = "0";
                } else {
                    redpackage_num.setText("已优惠:" + "¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getPay()) - Double.parseDouble(payAmount)) + coin));
                    red_amount.setText("-" + "¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getPay()) - Double.parseDouble(payAmount)) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:" + "¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                }
            }


        } else if (resultCode == 2) {
            switch (requestCode) {
                case 1001:// 地址
                    Bundle bundle = data.getExtras();
                    addressId = bundle.getString("ID");
                    String addressName = bundle.getString("name");// 名字
                    String addressPhone = bundle.getString("phone");// 手机号
                    addressAddress = bundle.getString("address");// 收货地址
                    if (addressAddress != ""&&addressAddress != null) {
                        // backFlag = 1 stops later fetches from replacing the picked address with
                        // the server's first address; the address is shown and used only when its
                        // text is non-null.
                        backFlag = 1;
                        confirmAddressId = addressId;
                        addr_ly.setVisibility(View.VISIBLE);
                        name.setText(addressName);
                        phone.setText(addressPhone);
                        address.setText(addressAddress);
                        select.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    }

    /**
     * 提交订单
     */
    private void confirmOrder() {
        // Both outer branches apply the same rule: a visible address section needs a non-empty
        // confirmAddressId, and a hidden one submits directly. A missing address unlocks the
        // button and shows a toast.
        if (goFlag.equals("main") || goFlag.equals("ticklist")) {

            if (address_ly.getVisibility() == View.VISIBLE) {
                // 地址不能为空
                if (!TextUtils.isEmpty(confirmAddressId)) {
                    creatOrder();
                } else {
                    dialog.dismiss();
                    cnfirm_order.setClickable(true);
                    cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                }
            } else {
                creatOrder();
            }
        } else if (address_ly.getVisibility() == View.VISIBLE) {
            // 地址不能为空
            if (!TextUtils.isEmpty(confirmAddressId)) {
                creatOrder();
            } else {
                dialog.dismiss();
                cnfirm_order.setClickable(true);
                cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
                Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
            }
        } else {
            creatOrder();
        }
    }

    /**
     * Empty input and a failed match each show their own toast and return false. The pattern takes
     * 11 digits: one of the listed three-digit prefixes followed by 8 digits.
     */
    public boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        Pattern p = Pattern
                .compile("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        if (!m.matches()) {
            Toast.makeText(this, "请输入有效手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return m.matches();
    }

    private void creatOrder() {
        // The button colour goes back to red before the request, but it stays unclickable until a
        // failure callback runs or the page finishes.
        cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
        System.out.println("+++++++++phone_tvt:"+phone_tvt.getText().toString().trim());
        // Sends the computed payAmount, the three coupon-id strings, confirmAddressId and
        // is_zipei, along with the token, user id and device details from VersionCode.
        ApiService.newInstance().getApiInterface().creatOrder(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                set_meal,
                distributors_userId,
                phone_tvt.getText().toString().trim(),
                "",
                "",
                carId,
                mGoodsIds,
                moneyVoucher,
                mTradesn,
                payAmount,
                "",
                VersionCode.getsystemtype(),
                VersionCode.getversion(OilXiaGoodsOrderConfirm2.this),
                VersionCode.getphonetype(),
                confirmAddressId,
                is_zipei,
                zheKouId,// 折扣ID；多个的话用逗号分割
                manJianId,// 满减券ID；多个的话用逗号分割
                "",
                "",
                "",
                duiHuanQuanId// 兑换券ID
        ).enqueue(new OnResponseListener<ResultModel<CreatOrderModel>>(this) {
            @Override
            public void onSuccess(ResultModel<CreatOrderModel> model) {
                // A payAmount of 0 skips payment and opens a screen chosen by goFlag; other values
                // open PaymentActivity.
                if (Double.parseDouble(payAmount) == 0) {
                    if ("order".equals(goFlag) || goFlag.equals("main") || goFlag.equals("ticklist")) {
                        Intent intent = new Intent(OilXiaGoodsOrderConfirm2.this, OrderCenter.class);
                        intent.putExtra("FINI_FLAG", "10001");
                        startActivity(intent);// 跳转到订单中心
                    } else if ("960".equals(goFlag)) {
                        Intent intent = new Intent(OilXiaGoodsOrderConfirm2.this, ViewWebView.class);
                        startActivity(intent);
                    } else if ("order280".equals(goFlag)) {
                        Intent intent = new Intent(OilXiaGoodsOrderConfirm2.this, VoucherActivity.class);
                        startActivity(intent);
                    } else if ("jiayou".equals(goFlag)) {
                        Intent intent = new Intent(OilXiaGoodsOrderConfirm2.this, GasPayRusult.class);
                        startActivity(intent);
                    }
                    // Also closes the screen held in RumengifeAtricty.INTFG, if one is open,
                    // before this page finishes.
                    if (RumengifeAtricty.INTFG != null) {
                        RumengifeAtricty.INTFG.finish();
                    }

                    finish();
                } else {
                    // The payment screen gets the amount formatted to two places, the trade number
                    // from the response and the model's full pay as discountmoney.
                    startActivity(
                            new Intent(OilXiaGoodsOrderConfirm2.this, PaymentActivity.class)
                                    .putExtra("money", String.format("%.2f", Double.parseDouble(payAmount)))
                                    .putExtra("tradesn", model.getInfo().getTradesn())
                                    .putExtra("discountmoney", mOrderConfirmNewModel.getPay())
                                    .putExtra("FLAG", goFlag)
                                    .putExtra("status", "")
                                    .putExtra("gas", ""));
                }
                if (RumengifeAtricty.INTFG != null) {
                    RumengifeAtricty.INTFG.finish();
                }

                finish();
            }

            // Each failure path dismisses the loading dialog and makes the button clickable again,
            // so the order can be resent.
            @Override
            public void onFailure(Call<ResultModel<CreatOrderModel>> call, Throwable e) {
                super.onFailure(call, e);
                dialog.dismiss();
                cnfirm_order.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                cnfirm_order.setClickable(true);
            }

            @Override
            protected void dealError(ResultModel<CreatOrderModel> model) {
                super.dealError(model);
                dialog.dismiss();
                cnfirm_order.setClickable(true);
            }
        });
    }

    /**
     * 订单确认 search_CNPC
     */
    private void searchOrderInfo() {
        // Loads the order summary; its callback is the only place that sets mOrderConfirmNewModel,
        // which the coupon handling reads.
        System.out.println("=========查询商品");
        ApiService.newInstance().getApiInterface().OrderConfirmData_CNPC(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                distributors_userId,
                mGoodsIds,
                set_meal,
                VersionCode.getsystemtype(),
                VersionCode.getversion(OilXiaGoodsOrderConfirm2.this),
                VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<OrderConfirmNewModel2>>(this) {
//接口回调
            @Override
            public void onSuccess(ResultModel<OrderConfirmNewModel2> model) {
                context_ly.setVisibility(View.VISIBLE);
                System.out.println("=========查询商品中。。。。。。");
                // The shipping section is built only while no address has been picked; a later
                // fetch keeps the user's choice.
                if (backFlag == 0) {
                    contacts = model.getInfo().getCompany_info().getContacts();// 联系人
                    cmobile = model.getInfo().getCompany_info().getCmobile();// 联系电话
                    addr = model.getInfo().getCompany_info().getCompany_addr();// 公司地址
                    System.out.println("============：：：" + model.getInfo().getCompany_info());
                    System.out.println("============：：：" + contacts);
                    System.out.println("============：：：" + model.getInfo().getCompany_info().getCmobile());
                    // pickup_type is a string of option codes; a length above 1 means several
                    // shipping options and shows the option bar with one option preselected.
                    if (model.getInfo().getPickup_type().length() > 1) {// 两种物流方式
                        System.out.println("============两种物流方式=========");
                        if (model.getInfo().getPickup_type().contains("1") &&
                                model.getInfo().getPickup_type().contains("2")) {
                            System.out.println("============两种物流方式1:" + model.getInfo().getPickup_type());
                            select_lay.setVisibility(View.VISIBLE);// 物流选项显示
                            address_ly.setVisibility(View.VISIBLE);// 收货地址ui
                            lm_line.setVisibility(View.VISIBLE);
                            jiayou_lay.setVisibility(View.VISIBLE);// 自提ui放上去了
                            jiayou_line.setVisibility(View.GONE);
                            left_txt.setTextColor(getResources().getColor(R.color.red));// 字体变色
                            right_txt.setTextColor(getResources().getColor(R.color.black));
                            // With no saved addresses the address row keeps its prompt and
                            // confirmAddressId stays as it was, so submit asks for an address.
                            if (model.getInfo().getAddrs().size() > 0) {
                                // The first returned address becomes the default and is cached in
                                // defaultName, defaultPhone and defaultAddress.
                                confirmAddressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                addressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                defaultName = model.getInfo().getAddrs().get(0).getName();
                                defaultPhone = model.getInfo().getAddrs().get(0).getTel();
                                defaultAddress = model.getInfo().getAddrs().get(0).getAddr();
                                addr_ly.setVisibility(View.VISIBLE);// 收货地址显示
                                name.setText(defaultName);
                                phone.setText(defaultPhone);
                                address.setText(defaultAddress);
                                select.setVisibility(View.GONE);

                            }
                        } else if (model.getInfo().getPickup_type().contains("1") &&
                                model.getInfo().getPickup_type().contains("3")) {

                            System.out.println("============两种物流方式2:" + model.getInfo().getPickup_type());
                            select_lay.setVisibility(View.VISIBLE);// 物流选项显示
                            address_ly.setVisibility(View.VISIBLE);// 收货地址ui
                            lm_line.setVisibility(View.VISIBLE);
                            jiayou_lay.setVisibility(View.GONE);// 自提ui隐藏
                            jiayou_line.setVisibility(View.GONE);
                            middle_lay.setVisibility(View.VISIBLE);
                            left_txt.setTextColor(getResources().getColor(R.color.red));// 字体变色
                            middle_txt.setTextColor(getResources().getColor(R.color.black));
                            if (model.getInfo().getAddrs().size() > 0) {
                                confirmAddressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                addressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                defaultName = model.getInfo().getAddrs().get(0).getName();
                                defaultPhone = model.getInfo().getAddrs().get(0).getTel();
                                defaultAddress = model.getInfo().getAddrs().get(0).getAddr();
                                addr_ly.setVisibility(View.VISIBLE);// 收货地址显示
                                name.setText(defaultName);
                                phone.setText(defaultPhone);
                                address.setText(defaultAddress);
                                select.setVisibility(View.GONE);

                            }
                        } else if (model.getInfo().getPickup_type().contains("2") &&
                                model.getInfo().getPickup_type().contains("3")) {

                            System.out.println("============两种物流方式3:" + model.getInfo().getPickup_type());
                            select_lay.setVisibility(View.VISIBLE);// 物流选项显示
                            // This combination starts on pickup: the delivery tab and the address
                            // section are hidden, so no address is needed on submit.
                            address_ly.setVisibility(View.GONE);// 收货地址ui
                            lm_line.setVisibility(View.GONE);
                            lm_lay.setVisibility(View.GONE);
                            jiayou_lay.setVisibility(View.VISIBLE);// 自提ui放上去了
                            middle_lay.setVisibility(View.VISIBLE);
                            right_txt.setTextColor(getResources().getColor(R.color.red));// 字体变色
                            middle_txt.setTextColor(getResources().getColor(R.color.black));
                            select.setVisibility(View.GONE);
                            // 一开始是自提
                            if (model.getInfo().getCompany_info().getCmobile() != null
                                    && !model.getInfo().getCompany_info().getCmobile().equals("")) {
                                self_shop.setVisibility(View.VISIBLE);// 自提门店显示
                                self_name.setText("联系人：" + contacts);
                                self_tell.setText("联系电话：" + cmobile);
                                self_addr.setText("自提地点：" + addr);
                                self.setVisibility(View.GONE);
                            } else {
                                self.setVisibility(View.VISIBLE);
                                // 无自提地点显示
                                self_shop.setVisibility(View.GONE);
                            }

                        } else if (model.getInfo().getPickup_type().contains("1") &&
                                model.getInfo().getPickup_type().contains("2") &&
                                model.getInfo().getPickup_type().contains("3")) {

                            select_lay.setVisibility(View.VISIBLE);// 物流选项显示
                            address_ly.setVisibility(View.VISIBLE);// 收货地址ui
                            lm_line.setVisibility(View.VISIBLE);
                            jiayou_lay.setVisibility(View.VISIBLE);// 自提ui放上去了
                            jiayou_line.setVisibility(View.GONE);
                            left_txt.setTextColor(getResources().getColor(R.color.red));// 字体变色
                            right_txt.setTextColor(getResources().getColor(R.color.black));
                            if (model.getInfo().getAddrs().size() > 0) {
                                confirmAddressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                addressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                defaultName = model.getInfo().getAddrs().get(0).getName();
                                defaultPhone = model.getInfo().getAddrs().get(0).getTel();
                                defaultAddress = model.getInfo().getAddrs().get(0).getAddr();
                                addr_ly.setVisibility(View.VISIBLE);// 收货地址显示
                                name.setText(defaultName);
                                phone.setText(defaultPhone);
                                address.setText(defaultAddress);
                                select.setVisibility(View.GONE);

                            }
                        }


                    } else {
                        // A single option hides the option bar; the code alone sets the address
                        // section and is_zipei.
                        select_lay.setVisibility(View.GONE);
                        if (model.getInfo().getPickup_type().equals("1")) {// 送货
                            address_ly.setVisibility(View.VISIBLE);// 地址显示
                            select.setVisibility(View.GONE);
                            self.setVisibility(View.GONE);
                            defaulttxt.setVisibility(View.VISIBLE);
                            self_shop.setVisibility(View.GONE);
                            if (model.getInfo().getAddrs().size() > 0) {
                                confirmAddressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                addressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                defaultName = model.getInfo().getAddrs().get(0).getName();
                                defaultPhone = model.getInfo().getAddrs().get(0).getTel();
                                defaultAddress = model.getInfo().getAddrs().get(0).getAddr();
                                addr_ly.setVisibility(View.VISIBLE);// 收货地址显示
                                name.setText(defaultName);
                                phone.setText(defaultPhone);
                                address.setText(defaultAddress);
                                select.setVisibility(View.GONE);

                            }
                        } else if (model.getInfo().getPickup_type().equals("2")) {// 自提
                            address_ly.setVisibility(View.GONE);
                            select.setVisibility(View.GONE);
                            // As with the pickup tab, a non-empty company phone shows the pickup
                            // point, and otherwise the self entry is shown to pick one.
                            if (model.getInfo().getCompany_info().getCmobile() != null
                                    && !model.getInfo().getCompany_info().getCmobile().equals("")) {
                                self_shop.setVisibility(View.VISIBLE);// 自提门店显示
                                self_name.setText("联系人：" + contacts);
                                self_tell.setText("联系电话：" + cmobile);
                                self_addr.setText("自提地点：" + addr);
                                self.setVisibility(View.GONE);
                            } else {
                                self.setVisibility(View.VISIBLE);
                                // 无自提地点显示
                                self_shop.setVisibility(View.GONE);
                            }

                        } else if (model.getInfo().getPickup_type().equals("3")) {// 邮政
                            address_ly.setVisibility(View.VISIBLE);// 地址显示
                            select.setVisibility(View.GONE);
                            self.setVisibility(View.GONE);
                            self_shop.setVisibility(View.GONE);
                            defaulttxt.setVisibility(View.GONE);
                            // A single mail option sets is_zipei to "1" here, because no tab click
                            // will do it.
                            is_zipei = "1";
                            if (model.getInfo().getAddrs().size() > 0) {
                                confirmAddressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                addressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                defaultName = model.getInfo().getAddrs().get(0).getName();
                                defaultPhone = model.getInfo().getAddrs().get(0).getTel();
                                defaultAddress = model.getInfo().getAddrs().get(0).getAddr();
                                addr_ly.setVisibility(View.VISIBLE);// 收货地址显示
                                name.setText(defaultName);
                                phone.setText(defaultPhone);
                                address.setText(defaultAddress);
                                select.setVisibility(View.GONE);

                            }
                        } else if (model.getInfo().getPickup_type().equals("4")) {// 送货上门
                            address_ly.setVisibility(View.VISIBLE);// 地址显示
                            select.setVisibility(View.GONE);
                            self.setVisibility(View.GONE);
                            defaulttxt.setVisibility(View.VISIBLE);
                            self_shop.setVisibility(View.GONE);
                            // pickup_type "4" sends is_zipei "2".
                            is_zipei = "2";
                            if (model.getInfo().getAddrs().size() > 0) {
                                confirmAddressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                addressId = model.getInfo().getAddrs().get(0).getAddr_id();
                                defaultName = model.getInfo().getAddrs().get(0).getName();
                                defaultPhone = model.getInfo().getAddrs().get(0).getTel();
                                defaultAddress = model.getInfo().getAddrs().get(0).getAddr();
                                addr_ly.setVisibility(View.VISIBLE);// 收货地址显示
                                name.setText(defaultName);
                                phone.setText(defaultPhone);
                                address.setText(defaultAddress);
                                select.setVisibility(View.GONE);

                            }
                        }
                    }
                }
                //总金额
                if (carSetFlag.equals("0")) {
                    // mId "duihuangquan" means nothing is payable: payAmount becomes "0" and the full
                    // pay is shown as the discount.
                    if (mId.equals("duihuangquan")) {// 点击兑换券
                        // payAmount "0" makes creatOrder's success skip the payment screen.
                        payAmount = "0";
                        redpackage_num.setText("已优惠:" + "¥" + model.getInfo().getPay());
                        total_amount.setText("实付款:" + "¥" + payAmount + ".00");
                    } else {
                        // payAmount becomes the server's pay string as is; later parsing expects a
                        // number.
                        total_amount.setText("实付款:" + "¥" + model.getInfo().getPay());
                        payAmount = model.getInfo().getPay();
                    }

                }
                // carSetFlag goes back to "0" after each fetch, so only the fetch that follows a
                // vehicle-screen visit skips the amount reset above.
                carSetFlag = "0";
                // The joined ids are rebuilt from scratch on each fetch, e.g. goods 7 and 9 give
                // "7,9".
                joinedGoodsIds = "";
                ShopId = "";
                goods.clear();
                for (int i = 0; i < model.getInfo().getGoodsDtl().size(); i++) {
                    joinedGoodsIds += model.getInfo().getGoodsDtl().get(i).getId();
                    if (i != model.getInfo().getGoodsDtl().size() - 1) {
                        joinedGoodsIds += ",";
                    }
                    // 这些商品走电话支付
                    if (model.getInfo().getGoodsDtl().get(i).getId().equals("2066") ||
                            model.getInfo().getGoodsDtl().get(i).getId().equals("2065") ||
                            model.getInfo().getGoodsDtl().get(i).getId().equals("2069") ||
                            model.getInfo().getGoodsDtl().get(i).getId().equals("2070") ||
                            model.getInfo().getGoodsDtl().get(i).getId().equals("2092")) {
                        // Once shown, the phone row is not hidden again by a later fetch in this
                        // class, and it is prefilled with the phone from the response's admin
                        // info.
                        phone_ly.setVisibility(View.VISIBLE);// 有手机号
                        warning.setVisibility(View.VISIBLE);// 警示语显示
                        phone_tvt.setText(model.getCommonParams().getAdminInfo().getPhone());
                    }
                }

                System.out.println("++++++++++++++++++++++++++++++Str:" + joinedGoodsIds);
                for (int i = 0; i < model.getInfo().getGoodsDtl().size(); i++) {
                    ShopId += model.getInfo().getGoodsDtl().get(i).getShop_id();
                    if (i != model.getInfo().getGoodsDtl().size() - 1) {
                        ShopId += ",";
                    }
                }
                goods.addAll(model.getInfo().getGoodsDtl());
                System.out.println("++++++++++++++++++++++++++++++goods:" + goods);
                for (OrderConfirmNewModel2.GoodsDtl goodsDtl : goods) {
                    if (goodsDtl.getShop_id().equals("1")) {
                        shop_id = "1";
                    }
                }
                // Stored last, after the UI and lists are set; hb_ly and the coupon result read
                // pay from it.
                mOrderConfirmNewModel = model.getInfo();

                //商品列表
                mConfirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapter2(OilXiaGoodsOrderConfirm2.this, model.getInfo().getGoodsDtl());
                goodsliet.setAdapter(mConfirmOrderGoodsAdapter);

                mConfirmOrderGoodsAdapter.notifyDataSetChanged();
            }
        });
    }

}
