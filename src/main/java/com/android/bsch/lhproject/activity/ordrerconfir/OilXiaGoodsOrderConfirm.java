/*
 * Runs an order confirmation screen. onInit reads the intent extras, then searchOrderInfo fetches
 * the order and fills in the delivery options, address, coin and point deductions, goods and card
 * lists, and the payable amount. The user can switch between delivery and self pick-up, pick an
 * address (request 1001) or coupons (request 1000); onActivityResult turns each result into a new
 * payAmount and comma-joined coupon id strings. Confirm first checks the phone number or the
 * referee, then confirmOrder checks the address and creatOrder submits. On success the screen
 * opens a result screen or PaymentActivity and finishes itself. payAmount, confirmAddressId,
 * carSetFlag, backFlag and the coupon fields are shared state that these callbacks read and
 * overwrite.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.android.bsch.lhproject.activity.usermodular.AddRefereeActivity;
import com.android.bsch.lhproject.activity.usermodular.VehicleInformationActivity;
import com.android.bsch.lhproject.activity.usermodular.VoucherActivity;
import com.android.bsch.lhproject.adapter.ConfirGoodsCardAdapter;
import com.android.bsch.lhproject.adapter.ConfirmOrderGoodsAdapter;
import com.android.bsch.lhproject.adapter.OrderCarAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.Coupon;
import com.android.bsch.lhproject.model.CreatOrderModel;
import com.android.bsch.lhproject.model.OrderConfirmNewModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.HorizontalListView;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OilXiaGoodsOrderConfirm extends BaseActivity {

    /**
     * A static handle to the live screen. It is set in onCreateView and cleared in onDestroy only
     * while it still points at this instance, so closing an older screen does not clear a newer
     * one.
     */
    public static OilXiaGoodsOrderConfirm mOilXiaGoodsOrderConfirm;
    @Bind(R.id.total_amount)
    TextView total_amount;
    @Bind(R.id.addcar)
    TextView addcar;
    @Bind(R.id.cnfirm_order)
    TextView cnfirm_order;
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
    /**
     * Holds the view with id right_txt. onClick uses it as the self pick-up label and colours it
     * red or black.
     */
    @Bind(R.id.right_txt)
    TextView jiayou_lay;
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
    LinearLayout self;
    @Bind(R.id.self_shop)
    LinearLayout self_shop;
    @Bind(R.id.self_name)
    TextView self_name;
    @Bind(R.id.self_tell)
    TextView self_tell;
    @Bind(R.id.self_addr)
    TextView self_addr;
    /**
     * The address text from the last address pick. A non-empty value is what marks the pick as
     * applied.
     */
    String addressAddress;
    EditTextContent car_id_et;
    EditTextContent name_et;
    EditTextContent phone_et;
    ConfirmOrderGoodsAdapter mConfirmOrderGoodsAdapter;
    ConfirGoodsCardAdapter mConfirGoodsCardAdapter;
    OrderCarAdapter mOrderCarAdapter;
    OrderConfirmNewModel mOrderConfirmNewModel;
    protected LoadingDialog dialog;
    @Bind(R.id.red_amount)
    TextView red_amount;
    @Bind(R.id.redpackage_num)
    TextView redpackage_num;
    List<OrderConfirmNewModel.Licences> carList = new ArrayList<>();

    String goFlag;
    String carId;
    String mId;
    String mGoodsIds;
    /**
     * Trade number from the intent. It is sent with both the fetch and the create-order call.
     */
    String mTradesn = "";
    String voucherId = "";
    /**
     * Set to "1" before leaving for the add-car or add-referee screen so onResume fetches again.
     * searchOrderInfo resets it to "0". While it is "1", a fetch keeps the current payAmount and
     * total.
     */
    String carSetFlag = "0";
    String shopId = "";
    String cat_2nd = "";
    String is_zipei;
    String distributors_userId;
    String from;
    String addressId = "";
    String confirmAddressId = "";
    String mRedPackageAmount;
    /**
     * Sum of coin_deduction and point_deduction. It is set only in the third-party distribution
     * type "3" branch and stays 0 otherwise. Every coupon calculation subtracts it.
     */
    int coin = 0;
    int coin_balance;
    int coin_deduction;
    int point_deduction;
    /**
     * Becomes 1 once the user has picked an address. searchOrderInfo then skips the delivery and
     * address setup so the pick is not overwritten.
     */
    int backFlag = 0;
    String shop_id = "";

    String duiHuanQuanId = "";

    String mRedPackageId = "";
    private AlertDialog alertDialog;
    /**
     * The amount to be paid, kept as a decimal string. A value of 0 at submit time skips
     * PaymentActivity.
     */
    String payAmount = "0";

    //红包支付
    List<Coupon> selectList = new ArrayList<>();
    /**
     * Coupons whose type_en is "manjianquan". Every other selected coupon goes to zheKouList.
     */
    List<Coupon> fullList = new ArrayList<>();//满减券集合
    List<Coupon> zheKouList = new ArrayList<>();
    String moneyVoucher = "";
    double fullMoney = 0.0;
    double zhekouMoney = 0.0;
    /**
     * Running product of the discount-coupon rates. It starts at 1.0 so the first rate is
     * multiplied by 1.
     */
    double zhekouMoney1 = 1.0;
    String zheKouId = "";
    String manJianId = "";
    String in_goods = "";
    /**
     * Comma-joined goods ids from the last fetch. It is passed to the coupon screen as "Str" and
     * rebuilt near the end of each fetch.
     */
    String joinedGoodsIds = "";
    String ShopId = "";
    List<OrderConfirmNewModel.Goods> goods = new ArrayList<>();
    /**
     * contacts, cmobile and addr come from company_info on the first fetch. They are shown on the
     * self pick-up row when mId is "from".
     */
    String contacts = "";
    String cmobile = "";
    String addr = "";
    /**
     * Only records the static handle. The view setup happens in onInit.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mOilXiaGoodsOrderConfirm = this;
    }

    @Override
    protected void onDestroy() {
        if (mOilXiaGoodsOrderConfirm == this) {
            mOilXiaGoodsOrderConfirm = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches again only on return from a screen that set carSetFlag to "1", and only when goFlag
     * is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (goFlag != null && goFlag != "") {
            if (carSetFlag.equals("1")) {
                searchOrderInfo();
            }
        }
        // If the saved "deletList" value equals the current addressId, the address details are
        // hidden and the select prompt is shown in their place.
        if (SharedPreferenceUtil.getInstance().getUserSharedPre("deletList").equals(addressId)) {
            select.setVisibility(View.VISIBLE);
            addr_ly.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.goods_confirm_order;
    }

    /**
     * Hides context_ly until the first fetch succeeds. searchOrderInfo makes it visible again.
     */
    @Override
    protected void onInit() {
        dialog = new LoadingDialog(this);
        context_ly.setVisibility(View.GONE);
        mGoodsIds = getIntent().getStringExtra("GoodsId");
        mTradesn = getIntent().getStringExtra("tradesn");
        goFlag = getIntent().getStringExtra("FLAG");
        voucherId = getIntent().getStringExtra("VOUCHERID");
        mId = getIntent().getStringExtra("id");
        shopId = getIntent().getStringExtra("SHOPID");
        // cat_2nd is read only when mId is "1". It is later forwarded to the coupon screen.
        if ("1".equals(mId)) {
            cat_2nd = getIntent().getStringExtra("cat_2nd");
        }

        //第三方配送
        if ("distributors_userId".equals(mId)) {
            // In this mode is_zipei and from keep their null defaults. creatOrder sends is_zipei
            // as it is.
            distributors_userId = getIntent().getStringExtra("distributors_userId");

        } else if ("from".equals(mId)) {
            // The "from" mode also labels the delivery tab as offline delivery and sends is_zipei
            // "1" with the order.
            distributors_userId = getIntent().getStringExtra("distributors_userId");
            from = getIntent().getStringExtra("from");
            left_txt.setText("线下配送");
            is_zipei = "1";
        } else {
            // Every other mode uses empty strings, so searchOrderInfo sees an empty distributor
            // and takes the non-third-party branches.
            distributors_userId = "";
            is_zipei = "";
            from = "";
        }

        // Exchange-coupon mode: the intent's voucher id becomes duiHuanQuanId, the coupon row is
        // hidden, and searchOrderInfo later forces payAmount to "0".
        if (mId.equals("duihuangquan")) {
            duiHuanQuanId = voucherId;
            cnfirm_order.setText("立即兑换");
            hb_ly.setVisibility(View.GONE);
        }
        // The first fetch. Nothing that reads mOrderConfirmNewModel works until it has succeeded.
        searchOrderInfo();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }


    /**
     * One handler serves all clickable views and branches on the view id.
     */
    @OnClick({R.id.back, R.id.addcar, R.id.cnfirm_order, R.id.hb_ly, R.id.address_ly, R.id.lm_lay, R.id.jiayou_lay, R.id.self})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addcar://添加车辆
                // Marks that the order must be fetched again when this screen resumes after the
                // car has been added.
                carSetFlag = "1";
                startActivity(new Intent(OilXiaGoodsOrderConfirm.this, VehicleInformationActivity.class));
                break;
            case R.id.cnfirm_order:
                // The dialog and the disabled grey button block a double submit. Every path that
                // does not go on to submit restores the button as clickable and red.
                dialog.show();
                cnfirm_order.setClickable(false);
                cnfirm_order.setBackgroundColor(getResources().getColor(R.color.gray));//点击后变灰
                // phone_ly is shown only when the goods include one of the ids checked in
                // searchOrderInfo. In that case the entered number must pass isMobileNO before
                // confirming.
                if (phone_ly.getVisibility() == View.VISIBLE) {
                    if (isMobileNO(phone_tvt.getText().toString())) {
                        confirmOrder();
                    } else {
                        dialog.dismiss();
                        cnfirm_order.setClickable(true);
                        cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
                    }
                } else {
                    //分配推荐人  第三方提交订单  用户没有推荐人都可以提交
                    if (shop_id.equals("1")) {
                        // shop_id is "1" when any goods item belongs to shop "1". Then an empty
                        // hjuser_id brings up a dialog: skip submits anyway, add opens the referee
                        // screen and re-enables the button.
                        if (TextUtils.isEmpty(mOrderConfirmNewModel.getHjuser_id())) {
                            new CustomDialog.Builder(OilXiaGoodsOrderConfirm.this)
                                    .setMessage("您还没有上级公益使者，是否添加")
                                    .setNegativeButton("跳过", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            confirmOrder();
                                        }
                                    })
                                    .setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Makes onResume fetch the order again once the user
                                            // returns from the referee screen.
                                            carSetFlag = "1";
                                            Intent intent = new Intent(OilXiaGoodsOrderConfirm.this, AddRefereeActivity.class);
                                            intent.putExtra("FLAG", "user");
                                            startActivity(intent);
                                            dialog.dismiss();
                                            OilXiaGoodsOrderConfirm.this.dialog.dismiss();
                                            cnfirm_order.setClickable(true);
                                            cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
                                        }
                                    }).build().show();
                        } else {
                            confirmOrder();
                        }
                    } else {
                        confirmOrder();
                    }
                }
                break;
            case R.id.jiayou_lay://自取
                // Self pick-up hides the address row and clears confirmAddressId. confirmOrder
                // skips the address check when the row is gone, so the order is sent without an
                // address.
                address_ly.setVisibility(View.GONE);
                confirmAddressId = "";
                lm_line.setVisibility(View.GONE);
                jiayou_line.setVisibility(View.VISIBLE);
                // In "from" mode the company contact fetched earlier is shown instead of the
                // store-list entry.
                if ("from".equals(mId)) {
                    self.setVisibility(View.GONE);
                    self_shop.setVisibility(View.VISIBLE);
                    self_name.setText("联系人：" + contacts);
                    self_tell.setText("联系电话：" + cmobile);
                    self_addr.setText("自提地点：" + addr);
                } else {
                    self.setVisibility(View.VISIBLE);
                    self_shop.setVisibility(View.GONE);
                }
                left_txt.setTextColor(getResources().getColor(R.color.black));
                jiayou_lay.setTextColor(getResources().getColor(R.color.red));
                break;
            case R.id.lm_lay://邻盟配送
                // Switching back to delivery restores confirmAddressId from the last known
                // addressId.
                address_ly.setVisibility(View.VISIBLE);
                confirmAddressId = addressId;
                if ("from".equals(mId)) {
                    left_txt.setText("线下配送");//线下配送文字
                    self_shop.setVisibility(View.GONE);
                }
                lm_line.setVisibility(View.VISIBLE);
                jiayou_line.setVisibility(View.GONE);
                self.setVisibility(View.GONE);
                left_txt.setTextColor(getResources().getColor(R.color.red));
                jiayou_lay.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.hb_ly://已优惠
                // Clears every coupon result and resets payAmount to the full order amount,
                // without subtracting coin. onActivityResult therefore always calculates from a
                // clean state.
                selectList.clear();
                moneyVoucher = "";
                fullList.clear();
                zheKouList.clear();
                fullMoney = 0.0;
                zhekouMoney = 0.0;
                zhekouMoney1 = 1.0;
                manJianId = "";
                zheKouId = "";
                duiHuanQuanId = "";
                payAmount = mOrderConfirmNewModel.getAmount();
                red_amount.setText("");

                // The discount label keeps showing the coin deduction. For example, coin 5 gives
                // "已优惠:¥5.00".
                if (point_deduction > 0 || coin_deduction > 0) {
                    redpackage_num.setText("已优惠:¥" + coin + ".00");
                } else {
                    redpackage_num.setText("已优惠:¥" + "0.00");
                }
                total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                Intent intent1 = new Intent(this, CouponActivity1.class);
                intent1.putExtra("FLAG", "order");
                intent1.putExtra("carId", carId);
                intent1.putExtra("Str", joinedGoodsIds);
                intent1.putExtra("shopId", shopId);
                intent1.putExtra("cat_2nd", cat_2nd);
                intent1.putExtra("id", mId);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("GOODS", mOrderConfirmNewModel);
                intent1.putExtras(bundle1);
                // Request 1000. The handler reacts to result code 1 without checking requestCode.
                startActivityForResult(intent1, 1000);
                break;
            case R.id.address_ly:
                Intent mintent = new Intent(this, OrderAddressListActivity.class);
                // Request 1001. Only result code 2 is applied, as an address pick.
                startActivityForResult(mintent, 1001);
                break;
            case R.id.self:
                // Opens the store list. No result comes back to this screen.
                startActivity(new Intent(OilXiaGoodsOrderConfirm.this, StoreSelfMentionList.class).putExtra("set_meal", ""));
                break;
        }
    }

    //回调已优惠
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carries the selected coupons and recomputes payAmount from the full order
        // amount. Result code 2 from request 1001 carries an address. Any other result changes
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            selectList = (List<Coupon>) data.getSerializableExtra("SELECT_GOODS");
            for (Coupon item : selectList) {
                if (item.getType_en().equals("manjianquan")) {
                    fullList.add(item);
                } else {
                    zheKouList.add(item);
                }
            }
            payAmount = mOrderConfirmNewModel.getAmount();
            mRedPackageAmount = mOrderConfirmNewModel.getAmount();
            // Joins the selected coupon ids with commas, for example ids 7 and 9 give "7,9". hb_ly
            // cleared the string before the coupon screen opened.
            for (int i = 0; i < selectList.size(); i++) {
                moneyVoucher += selectList.get(i).getId();
                if (i != (selectList.size() - 1)) {
                    moneyVoucher += ",";
                }
            }
            // Only coupons with is_default "1" count. Their amounts are added up, so 10 and 20
            // give fullMoney 30.
            if (fullList.size() > 0) {
                for (Coupon item : fullList) {
                    if (item.getIs_default().equals("1")) {
                        fullMoney += Double.parseDouble(item.getAmount());
                    }
                }
            }
            // in_goods is read only when exactly one discount coupon is selected and that coupon
            // is default. Otherwise it keeps its earlier value.
            if (zheKouList.size() == 1) {
                //只有单个折扣券的适用商品
                for (Coupon item : zheKouList) {
                    if (item.getIs_default().equals("1")) {
                        in_goods = item.getIn_goods();
                    }
                }
            }
            // Default discount rates are multiplied together, so 0.9 and 0.8 give 0.72. The result
            // is applied as a factor on a price.
            if (zheKouList.size() > 0) {
                for (Coupon item : zheKouList) {
                    if (item.getIs_default().equals("1")) {
                        zhekouMoney = zhekouMoney1 * Double.parseDouble(item.getAmount());
                        zhekouMoney1 = zhekouMoney;
                    }
                }
            }
            if (zheKouList.size() > 0) {
                for (int i = 0; i < zheKouList.size(); i++) {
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

            // Reduction coupons only: pay = amount - fullMoney - coin, rounded to 2 decimals. For
            // example 100 - 20 - 5 gives 75.00 and a shown discount of 25.00. A negative result is
            // clamped to 0 and the whole amount is shown as the discount.
            if (fullMoney > 0 && zhekouMoney <= 0) {
                //只选择满减
                payAmount = "" + (Double.parseDouble(payAmount) - fullMoney - coin);
                payAmount = "" + String.format("%.2f", Double.parseDouble(payAmount));
                if (Double.parseDouble(payAmount) < 0) {
                    redpackage_num.setText("已优惠:¥" + mOrderConfirmNewModel.getAmount());
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount())) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥" + "0.00");
                    payAmount = "0";
                } else {
                    redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)));
                    red_amount.setText("-¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount))) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                }
            } else if (zhekouMoney > 0 && fullMoney <= 0) {
                //只选择折扣券
                if (in_goods.equals("all")) {
                    // Discount on all goods: pay = amount * rate - coin. For example 100 * 0.72 -
                    // 5 gives 67.00.
                    payAmount = "" + (Double.parseDouble(payAmount) * zhekouMoney - coin);
                    payAmount = "" + String.format("%.2f", Double.parseDouble(payAmount));
                    if (Double.parseDouble(payAmount) < 0) {
                        redpackage_num.setText("已优惠:¥" + mOrderConfirmNewModel.getAmount());
                        red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount())) + "(" + selectList.size() + "张)");
                        total_amount.setText("实付款:¥" + "0.00");
                        payAmount = "0";
                    } else {
                        redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)));
                        red_amount.setText("-¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount))) + "(" + selectList.size() + "张)");
                        total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                    }
                } else if (!in_goods.equals("all")) {
                    // Discount limited to one goods id: the saving is price * (1 - rate) + coin.
                    // For example price 50, rate 0.8 and coin 5 give 15.00, so 100 becomes 85.00.
                    // If no goods id matches in_goods, payAmount stays at the full amount.
                    for (int i = 0; i < goods.size(); i++) {
                        if (goods.get(i).getId().equals(in_goods)) {
                            String yhbMoney = "";
                            yhbMoney = "" + String.format("%.2f", (Double.parseDouble(goods.get(i).getPrice()) * (1 - zhekouMoney) + coin));
                            payAmount = String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(yhbMoney)));
                            if (Double.parseDouble(payAmount) < 0) {    //小于0
                                redpackage_num.setText("已优惠:¥" + goods.get(i).getPrice());
                                red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(goods.get(i).getPrice())) + "(" + selectList.size() + "张)");
                                total_amount.setText("实付款:¥" + "0.00");
                                payAmount = "0";
                            } else {  //不小于0
                                redpackage_num.setText("已优惠:¥" + yhbMoney);
                                red_amount.setText("-¥" + yhbMoney + "(" + selectList.size() + "张)");
                                total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(yhbMoney)));
                            }
                        }
                    }
                }
            } else if (fullMoney > 0 && zhekouMoney > 0) {
                //既选择满减券，也选择了折扣券
                payAmount = "" + (Double.parseDouble(payAmount) * zhekouMoney - fullMoney - coin);
                // Both coupon kinds: pay = amount * rate - fullMoney - coin. For example 100 * 0.9
                // - 20 - 5 gives 65.00. If neither kind has a default coupon, payAmount stays at
                // the full amount.
                payAmount = "" + String.format("%.2f", Double.parseDouble(payAmount));
                if (Double.parseDouble(payAmount) < 0) {
                    redpackage_num.setText("已优惠:¥" + mOrderConfirmNewModel.getAmount());
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount())) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥" + "0.00");
                    payAmount = "0";
                } else {
                    redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)));
                    red_amount.setText("-¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount))) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                }
            }
        } else if (resultCode == 2 && requestCode == 1001) {//收货地址
            // The pick is applied only when it carries a non-empty address text. backFlag 1 then
            // keeps later fetches from overwriting it.
            addressId = data.getExtras().getString("ID");
            String addrName = data.getExtras().getString("name");
            String addrPhone = data.getExtras().getString("phone");
            addressAddress = data.getExtras().getString("address");
            if (!TextUtils.isEmpty(addressAddress)) {
                backFlag = 1;
                confirmAddressId = addressId;
                addr_ly.setVisibility(View.VISIBLE);
                name.setText(addrName);
                phone.setText(addrPhone);
                address.setText(addressAddress);
                select.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both goFlag branches apply the same rule. When the address row is visible, a non-empty
     * confirmAddressId is required. Otherwise the user is warned and the button is restored.
     */
    private void confirmOrder() {
        if (goFlag.equals("main")||goFlag.equals("ticklist")) {
            if (address_ly.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(confirmAddressId)) {
                    dialog.dismiss();
                    cnfirm_order.setClickable(true);
                    cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
                    Toast.makeText(OilXiaGoodsOrderConfirm.this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    creatOrder();
                }
            } else {
                creatOrder();
            }
        }else {
            if (address_ly.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(confirmAddressId)) {
                    dialog.dismiss();
                    cnfirm_order.setClickable(true);
                    cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
                    Toast.makeText(OilXiaGoodsOrderConfirm.this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    creatOrder();
                }
            } else {
                creatOrder();
            }
        }
    }

    //手机号码
    public boolean isMobileNO(String mobile) {
        // Returns true only for a non-empty 11-digit number whose prefix matches the pattern. Each
        // rejection shows its own toast.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
            Toast.makeText(this, "请输入有效手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
    }

    /**
     * The button turns red again but stays unclickable until a failure callback re-enables it or
     * the screen finishes.
     */
    private void creatOrder() {
        cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));

        Call<ResultModel<CreatOrderModel>> call;
        // When the phone row is shown, the call also sends distributors_userId and the trimmed
        // phone number, in slots the other call leaves empty. Both calls send the same coupon ids,
        // payAmount and confirmAddressId.
        if(phone_ly.getVisibility()==View.VISIBLE){
            System.out.println("+++++++++phone_tvt:" + phone_tvt.getText().toString().trim());
            call =  ApiService.newInstance().getApiInterface().creatOrder(SharedPreferenceUtil.getInstance().getToken(),
                    BaseApplication.getId(), "", distributors_userId, phone_tvt.getText().toString().trim(), "",
                    "", carId, mGoodsIds, moneyVoucher, mTradesn, payAmount, "", VersionCode.getsystemtype(),
                    VersionCode.getversion(this), VersionCode.getphonetype(),confirmAddressId,is_zipei,
                    zheKouId,manJianId,"","","",duiHuanQuanId);
        }
        else {
            call =  ApiService.newInstance().getApiInterface().creatOrder(SharedPreferenceUtil.getInstance().getToken(),
                    BaseApplication.getId(), "","","","", "", carId, mGoodsIds, moneyVoucher,
                    mTradesn, payAmount, "", VersionCode.getsystemtype(), VersionCode.getversion(this),
                    VersionCode.getphonetype(),confirmAddressId,is_zipei,zheKouId,manJianId,"","","",duiHuanQuanId);
        }

         call.enqueue(new OnResponseListener<ResultModel<CreatOrderModel>>(this) {
            @Override
            public void onSuccess(ResultModel<CreatOrderModel> model) {

                // A zero payAmount skips payment. goFlag picks the result screen, and any other
                // goFlag opens nothing but the screen still finishes.
                if (Double.parseDouble(payAmount) == 0) {
                    if ("order".equals(goFlag) || goFlag.equals("main")||goFlag.equals("ticklist")) {
                        Intent intent = new Intent(OilXiaGoodsOrderConfirm.this, OrderCenter.class);
                        intent.putExtra("FINI_FLAG", "10001");
                        startActivity(intent);
                    } else if ("960".equals(goFlag)) {
                        Intent intent = new Intent(OilXiaGoodsOrderConfirm.this, ViewWebView.class);
                        startActivity(intent);
                    } else if ("order280".equals(goFlag)) {
                        Intent intent = new Intent(OilXiaGoodsOrderConfirm.this, VoucherActivity.class);
                        startActivity(intent);
                    } else if ("jiayou".equals(goFlag)) {
                        Intent intent = new Intent(OilXiaGoodsOrderConfirm.this, GasPayRusult.class);
                        startActivity(intent);

                    }
                } else {
                    // The amount shown for payment is payAmount rounded to 2 decimals. The trade
                    // number comes from the server response, and the full order amount is passed
                    // as discountmoney.
                    startActivity(new Intent(OilXiaGoodsOrderConfirm.this, PaymentActivity.class)
                            .putExtra("money", String.format("%.2f", Double.parseDouble(payAmount)))
                            .putExtra("tradesn", model.getInfo().getTradesn())
                            .putExtra("discountmoney", mOrderConfirmNewModel.getAmount())
                            .putExtra("FLAG", goFlag)
                            .putExtra("status", "")
                            .putExtra("gas", ""));
                }
                //如果 RumengifeAtricty.INTFG不等于空 那么就将这个INTFG finish
                if (RumengifeAtricty.INTFG != null) {
                    // Also closes the other screen held in that static field, so both leave the
                    // back stack together.
                    RumengifeAtricty.INTFG.finish();
                }
                finish();
            }

            @Override
            public void onFailure(Call<ResultModel<CreatOrderModel>> call, Throwable t) {
                // Each failure path hides the dialog and makes the button clickable again so the
                // user can retry.
                super.onFailure(call, t);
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
            protected void dealError(ResultModel<CreatOrderModel> resultModel) {
                super.dealError(resultModel);
                dialog.dismiss();
                cnfirm_order.setClickable(true);
            }
        });
    }

    /**
     * Sends the token, user id, distributor, goods ids, trade number, voucher and shop to the
     * server. Only onSuccess is overridden, so a failed fetch leaves the content hidden.
     */
    private void searchOrderInfo() {

        Call<ResultModel<OrderConfirmNewModel>> call = ApiService.newInstance().getApiInterface().orderConfirmNewV2(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                distributors_userId, mGoodsIds, mTradesn, voucherId, shopId, "", VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype());
        call.enqueue(new OnResponseListener<ResultModel<OrderConfirmNewModel>>(this) {
            @Override
            public void onSuccess(ResultModel<OrderConfirmNewModel> model) {
                // The content hidden in onInit becomes visible on the first success.
                context_ly.setVisibility(View.VISIBLE);
                if (backFlag == 0) {
                    contacts =  model.getInfo().getCompany_info().getContacts();
                    cmobile =  model.getInfo().getCompany_info().getCmobile();
                    addr =  model.getInfo().getCompany_info().getCompany_addr();
                    System.out.println("============：：：" + model.getInfo().getCompany_info());
                    System.out.println("============：：：" + contacts);
                    System.out.println("============：：：" + model.getInfo().getCompany_info().getCmobile());
                    // Third-party mode requires a non-empty distributor and mId other than "from".
                    // Distribution type "1" offers the delivery and self pick-up tabs, "3" forces
                    // delivery and shows the deductions, and any other type hides both address
                    // rows.
                    if (!distributors_userId.equals("") && !"from".equals(mId)) {//第三方配送
                        if (model.getInfo().getDistributionType().equals("1")) {
                            select_lay.setVisibility(View.VISIBLE);
                            address_ly.setVisibility(View.VISIBLE);
                            lm_line.setVisibility(View.VISIBLE);
                            jiayou_line.setVisibility(View.GONE);
                            left_txt.setTextColor(getResources().getColor(R.color.red));
                            jiayou_lay.setTextColor(getResources().getColor(R.color.black));
                            // The first server address is preselected for both addressId and
                            // confirmAddressId.
                            if (model.getInfo().getAddrInfo().size() > 0) {
                                confirmAddressId = model.getInfo().getAddrInfo().get(0).getAddr_id();
                                addressId = model.getInfo().getAddrInfo().get(0).getAddr_id();
                                addr_ly.setVisibility(View.VISIBLE);
                                name.setText(model.getInfo().getAddrInfo().get(0).getName());
                                phone.setText(model.getInfo().getAddrInfo().get(0).getTel());
                                address.setText(model.getInfo().getAddrInfo().get(0).getAddr());
                                select.setVisibility(View.GONE);
                            }
                        } else if (model.getInfo().getDistributionType().equals("3")){
                            select_lay.setVisibility(View.GONE);
                            address_ly.setVisibility(View.VISIBLE);
                            lm_line.setVisibility(View.GONE);
                            jiayou_line.setVisibility(View.GONE);
                            if (model.getInfo().getAddrInfo().size() > 0) {
                                confirmAddressId = model.getInfo().getAddrInfo().get(0).getAddr_id();
                                addressId = model.getInfo().getAddrInfo().get(0).getAddr_id();
                                addr_ly.setVisibility(View.VISIBLE);
                                name.setText(model.getInfo().getAddrInfo().get(0).getName());
                                phone.setText(model.getInfo().getAddrInfo().get(0).getTel());
                                address.setText(model.getInfo().getAddrInfo().get(0).getAddr());
                                select.setVisibility(View.GONE);
                            }
                            // These server values must be integer strings. Anything else makes
                            // parseInt throw.
                            coin_balance = Integer.parseInt(model.getInfo().getCoin_balance());
                            coin_deduction = Integer.parseInt(model.getInfo().getCoin_deduction());
                            point_deduction = Integer.parseInt(model.getInfo().getPoint_deduction());
                            coin = coin_deduction + point_deduction;

                            // The deduction row is shown only when at least one deduction is
                            // positive. The label names points, coins or both, for example 3 and 2
                            // give "已优惠:¥5.00".
                            if (point_deduction == 0 && coin_deduction == 0){
                                currency.setVisibility(View.GONE);
                            }else {
                                currency.setVisibility(View.VISIBLE);

                                if (point_deduction > 0 && coin_deduction == 0){
                                    currency_deduction.setText(model.getInfo().getPoint_use() + "积分抵扣" + model.getInfo().getPoint_deduction() + "元");
                                    redpackage_num.setText("已优惠:¥" + point_deduction + ".00");
                                }else if (coin_deduction > 0 && point_deduction == 0){
                                    currency_deduction.setText(model.getInfo().getCoin_use() + "汇币抵扣" + model.getInfo().getCoin_deduction() + "元");
                                    redpackage_num.setText("已优惠:¥" + coin_deduction + ".00");
                                }else if (point_deduction > 0 && coin_deduction > 0){
                                    currency_deduction.setText(model.getInfo().getPoint_use() + "积分抵扣" + model.getInfo().getPoint_deduction() + "元," +
                                            model.getInfo().getCoin_use() + "汇币抵扣" + model.getInfo().getCoin_deduction() + "元");
                                    redpackage_num.setText("已优惠:¥" + coin + ".00");
                                }
                            }
                        } else {
                            select_lay.setVisibility(View.GONE);
                            address_ly.setVisibility(View.GONE);
                        }
                    } else if (model.getInfo().getDistributionType().equals("1") || joinedGoodsIds.contains("2069") || joinedGoodsIds.contains("2070")) {
                        // joinedGoodsIds still holds the previous fetch's ids here, and is empty
                        // on the first fetch, because it is rebuilt further down.
                        select_lay.setVisibility(View.VISIBLE);
                        address_ly.setVisibility(View.VISIBLE);
                        lm_line.setVisibility(View.VISIBLE);
                        jiayou_line.setVisibility(View.GONE);
                        left_txt.setTextColor(getResources().getColor(R.color.red));
                        jiayou_lay.setTextColor(getResources().getColor(R.color.black));
                        if (model.getInfo().getAddrInfo().size() > 0) {
                            confirmAddressId = model.getInfo().getAddrInfo().get(0).getAddr_id();
                            addressId = model.getInfo().getAddrInfo().get(0).getAddr_id();
                            addr_ly.setVisibility(View.VISIBLE);
                            name.setText(model.getInfo().getAddrInfo().get(0).getName());
                            phone.setText(model.getInfo().getAddrInfo().get(0).getTel());
                            address.setText(model.getInfo().getAddrInfo().get(0).getAddr());
                            select.setVisibility(View.GONE);
                        }
                    } else if (model.getInfo().getDistributionType().equals("2") || joinedGoodsIds.contains("2092")) {
                        // Type "2" hides every delivery choice and the address row, so
                        // confirmOrder skips the address check.
                        self.setVisibility(View.GONE);
                        select_lay.setVisibility(View.GONE);
                        address_ly.setVisibility(View.GONE);
                    }
                }
                // The total and payAmount are set only on a fresh load. In exchange-coupon mode
                // the full amount is shown as the discount and 0 as the payment.
                if (carSetFlag.equals("0")) {
                    if(mId.equals("duihuangquan")){
                        payAmount = "0";
                        redpackage_num.setText("已优惠:¥" + model.getInfo().getAmount());
                        total_amount.setText("实付款:¥" + payAmount + ".00");
                    }else{
                        total_amount.setText("实付款:¥" + model.getInfo().getAmount());
                        payAmount = model.getInfo().getAmount();
                    }

                }
                carSetFlag = "0";
                joinedGoodsIds = "";
                // Cars are added to the existing list on each fetch. The first car becomes carId,
                // and both car widgets stay hidden either way.
                carList.addAll(model.getInfo().getLicences());
                if (carList.size() > 0) {
                    carId = carList.get(0).getId();
                    car_num.setVisibility(View.GONE);
                    addcar.setVisibility(View.GONE);
                } else {
                    car_num.setVisibility(View.GONE);
                    addcar.setVisibility(View.GONE);
                }

                // Rebuilds the comma-joined goods ids, for example ids 1 and 2 give "1,2".
                for (int i = 0; i < model.getInfo().getGoods().size(); i++){
                    joinedGoodsIds += model.getInfo().getGoods().get(i).getId();
                    if (i!= (model.getInfo().getGoods().size()-1)){
                        joinedGoodsIds += ",";
                    }
                    // These goods ids make a phone number mandatory. The field is prefilled with
                    // the admin phone from commonParams.
                    if (model.getInfo().getGoods().get(i).getId().equals("2066") || model.getInfo().getGoods().get(i).getId().equals("2065") ||
                            model.getInfo().getGoods().get(i).getId().equals ("2069") || model.getInfo().getGoods().get(i).getId().equals ("2070") ||
                    model.getInfo().getGoods().get(i).getId().equals("2092")){
                        phone_ly.setVisibility(View.VISIBLE);
                        warning.setVisibility(View.VISIBLE);
                        phone_tvt.setText(model.getCommonParams().getAdminInfo().getPhone());
                    }
                }
                System.out.println("++++++++++++++++++++++++++++++Str:" + joinedGoodsIds);
                // Shop ids are added onto the existing string in goods order, with comma
                // separators within one fetch.
                for (int i = 0; i < model.getInfo().getGoods().size(); i++){
                    ShopId += model.getInfo().getGoods().get(i).getShop_id();
                    if (i!= (model.getInfo().getGoods().size()-1)){
                        ShopId += ",";
                    }
                }
                goods.addAll(model.getInfo().getGoods());
                System.out.println("++++++++++++++++++++++++++++++goods:" + goods);
                for (OrderConfirmNewModel.Goods mGoods : goods){
                    if (Double.parseDouble(mGoods.getMax_discount())>0){
                        double Max = Double.parseDouble(mGoods.getMax_discount()) * Double.parseDouble(mGoods.getQuantity());
                    }
                    // Any goods item from shop "1" makes the confirm button check for a referee
                    // first.
                    if (mGoods.getShop_id().equals("1")) {  //HC店铺需查询上级公益使者
                        shop_id = "1";
                    }
                }

                // Every later coupon, car or confirm action reads this model, so those actions
                // depend on a completed fetch.
                mOrderConfirmNewModel = model.getInfo();

                mConfirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapter(OilXiaGoodsOrderConfirm.this, model.getInfo().getGoods());
                goodsliet.setAdapter(mConfirmOrderGoodsAdapter);

                mConfirGoodsCardAdapter = new ConfirGoodsCardAdapter(OilXiaGoodsOrderConfirm.this, model.getInfo().getCard());
                cardlist.setAdapter(mConfirGoodsCardAdapter);

                // The first licence is marked default "1" and the rest "0" before being given to
                // the car adapter.
                if (model.getInfo().getLicences().size() > 0) {
                    List<OrderConfirmNewModel.Licences> list = new ArrayList<>();
                    List<OrderConfirmNewModel.Licences> lists = new ArrayList<>();
                    for (int i = 0; i < model.getInfo().getLicences().size(); i++) {
                        OrderConfirmNewModel.Licences licence = model.getInfo().getLicences().get(i);
                        if (i == 0) {
                            licence.setIs_defult("1");
                        } else {
                            licence.setIs_defult("0");
                        }
                        list.add(licence);
                    }
                    lists.addAll(list);

                    mOrderCarAdapter = new OrderCarAdapter(OilXiaGoodsOrderConfirm.this, lists);
                    car_num.setAdapter(mOrderCarAdapter);

                    mOrderCarAdapter.setOnClickConfirmItem(new OrderCarAdapter.OnClickConfirmItem() {
                        @Override
                        public void confirm(String item) {
                            // Choosing a car resets payAmount to the full amount and clears the
                            // discount display. For example amount 100 shows "实付款:¥100.00". The
                            // coupon id strings stay as they are.
                            carId = item;
                            payAmount = mOrderConfirmNewModel.getAmount();
                            mRedPackageId = "";
                            total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                            mRedPackageAmount = "0";
                            red_amount.setText("");//以减金额
                            redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mRedPackageAmount)));//减金额
                        }
                    });
                }

            }
        });
    }
}
