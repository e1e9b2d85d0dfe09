/*
 * Shows the confirmation screen for an order of one or more goods and submits it. onInit reads the
 * intent extras and calls searchOrderInfo, whose response fills the goods, cards, address block
 * and coin or point deductions and sets the payable amount. That response is kept in
 * mOrderConfirmNewModel, and payAmount is recomputed from it whenever coupons or the car change.
 * Coupons and addresses are picked in other screens started for request codes 1000 and 1001, and
 * onActivityResult reads their results. Confirm checks the phone, the referee and the address in
 * turn, then creatOrder sends payAmount with the joined coupon ids and on success opens payment,
 * or, when payAmount is zero, a screen chosen by goFlag.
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

/**
 * 商品订单确认页
 */

public class GoodsOrderConfirm extends BaseActivity {
    /**
     * Static reference to the latest instance, assigned in onCreateView. It is overwritten by each
     * new instance and cleared when that instance is destroyed.
     */
    public static GoodsOrderConfirm mGoodsOrderConfirm;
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
    /**
     * Holds the left tab's text (id left_txt). Clicks arrive on the separate view with id lm_lay,
     * so coloring goes through this field while the switch tests R.id.lm_lay.
     */
    @Bind(R.id.left_txt)
    TextView lm_lay;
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
    @Bind(R.id.red_amount)
    TextView red_amount;
    @Bind(R.id.redpackage_num)
    TextView redpackage_num;
    /**
     * Loading dialog shown from pressing confirm until the order request settles, or until a check
     * fails first.
     */
    protected LoadingDialog dialog;
    ConfirGoodsCardAdapter mConfirGoodsCardAdapter;
    OrderCarAdapter mOrderCarAdapter;
    List<OrderConfirmNewModel.Licences> carList = new ArrayList<>();
    /**
     * goFlag comes from the "FLAG" extra and picks where a fully discounted order lands.
     * mGoodsIds, mTradesn, voucherId and shopId are passed unchanged to both server calls.
     */
    String goFlag, mGoodsIds, mTradesn = "", voucherId = "", shopId = "", carId;
    /**
     * "1" means another screen was opened that may change the order data, so onResume re-queries.
     * searchOrderInfo resets it to "0" after each response.
     */
    String carSetFlag = "0";
    EditTextContent car_id_et, phone_et, name_et;
    String distributors_userId;
    ConfirmOrderGoodsAdapter mConfirmOrderGoodsAdapter;
    private AlertDialog alertDialog;
    OrderConfirmNewModel mOrderConfirmNewModel;
    /**
     * mId selects special modes: "1" also reads cat_2nd, "distributors_userId" reads that extra,
     * and "duihuangquan" turns the order into a free exchange.
     */
    String mId, cat_2nd = "";
    String addressId = "";
    /**
     * Address actually sent with the order. It equals addressId while the address row is shown and
     * is blanked when the other tab is picked.
     */
    String confirmAddressId = "";
    String addressAddress;
    /**
     * Set only when the distribution type is "3". They stay 0 for other types.
     */
    int coin_balance, coin_deduction, point_deduction;  //汇币

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Publishes this instance for static access before the layout setup in onInit runs.
        mGoodsOrderConfirm = this;

    }

    @Override
    protected void onDestroy() {
        // Cleared only if no newer instance has replaced it, so destroying an old screen does not
        // wipe the current one.
        if (mGoodsOrderConfirm == this) {
            mGoodsOrderConfirm = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The re-query runs only after returning from the vehicle or referee screen, which set
        // carSetFlag to "1". A plain resume keeps the current coupon pricing.
        if (goFlag != null && goFlag != "" && carSetFlag.equals("1")) {
            searchOrderInfo();
        }
        // When the stored "deletList" value equals the shown address id, the address details are
        // hidden and the select prompt comes back, so confirm will then ask for an address.
        if (SharedPreferenceUtil.getInstance().getUserSharedPre("deletList").equals(addressId)) {
            select.setVisibility(View.VISIBLE);
            addr_ly.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInit() {
        dialog = new LoadingDialog(this);
        context_ly.setVisibility(View.GONE);
        // Any of these extras may be absent and then reads as null. goFlag in particular is later
        // compared with equals.
        mGoodsIds = getIntent().getStringExtra("GoodsId");
        mTradesn = getIntent().getStringExtra("tradesn");
        goFlag = getIntent().getStringExtra("FLAG");
        voucherId = getIntent().getStringExtra("VOUCHERID");
        mId = getIntent().getStringExtra("id");
        shopId = getIntent().getStringExtra("SHOPID");

        // cat_2nd keeps its "" default unless mId is "1". It is forwarded only to the coupon
        // screen.
        if ("1".equals(mId)) {
            cat_2nd = getIntent().getStringExtra("cat_2nd");
        }
        // Any other mode sends a blank distributor id, though creatOrder sends it only when the
        // phone row is shown.
        if ("distributors_userId".equals(mId)) {
            distributors_userId = getIntent().getStringExtra("distributors_userId");
        } else {
            distributors_userId = "";
        }
        // The voucher id is reused as the exchange-voucher id sent with the order. Coupons are
        // hidden, and searchOrderInfo later forces payAmount to "0" for this mode.
        if("duihuangquan".equals(mId)){
            duiHuanQuanId = voucherId;
            cnfirm_order.setText("立即兑换");
            hb_ly.setVisibility(View.GONE);
        }

        // The first load runs with carSetFlag "0", so the response sets the displayed total and
        // payAmount.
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

    @OnClick({R.id.cnfirm_order, R.id.addcar, R.id.hb_ly, R.id.back, R.id.address_ly, R.id.jiayou_lay, R.id.lm_lay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addcar:
                carSetFlag = "1";
                startActivity(new Intent(this, VehicleInformationActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.cnfirm_order:
                // The button is disabled and grayed before validation. Every early exit below must
                // re-enable it and dismiss the dialog, or the screen stays blocked.
                dialog.show();
                cnfirm_order.setClickable(false);
                cnfirm_order.setBackgroundColor(getResources().getColor(R.color.gray));
                // The phone row is shown only for certain goods. Its number must pass isMobileNO,
                // which shows its own toast on failure.
                if (phone_ly.getVisibility() == View.VISIBLE) {
                    if (isMobileNO(phone_tvt.getText().toString())) {
                        confirmOrder();
                    } else {
                        dialog.dismiss();
                        cnfirm_order.setClickable(true);
                        cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
                    }
                } else {
                    // shop_id becomes "1" when any goods item has shop id "1". Only those orders
                    // check for a referee.
                    if (shop_id.equals("1")) {
                        if (!TextUtils.isEmpty(mOrderConfirmNewModel.getHjuser_id())) {
                            confirmOrder();
                        } else {
                            // Skip places the order anyway. Add opens the referee screen and
                            // re-enables confirm so the user can try again after returning.
                            new CustomDialog.Builder(this)
                                    .setMessage("您还没有上级公益使者，是否添加")
                                    .setNegativeButton("跳过", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            confirmOrder();
                                        }
                                    })
                                    .setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Flagged so that onResume reloads the order data once
                                            // the referee has been added.
                                            carSetFlag = "1";
                                            Intent intent = new Intent(GoodsOrderConfirm.this, AddRefereeActivity.class);
                                            intent.putExtra("FLAG", "user");
                                            startActivity(intent);
                                            dialog.dismiss();
                                            GoodsOrderConfirm.this.dialog.dismiss();
                                            cnfirm_order.setClickable(true);
                                            cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
                                        }
                                    }).build().show();
                        }
                    } else {
                        confirmOrder();
                    }
                }
                break;
            case R.id.lm_lay:
                address_ly.setVisibility(View.VISIBLE);
                // Restores the address remembered in addressId, which may be "" if none has been
                // picked yet.
                confirmAddressId = addressId;
                lm_line.setVisibility(View.VISIBLE);
                jiayou_line.setVisibility(View.GONE);
                lm_lay.setTextColor(getResources().getColor(R.color.red));
                jiayou_lay.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.jiayou_lay:
                address_ly.setVisibility(View.GONE);
                // Blanked so creatOrder sends no address. confirmOrder also skips its address
                // check because the row is now hidden.
                confirmAddressId = "";
                lm_line.setVisibility(View.GONE);
                jiayou_line.setVisibility(View.VISIBLE);
                lm_lay.setTextColor(getResources().getColor(R.color.black));
                jiayou_lay.setTextColor(getResources().getColor(R.color.red));
                break;
            case R.id.address_ly:
                // Request 1001. The address screen answers with result code 2, and
                // onActivityResult reads the ID, name, phone and address extras.
                startActivityForResult(new Intent(this, OrderAddressListActivity.class), 1001);
                break;
            case R.id.hb_ly:

                // 优惠券列表
                selectList.clear();
                moneyVoucher = "";
                fullList.clear();
                zheKouList.clear();
                fullMoney = 0;
                zhekouMoney = 0;
                // Neutral start for the product of discount rates built in onActivityResult, so
                // that one 0.9 coupon gives exactly 0.9.
                zhekouMoney1 = 1;
                manJianId = "";
                zheKouId = "";
                duiHuanQuanId = "";
                // payAmount goes back to the undiscounted amount. Coin is subtracted again only
                // when the next coupon result is applied.
                payAmount = mOrderConfirmNewModel.getAmount();
                red_amount.setText("");
                //汇币
                if (point_deduction > 0 || coin_deduction > 0) {
                    redpackage_num.setText("已优惠:¥" + coin + ".00");
                } else {
                    redpackage_num.setText("已优惠:¥0.00");
                }
                total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));


                // Request 1000. The coupon screen returns result code 1 with the chosen list under
                // "SELECT_GOODS". joinedGoodsIds is the comma-joined list of goods ids built in
                // searchOrderInfo.
                Intent mIntent = new Intent(this, CouponActivity1.class);
                mIntent.putExtra("FLAG", "order");
                mIntent.putExtra("carId", carId);
                mIntent.putExtra("Str", joinedGoodsIds);
                mIntent.putExtra("shopId", shopId);
                mIntent.putExtra("cat_2nd", cat_2nd);
                mIntent.putExtra("id", mId);
                Bundle bundle = new Bundle();
                bundle.putSerializable("GOODS", mOrderConfirmNewModel);
                mIntent.putExtras(bundle);
                startActivityForResult(mIntent, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is the coupon screen's answer. It is handled without checking the request
        // code.
        if (resultCode == 1) {


            // Coupons of type "manjianquan" go to the full-reduction list. Every other type counts
            // as a discount coupon.
            selectList = (List<Coupon>) data.getSerializableExtra("SELECT_GOODS");
            for (Coupon mCoupon : selectList) {
                if (mCoupon.getType_en().equals("manjianquan")) {
                    fullList.add(mCoupon);
                } else {
                    zheKouList.add(mCoupon);
                }
            }

            // Each result is priced from the full order amount, not from a previously discounted
            // value.
            payAmount = mOrderConfirmNewModel.getAmount();
            mRedPackageAmount = mOrderConfirmNewModel.getAmount();
            // Joins all selected ids with commas, e.g. ids 11 and 12 give "11,12". An empty
            // selection leaves "".
            for (int i = 0; i < selectList.size(); i++) {
                moneyVoucher += selectList.get(i).getId();
                if (i != selectList.size() - 1) {
                    moneyVoucher += ",";
                }
            }

            // Only coupons marked default add to the reduction. Others still appear in the id
            // lists sent with the order.
            if(fullList.size()>0){
                for (Coupon mCoupon1 : fullList) {
                    if (mCoupon1.getIs_default().equals("1")) {
                        fullMoney += Double.parseDouble(mCoupon1.getAmount());
                    }
                }
            }

            // The target goods id is read only when exactly one discount coupon was chosen and it
            // is marked default. Otherwise in_goods keeps its previous value.
            if(zheKouList.size() == 1){
                for (Coupon mCoupon1 : zheKouList) {
                    if (mCoupon1.getIs_default().equals("1")) {
                        in_goods = mCoupon1.getIn_goods();
                    }
                }
            }

            // Default discount rates multiply, e.g. 0.9 and 0.8 give 0.72. zhekouMoney1 carries
            // the running product between coupons.
            if(zheKouList.size()>0){
                for (Coupon mCoupon1 : zheKouList) {
                    if (mCoupon1.getIs_default().equals("1")) {
                        zhekouMoney = zhekouMoney1;
                        zhekouMoney = zhekouMoney*Double.parseDouble(mCoupon1.getAmount());
                        zhekouMoney1 = zhekouMoney;
                    }
                }
            }

            if(zheKouList.size()>0){
                for (int i = 0; i < zheKouList.size(); i++) {
                    zheKouId += zheKouList.get(i).getId();
                    if (i != zheKouList.size() - 1) {
                        zheKouId += ",";
                    }
                }
            }

            if(fullList.size()>0){
                for (int i = 0; i < fullList.size(); i++) {
                    manJianId += fullList.get(i).getId();
                    if (i != fullList.size() - 1) {
                        manJianId += ",";
                    }
                }
            }

            // Full reduction only: amount minus reduction minus coin. E.g. 100 - 20 - 5 gives
            // 75.00 payable, and the label shows 25.00 saved. Every branch clamps a negative
            // result to 0, shows the whole amount as saved, and sets payAmount to "0", which later
            // skips payment.
            if (fullMoney > 0 && zhekouMoney <= 0) {
                payAmount = (Double.parseDouble(payAmount) - fullMoney - coin) + "";
                payAmount = String.format("%.2f", Double.parseDouble(payAmount));
                if(Double.parseDouble(payAmount) < 0){
                    redpackage_num.setText("已优惠:¥" + mOrderConfirmNewModel.getAmount());
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount())) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥0.00");
                    payAmount = "0";
                }else{
                    redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)));
                    red_amount.setText("-¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount))) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                }
            } else if(zhekouMoney > 0 && fullMoney <= 0){
                if(in_goods.equals("all")){
                    payAmount = (Double.parseDouble(payAmount)*zhekouMoney - coin) + "";
                    payAmount = String.format("%.2f", Double.parseDouble(payAmount));
                    if(Double.parseDouble(payAmount) < 0){
                        redpackage_num.setText("已优惠:¥" + mOrderConfirmNewModel.getAmount());
                        red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount())) + "(" + selectList.size() + "张)");
                        total_amount.setText("实付款:¥0.00");
                        payAmount = "0";
                    }else{
                        redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)));
                        red_amount.setText("-¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount))) + "(" + selectList.size() + "张)");
                        total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                    }
                }else if(!in_goods.equals("all")){
                    // Discount on one item, matched by goods id: s is item price × (1 - rate) + coin,
                    // and payable is amount minus s. E.g. amount 100, price 50, rate 0.8, coin 0
                    // gives s = 10.00 and payable 90.00.
                    for (int i = 0; i < goods.size(); i++) {
                        if(goods.get(i).getId().equals(in_goods)){
                            double dayExpense = Double.parseDouble(goods.get(i).getPrice()) * (1 - zhekouMoney);
                            String s = String.format("%.2f", dayExpense+coin);
                            payAmount = String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(s));
                            if(Double.parseDouble(payAmount) < 0){
                                redpackage_num.setText("已优惠:¥" + goods.get(i).getPrice());
                                red_amount.setText("-¥" + String.format("%.2f", (Double.parseDouble(goods.get(i).getPrice()))) + "(" + selectList.size() + "张)");
                                total_amount.setText("实付款:¥0.00");
                                payAmount = "0";
                            }else{
                                redpackage_num.setText("已优惠:¥" + s);
                                red_amount.setText("-¥" + s + "(" + selectList.size() + "张)");
                                total_amount.setText("实付款:¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(s))));
                            }
                        }
                    }
                }else {
                    payAmount = (Double.parseDouble(payAmount)*zhekouMoney - coin) + "";
                    payAmount = String.format("%.2f", Double.parseDouble(payAmount));
                    if(Double.parseDouble(payAmount) < 0){
                        redpackage_num.setText("已优惠:¥" + mOrderConfirmNewModel.getAmount());
                        red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount())) + "(" + selectList.size() + "张)");
                        total_amount.setText("实付款:¥0.00");
                        payAmount = "0";
                    }else{
                        redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)));
                        red_amount.setText("-¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount))) + "(" + selectList.size() + "张)");
                        total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                    }
                }
            }else if(fullMoney > 0 && zhekouMoney > 0){
                payAmount = ((Double.parseDouble(payAmount)*zhekouMoney) - fullMoney - coin) + "";
                payAmount = String.format("%.2f", Double.parseDouble(payAmount));
                if(Double.parseDouble(payAmount) < 0){
                    redpackage_num.setText("已优惠:¥" + mOrderConfirmNewModel.getAmount());
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount())) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥0.00");
                    payAmount = "0";
                }else{
                    redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)));
                    red_amount.setText("-¥" + String.format("%.2f", (Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount))) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                }
            }
        } else if (resultCode == 2) {
            // Result code 2 counts only for the address request. The same code under another
            // request is ignored.
            if (requestCode == 1001) {
                addressId = data.getExtras().getString("ID");
                String name = data.getExtras().getString("name");
                String phone = data.getExtras().getString("phone");
                addressAddress = data.getExtras().getString("address");
                if (addressAddress != "" && addressAddress != null) {
                    // backFlag 1 stops later order reloads from replacing this picked address with
                    // the server's first address.
                    backFlag = 1;
                    confirmAddressId = addressId;
                    addr_ly.setVisibility(View.VISIBLE);
                    this.name.setText(name);
                    this.phone.setText(phone);
                    address.setText(addressAddress);
                    select.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Both goFlag branches apply the same rule: when the address row is shown an address must be
     * confirmed, otherwise the order is created right away.
     */
    private void confirmOrder() {
        if (goFlag.equals("main") || goFlag.equals("ticklist")) {
            // Hidden address row means no delivery choice is needed, e.g. after the other tab
            // cleared confirmAddressId.
            if (address_ly.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(confirmAddressId)) {
                    dialog.dismiss();
                    cnfirm_order.setClickable(true);
                    cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
                    Toast.makeText(GoodsOrderConfirm.this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    creatOrder();
                }
            } else {
                creatOrder();
            }
        } else {
            if (address_ly.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(confirmAddressId)) {
                    dialog.dismiss();
                    cnfirm_order.setClickable(true);
                    cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
                    Toast.makeText(GoodsOrderConfirm.this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    creatOrder();
                }
            } else {
                creatOrder();
            }
        }
    }

    /**
     * Returns true only for eleven digits matching the prefix pattern, e.g. "13812345678" passes
     * while "15412345678" fails, since 15 may not be followed by 4. Each failure shows its own
     * toast.
     */
    public boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            Toast.makeText(GoodsOrderConfirm.this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!mobiles.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
            Toast.makeText(GoodsOrderConfirm.this, "请输入有效手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return mobiles.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
        }
    }

    /**
     * 0 until an address is picked from the address list. After that, searchOrderInfo leaves the
     * address block untouched.
     */
    int backFlag = 0;
    /**
     * Set to "1" by searchOrderInfo when any goods item belongs to shop "1". It is never reset to
     * "".
     */
    String shop_id = "";
    String duiHuanQuanId = "";   //兑换券
    String mRedPackageAmount;
    /**
     * payAmount is the string amount sent with the order. Exactly zero makes a successful order
     * skip the payment screen.
     */
    String mRedPackageId = "",  payAmount = "0";  // 红包id  实完价
    List<Coupon> selectList = new ArrayList<>();  // 已选优惠券
    List<Coupon> fullList = new ArrayList<>();  // 满减券
    List<Coupon> zheKouList = new ArrayList<>();  // 折扣券
    String moneyVoucher = "";  // 已选优惠券id
    /**
     * Sum of the default full-reduction coupon amounts.
     */
    double fullMoney = 0.0;  // 满减分摊钱
    /**
     * Product of the default discount rates. 0 means no discount coupon is in effect.
     */
    double zhekouMoney = 0.0,zhekouMoney1 = 1;  // 折扣分摊钱
    String zheKouId = "";   // 折扣券id
    String manJianId = "";  // 满减券id
    String in_goods = "";  // 折扣券适用商品
    /**
     * Point plus coin deduction from the last order data. It is subtracted in every coupon pricing
     * branch.
     */
    int coin = 0;    // 汇币使用总量
    List<OrderConfirmNewModel.Goods> goods = new ArrayList<>();
    String joinedGoodsIds = "";
    /**
     * Comma-joined shop ids of the goods. Each response appends to it without clearing first.
     */
    String ShopId = "";
    /**
     * payAmount, the amount after coupons and coin, is sent as the order price. The phone and
     * distributors_userId are sent only when the phone section is shown; otherwise both are blank.
     */
    private void creatOrder() {
        // The color is restored here, but the button stays unclickable until one of the failure
        // callbacks below.
        cnfirm_order.setBackgroundColor(getResources().getColor(R.color.red));
        Call<ResultModel<CreatOrderModel>> call;
        // Only in phone mode are the typed phone and distributor id sent. Both calls share the
        // same car, goods, coupon, amount and address arguments.
        if (phone_ly.getVisibility() == View.VISIBLE) {
            System.out.println("+++++++++phone_tvt:" + phone_tvt.getText().toString().trim());
            call = ApiService.newInstance().getApiInterface()
                    .creatOrder(SharedPreferenceUtil.getInstance().getToken()
                            , BaseApplication.getId(), "", distributors_userId, phone_tvt.getText().toString().trim(), ""
                            , "", carId, mGoodsIds, moneyVoucher, mTradesn, payAmount, ""
                            , VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()
                            , confirmAddressId, "", zheKouId, manJianId, "", "","",duiHuanQuanId);
        } else {
            call = ApiService.newInstance().getApiInterface()
                    .creatOrder(SharedPreferenceUtil.getInstance().getToken()
                            , BaseApplication.getId(), "", "", "", ""
                            , "", carId, mGoodsIds, moneyVoucher, mTradesn, payAmount, ""
                            , VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()
                            , confirmAddressId, "", zheKouId, manJianId, "", "","",duiHuanQuanId);
        }
        // Every failure path dismisses the loading dialog and makes confirm clickable again, so
        // the user can retry.
        call.enqueue(new OnResponseListener<ResultModel<CreatOrderModel>>(this) {
            @Override
            public void onSuccess(ResultModel<CreatOrderModel> model) {
                // Zero happens after coupons clamp the price or in exchange mode. The order is
                // then complete and no payment screen opens.
                if (Double.parseDouble(payAmount) == 0) {
                    // goFlag values not listed here open nothing, and the screen just closes.
                    if ("order".equals(goFlag) || goFlag.equals("main") || goFlag.equals("ticklist")) {
                        Intent intent = new Intent(GoodsOrderConfirm.this, OrderCenter.class);
                        intent.putExtra("FINI_FLAG", "10001");
                        startActivity(intent);
                    } else if ("960".equals(goFlag)) {
                        Intent intent = new Intent(GoodsOrderConfirm.this, ViewWebView.class);
                        startActivity(intent);
                    } else if ("order280".equals(goFlag)) {
                        Intent intent = new Intent(GoodsOrderConfirm.this, VoucherActivity.class);
                        startActivity(intent);
                    } else if ("jiayou".equals(goFlag)) {
                        Intent intent = new Intent(GoodsOrderConfirm.this, GasPayRusult.class);
                        startActivity(intent);
                    }
                    // The screen is finished in both outcomes, together with RumengifeAtricty's
                    // stored instance when one exists.
                    if (RumengifeAtricty.INTFG != null)
                        RumengifeAtricty.INTFG.finish();
                    finish();
                } else {
                    // money is payAmount with two decimals, tradesn comes from the created order,
                    // and discountmoney carries the amount before coupons.
                    startActivity(new Intent(GoodsOrderConfirm.this, PaymentActivity.class)
                            .putExtra("money", String.format("%.2f", Double.parseDouble(payAmount)))
                            .putExtra("tradesn", model.getInfo().getTradesn())
                            .putExtra("discountmoney", mOrderConfirmNewModel.getAmount())
                            .putExtra("FLAG", goFlag)
                            .putExtra("status", "")
                            .putExtra("gas", ""));
                }
                if (RumengifeAtricty.INTFG != null)
                    RumengifeAtricty.INTFG.finish();
                finish();
            }

            @Override
            public void onFailure(Call<ResultModel<CreatOrderModel>> call, Throwable t) {
                // Each override calls super first so the shared listener's own error handling
                // still runs.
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
            protected void dealError(ResultModel<CreatOrderModel> model) {
                super.dealError(model);
                dialog.dismiss();
                cnfirm_order.setClickable(true);
            }
        });
    }

    /**
     * Loads the order data, then lays out the address block, totals, goods, cards and cars from
     * it. It runs on init and again on resume after the car or referee screens.
     */
    private void searchOrderInfo() {
        ApiService.newInstance().getApiInterface()
                .orderConfirmNewV2(SharedPreferenceUtil.getInstance().getToken()
                        , BaseApplication.getId(), "", mGoodsIds, mTradesn, voucherId, shopId, ""
                        , VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<OrderConfirmNewModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<OrderConfirmNewModel> model) {
                        // The content is hidden in onInit until the first response arrives, so no
                        // empty screen shows.
                        context_ly.setVisibility(View.VISIBLE);
                        // Skipped once the user has picked an address, so a reload keeps that
                        // choice and its tab state.
                        if (backFlag == 0) {
                            // Type "1" shows the delivery tab bar and selects the left tab. The
                            // first saved address, if any, becomes both the shown and the
                            // confirmed address.
                            if (model.getInfo().getDistributionType().equals("1")) {
                                select_lay.setVisibility(View.VISIBLE);
                                address_ly.setVisibility(View.VISIBLE);
                                lm_line.setVisibility(View.VISIBLE);
                                jiayou_line.setVisibility(View.GONE);
                                lm_lay.setTextColor(getResources().getColor(R.color.red));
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
                            } else if (model.getInfo().getDistributionType().equals("3")) {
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
                                coin_balance  =   Integer.parseInt(model.getInfo().getCoin_balance());
                                /* 汇币抵扣额 */
                                coin_deduction  =   Integer.parseInt(model.getInfo().getCoin_deduction());
                                point_deduction  =   Integer.parseInt(model.getInfo().getPoint_deduction());
                                // E.g. point deduction 5 and coin deduction 3 give coin 8, shown
                                // as "已优惠:¥8.00" and subtracted in coupon pricing.
                                coin = coin_deduction+point_deduction;
                                if (point_deduction == 0 && coin_deduction == 0) {
                                    currency.setVisibility(View.GONE);
                                } else {
                                    currency.setVisibility(View.VISIBLE);
                                    if(point_deduction > 0 && coin_deduction == 0){
                                        currency_deduction.setText(model.getInfo().getPoint_use() + "积分抵扣" + model.getInfo().getPoint_deduction() +"元");
                                        redpackage_num.setText("已优惠:¥" + point_deduction+".00");
                                    }else if(coin_deduction > 0 && point_deduction == 0) {
                                        currency_deduction.setText(model.getInfo().getCoin_use() + "汇币抵扣" + model.getInfo().getCoin_deduction() +"元");
                                        redpackage_num.setText("已优惠:¥" + coin_deduction+".00");
                                    }else if(point_deduction > 0 && coin_deduction > 0){
                                        currency_deduction.setText(model.getInfo().getPoint_use() + "积分抵扣" + model.getInfo().getPoint_deduction() +"元"+","+ model.getInfo().getCoin_use() + "汇币抵扣" + model.getInfo().getCoin_deduction() +"元");
                                        redpackage_num.setText("已优惠:¥" + coin+".00");
                                    }
                                }

                            } else {
                                select_lay.setVisibility(View.GONE);
                                address_ly.setVisibility(View.GONE);
                            }
                        }

                        // With carSetFlag "1", i.e. a reload after the car or referee screen, the
                        // shown total and payAmount are kept.
                        if (carSetFlag.equals("0")) {
                            // Exchange mode always prices the order at 0 and shows the whole
                            // amount as saved.
                            if("duihuangquan".equals(mId)){
                                payAmount = "0";
                                redpackage_num.setText("已优惠:¥" + model.getInfo().getAmount());
                                total_amount.setText("实付款:¥" + payAmount + ".00");
                            }else{
                                total_amount.setText("实付款:¥" + model.getInfo().getAmount());
                                payAmount = model.getInfo().getAmount();
                            }
                        }
                        carSetFlag = "0";
                        // Cars are appended, and the first one in the list becomes the order's
                        // carId. Both car views are hidden either way.
                        carList.addAll(model.getInfo().getLicences());
                        if (carList.size() > 0) {
                            carId = carList.get(0).getId();
                            car_num.setVisibility(View.GONE);
                            addcar.setVisibility(View.GONE);
                        } else {
                            car_num.setVisibility(View.GONE);
                            addcar.setVisibility(View.GONE);
                        }

                        // Rebuilt on each response so the coupon screen receives the current goods
                        // ids, e.g. "7,9".
                        joinedGoodsIds = "";
                        for (int i = 0; i < model.getInfo().getGoods().size(); i++) {
                            joinedGoodsIds += model.getInfo().getGoods().get(i).getId();
                            if (i != model.getInfo().getGoods().size() - 1) {
                                joinedGoodsIds += ",";
                            }

                            // Goods whose id contains any of the five listed strings turn on the
                            // phone row and warning, prefilled with the phone from the response's
                            // admin info.
                            if (model.getInfo().getGoods().get(i).getId().contains("2066") || model.getInfo().getGoods().get(i).getId().contains("2065") || model.getInfo().getGoods().get(i).getId().contains("2069") || model.getInfo().getGoods().get(i).getId().contains("2070") || model.getInfo().getGoods().get(i).getId().contains("2092")) {
                                phone_ly.setVisibility(View.VISIBLE);
                                warning.setVisibility(View.VISIBLE);
                                phone_tvt.setText(model.getCommonParams().getAdminInfo().getPhone());
                            }
                        }
                        System.out.println("++++++++++++++++++++++++++++++Str:" + joinedGoodsIds);

                        for (int i = 0; i < model.getInfo().getGoods().size(); i++) {
                            ShopId += model.getInfo().getGoods().get(i).getShop_id();
                            if (i != model.getInfo().getGoods().size() - 1) {
                                ShopId += ",";
                            }
                        }

                        goods.addAll(model.getInfo().getGoods());

                        System.out.println("++++++++++++++++++++++++++++++goods:" + goods);
                        // Marks shop_id when any item is from shop "1". The max_discount and
                        // quantity values read here are not used afterwards.
                        for (OrderConfirmNewModel.Goods mGoods : goods) {
                            double max_discount, quantity;
                            if (Double.parseDouble(mGoods.getMax_discount()) > 0){
                                max_discount = Double.parseDouble(mGoods.getMax_discount());
                                quantity = Double.parseDouble(mGoods.getQuantity());
                            }
                            if (mGoods.getShop_id().equals("1")) {
                                shop_id = "1";
                            }
                        }
                        // Kept for later pricing. The coupon reset, the coupon result and the car
                        // callback all restart from its amount.
                        mOrderConfirmNewModel = model.getInfo();

                        mConfirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapter(GoodsOrderConfirm.this, model.getInfo().getGoods());
                        goodsliet.setAdapter(mConfirmOrderGoodsAdapter);
                        mConfirGoodsCardAdapter = new ConfirGoodsCardAdapter(GoodsOrderConfirm.this, model.getInfo().getCard());
                        cardlist.setAdapter(mConfirGoodsCardAdapter);
                        // The first licence is marked default and the rest not, before the list
                        // goes to the car adapter.
                        if (model.getInfo().getLicences().size() > 0) {
                            List<OrderConfirmNewModel.Licences> licenceses = new ArrayList<>();
                            List<OrderConfirmNewModel.Licences> licencesesback = new ArrayList<>();
                            for (int i = 0; i < model.getInfo().getLicences().size(); i++) {
                                OrderConfirmNewModel.Licences mLicences = model.getInfo().getLicences().get(i);
                                if (i == 0) {
                                    mLicences.setIs_defult("1");
                                } else {
                                    mLicences.setIs_defult("0");
                                }
                                licenceses.add(mLicences);
                            }
                            licencesesback.addAll(licenceses);
                            mOrderCarAdapter = new OrderCarAdapter(GoodsOrderConfirm.this, licencesesback);
                            car_num.setAdapter(mOrderCarAdapter);
                            // Choosing another car drops coupon pricing: payAmount returns to the
                            // full amount and the saving shown becomes 0.00.
                            mOrderCarAdapter.setOnClickConfirmItem(new OrderCarAdapter.OnClickConfirmItem() {
                                @Override
                                public void confirm(String Id) {
                                    carId = Id;
                                    payAmount = mOrderConfirmNewModel.getAmount();
                                    mRedPackageId = "";
                                    total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                                    mRedPackageAmount = "0";
                                    red_amount.setText("");
                                    redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mRedPackageAmount)));
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected int getRootViewId() {
        // Layout inflated for this screen. Its ids must include every view bound by the binder.
        return R.layout.goods_confirm_order;
    }
}
