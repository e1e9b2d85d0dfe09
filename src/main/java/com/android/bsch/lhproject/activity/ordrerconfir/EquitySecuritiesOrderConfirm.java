/*
 * Runs an order-confirmation screen. onInit reads the intent extras, picks a mode from mId and
 * calls searchOrderInfo. Its response fills the address block, the goods list, three lists of
 * included items and the car list. User actions then change state shared on the activity: address
 * ids, the coupon id strings and totals set in onActivityResult, and the add-on count and totals
 * changed by the adapter callbacks through addAmount and deletAmount. The confirm button leads
 * through prompts and confirmOrder to creatOrder, which sends that state and then opens
 * PaymentActivity or, for a zero amount, a screen chosen by goFlag, and finishes.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.android.bsch.lhproject.equitysecurities.ConfirmOrderGoodsAdapter2;
import com.android.bsch.lhproject.equitysecurities.ConfirmOrderItemAdapter;
import com.android.bsch.lhproject.equitysecurities.ConfirmOrderItemAdapter2;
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
 * Order confirmation screen for equity-voucher goods. The payable amount is kept as the string
 * payAmount. It starts as the server amount, and coupon picks, add-on purchases and car selection
 * rewrite it. creatOrder sends it as the order amount. The screen's mode comes from the "id"
 * extra, held in mId.
 */
public class EquitySecuritiesOrderConfirm extends BaseActivity {
    /**
     * Set in onCreateView and cleared in onDestroy only if it still points at this instance, so a
     * newer screen created before an older one is destroyed keeps its reference.
     */
    public static EquitySecuritiesOrderConfirm mEquitySecuritiesOrderConfirm;
    /**
     * From the "GoodsId" extra; sent to orderConfirmNewV2 only outside the two merchant modes.
     */
    String mGoodsId = "";
    @Bind(R.id.goodsliet)
    AllListView goodsliet;
    @Bind(R.id.typrlist)
    AllListView typrlist;
    @Bind(R.id.typrlist2)
    AllListView typrlist2;
    @Bind(R.id.quanliet)
    AllListView quanliet;
    @Bind(R.id.car_num)
    HorizontalListView car_num;
    @Bind(R.id.disTxt)
    TextView disTxt;
    @Bind(R.id.ly_scroll)
    ScrollView ly_scroll;
    @Bind(R.id.hb_ly)
    LinearLayout hb_ly;
    @Bind(R.id.select_lay)
    LinearLayout select_lay;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    /**
     * From the "tradesn" extra; passed to the confirm query and to creatOrder, while
     * PaymentActivity gets the tradesn returned by creatOrder instead.
     */
    String mTradesn = "";
    /**
     * From the "VOUCHERID" extra; onInit copies it into duiHuanQuanId or qy_voucher_id depending
     * on mId, and it is also sent to the confirm query.
     */
    String voucherId = "";
    /**
     * Grows by addAll on each successful searchOrderInfo; its first entry gives the default carId.
     */
    List<OrderConfirmNewModel.Licences> carList = new ArrayList<>();
    /**
     * "1" while the user has left to add a car or a referee. While it is "1", searchOrderInfo
     * keeps the current totals instead of reloading them from the server, and it then sets the
     * flag back to "0".
     */
    String carSetFlag = "0";
    String shopId = "";
    /**
     * Read only when mId is "1"; forwarded to CouponActivity1 as "cat_2nd".
     */
    String cat_2nd = "";
    @Bind(R.id.address_ly)
    LinearLayout address_ly;
    @Bind(R.id.addr_ly)
    LinearLayout addr_ly;
    @Bind(R.id.currency)
    LinearLayout currency;
    @Bind(R.id.cc_view)
    View cc_view;
    @Bind(R.id.vv_view)
    View vv_view;
    @Bind(R.id.name_type)
    RelativeLayout name_type;
    @Bind(R.id.name_type2)
    RelativeLayout name_type2;

    //会员货币抵扣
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
    TextView lm_lay;
    @Bind(R.id.lm_line)
    View lm_line;
    @Bind(R.id.right_txt)
    TextView jiayou_lay;
    @Bind(R.id.jiayou_line)
    View jiayou_line;
    @Bind(R.id.xxxx_line)
    View xxxx_line;
    /**
     * addressId is the last address chosen or taken as default. confirmAddressId is what
     * creatOrder sends. Choosing jiayou_lay empties it, and choosing lm_lay copies addressId back
     * into it.
     */
    String addressId = "";
    String confirmAddressId = "";
    //汇币余额
    int coin_balance ;
    //汇币抵扣
    int coin_deduction ;
    //积分抵扣
    int point_deduction ;
    /**
     * Sum of coin_deduction and point_deduction, set for distribution type "3". It is subtracted
     * in every coupon branch of onActivityResult and shown by the hb_ly click.
     */
    int coin = 0;
    /**
     * Becomes 1 once an address comes back from the address list; while it is 1, searchOrderInfo
     * leaves the address block as the user set it.
     */
    int backFlag = 0;
    //服务商加购数量
    String QRjiagou_num = "";
    ConfirGoodsCardAdapter mConfirGoodsCardAdapter;
    ConfirmOrderGoodsAdapter mConfirmOrderGoodsAdapter;
    ConfirmOrderItemAdapter mConfirmOrderItemAdapter;
    ConfirmOrderItemAdapter2 mConfirmOrderItemAdapter2;
    ConfirmOrderGoodsAdapter2 mConfirmOrderGoodsAdapter2;
    OrderCarAdapter mOrderCarAdapter;
    /**
     * Mode string from the "id" extra. onInit calls mId.equals, so the extra must be present.
     */
    String mId;
    /**
     * From the "FLAG" extra. It picks the screen opened after a zero-amount order and is passed on
     * to PaymentActivity. confirmOrder and creatOrder call goFlag.equals, so it must be set before
     * ordering.
     */
    String goFlag;
    String QRCodeGoods_id;
    String business_shopId;
    private LoadingDialog dialog;
    private AlertDialog alertDialog;
    EditTextContent car_id_et;
    EditTextContent name_et;
    EditTextContent phone_et;
    //判断是否有服务商
    String shop_id = "";
    /**
     * Exchange voucher id for duihuangquan mode, sent by creatOrder; the hb_ly click empties it.
     */
    String duiHuanQuanId = "";
    String qy_voucher_id = "";
    /**
     * Which includesList2 entry is chosen: "1" for position 0 and "2" for any other. It stays
     * empty when that list is empty.
     */
    String oil_type = "";
    /**
     * Which includesList3 entry is chosen outside business_ewn: "1" for position 0 and "2" for any
     * other.
     */
    String qy_type = "";
    /**
     * Starts at "0". The add-on prompt's positive button sets it to "1", so the next confirm tap
     * in business_ewn orders without asking again.
     */
    String frequency = "0";

    /**
     * Makes this instance reachable through the static field until onDestroy.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mEquitySecuritiesOrderConfirm = this;
    }

    @Override
    protected void onDestroy() {
        if (mEquitySecuritiesOrderConfirm == this) {
            mEquitySecuritiesOrderConfirm = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the payable amount. Each path that changes payAmount rewrites this label itself, so
     * the label and payAmount are only in step where both are set.
     */
    @Bind(R.id.total_amount)
    TextView total_amount;
    @Bind(R.id.red_amount)
    TextView red_amount;
    @Bind(R.id.redpackage_num)
    TextView redpackage_num;
    @Bind(R.id.addcar)
    TextView addcar;
    @Bind(R.id.qy_name)
    TextView qy_name;
    @Bind(R.id.cnfirm_order)
    TextView cnfirm_order;
    /**
     * Runs on each return to the screen. If the "deletList" preference holds the id now in
     * addressId, the address block goes back to the select prompt.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SharedPreferenceUtil.getInstance().getUserSharedPre("deletList").equals(addressId)) {
            select.setVisibility(View.VISIBLE);
            addr_ly.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInit() {
        // All extras are read before the first mode check. mId must be non-null here because the
        // checks below call mId.equals.
        mGoodsId = getIntent().getStringExtra("GoodsId");
        mTradesn = getIntent().getStringExtra("tradesn");
        mTradesn = getIntent().getStringExtra("tradesn");
        goFlag = getIntent().getStringExtra("FLAG");
        voucherId = getIntent().getStringExtra("VOUCHERID");
        mId = getIntent().getStringExtra("id");
        shopId = getIntent().getStringExtra("SHOPID");
        QRCodeGoods_id = getIntent().getStringExtra("QRCodeGoods_id");
        business_shopId = getIntent().getStringExtra("business_shopId");
        // Content and bottom bar stay hidden until searchOrderInfo succeeds, so a failed query
        // leaves them hidden.
        ly_scroll.setVisibility(View.GONE);
        bottom.setVisibility(View.GONE);
        if ("1".equals(mId)) {
            cat_2nd = getIntent().getStringExtra("cat_2nd");
        }
        // business_shopId2 only hides three dividers here; its query and order paths are shared
        // with business_ewn.
        if (mId.equals("business_shopId2")) {
            xxxx_line.setVisibility(View.GONE);
            cc_view.setVisibility(View.GONE);
            vv_view.setVisibility(View.GONE);
        }
        // duihuangquan puts voucherId into duiHuanQuanId, relabels the confirm button and hides
        // the coupon entry. quanyiquan puts it into qy_voucher_id and hides the goods list.
        // creatOrder sends both ids, so the one not set stays empty.
        if (mId.equals("duihuangquan")) {
            duiHuanQuanId = voucherId;
            cnfirm_order.setText("立即兑换");
            hb_ly.setVisibility(View.GONE);
        } else if (mId.equals("quanyiquan")) {
            goodsliet.setVisibility(View.GONE);
            qy_voucher_id = voucherId;
        }
        // The query uses the extras and mode set above, so it must come last.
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


    @OnClick({R.id.back, R.id.cnfirm_order, R.id.addcar, R.id.hb_ly, R.id.address_ly, R.id.lm_lay, R.id.jiayou_lay})
    public void onClick(View view) {
        // Every bound click id lands here and is told apart by id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cnfirm_order:

                // business_ewn checks only the add-on count. Every other mode goes through the
                // referee check and then confirmOrder's address check.
                if (mId.equals("business_ewn")) {
                    // Example: QRjiagou_num "2" orders at once. "" or "0" with frequency "0" shows
                    // the prompt; its negative button orders anyway, and its positive button sets
                    // frequency to "1" and leaves the user on the screen to pick an add-on. A
                    // later tap with frequency "1" orders without asking.
                    if (QRjiagou_num != null && !QRjiagou_num.equals("") && !QRjiagou_num.equals("0")) {
                        creatOrder();
                    } else {
                        if (frequency.equals("0")) {
                            new CustomDialog.Builder(this).setMessage("您还没加购商品,是否选择加购")
                                    .setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {

                                                    creatOrder();
                                                    dialog.dismiss();
                                                }
                                            })
                                    .setPositiveButton("确定",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    frequency = "1";
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                        } else {
                            creatOrder();
                        }
                    }

                } else {
                    // shop_id "1" with no referee id in the loaded model asks first. The add
                    // button sets carSetFlag and opens AddRefereeActivity without ordering; the
                    // skip button goes on to confirmOrder.
                    if (shop_id.equals("1")) {
                        if (TextUtils.isEmpty(mOrderConfirmNewModel.getHjuser_id())) {
                            new CustomDialog.Builder(this).setMessage("您还没有上级公益使者，是否添加")
                                    .setNegativeButton("跳过",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                    confirmOrder();
                                                }
                                            })
                                    .setPositiveButton("添加",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                    carSetFlag = "1";
                                                    Intent intent = new Intent(EquitySecuritiesOrderConfirm.this, AddRefereeActivity.class);
                                                    intent.putExtra("FLAG", "user");
                                                    startActivity(intent);
                                                    dialog.dismiss();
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
            case R.id.addcar:
                // carSetFlag keeps a later searchOrderInfo from resetting the totals.
                carSetFlag = "1";
                startActivity(new Intent(this, VehicleInformationActivity.class));

                break;
            case R.id.hb_ly:
                // Opening the coupon picker drops every coupon choice and the sums built from it,
                // and returns payAmount to the server amount, so onActivityResult can rebuild them
                // from scratch. zhekouMoney1 goes back to 1 because it holds the running product
                // of discount rates.
                selectList.clear();
                moneyVoucher = "";
                fullList.clear();
                zheKouList.clear();
                fullMoney = 0;
                zhekouMoney = 0;
                zhekouMoney1 = 1;
                manJianId = "";
                zheKouId = "";
                duiHuanQuanId="";
                payAmount = mOrderConfirmNewModel.getAmount();
                red_amount.setText("");
                // With a point or coin deduction the discount label shows coin as whole yuan, e.g.
                // coin 5 gives "5.00". The coupon-free total below still shows the server amount
                // before coin.
                if (point_deduction>0||coin_deduction>0){
                    redpackage_num.setText("已优惠:¥" + coin + ".00");
                }else {
                    redpackage_num.setText("已优惠:¥0.00");
                }

                // Parsing payAmount here needs the server amount to be numeric text.
                total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                Intent intent = new Intent(this, CouponActivity1.class);
                intent.putExtra("FLAG", "order");
                // carId and joinedGoodsIds come from searchOrderInfo. onActivityResult handles the
                // picker's answer by resultCode 1 without checking the request code 1000.
                intent.putExtra("carId", carId);
                intent.putExtra("Str", joinedGoodsIds);
                intent.putExtra("shopId", shopId);
                intent.putExtra("cat_2nd", cat_2nd);
                intent.putExtra("id", mId);
                Bundle bundle = new Bundle();
                bundle.putSerializable("GOODS", mOrderConfirmNewModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
                break;
            case R.id.lm_lay:
                // lm_lay shows the address block and restores confirmAddressId from addressId.
                // jiayou_lay hides the block and empties confirmAddressId, so confirmOrder skips
                // the address check and creatOrder sends no address.
                address_ly.setVisibility(View.VISIBLE);
                confirmAddressId = addressId;
                lm_line.setVisibility(View.VISIBLE);
                jiayou_line.setVisibility(View.GONE);
                lm_lay.setTextColor(getResources().getColor(R.color.red));
                jiayou_lay.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.jiayou_lay:
                address_ly.setVisibility(View.GONE);
                confirmAddressId = "";
                lm_line.setVisibility(View.GONE);
                jiayou_line.setVisibility(View.VISIBLE);
                lm_lay.setTextColor(getResources().getColor(R.color.black));
                jiayou_lay.setTextColor(getResources().getColor(R.color.red));
                break;
            case R.id.address_ly:
                // The address list answers with resultCode 2, handled in onActivityResult for
                // request code 1001.
                Intent intent_add = new Intent(this, OrderAddressListActivity.class);
                startActivityForResult(intent_add, 1001);
                break;
        }

    }

    /**
     * Grows by addAll in searchOrderInfo and is scanned there for shop id "1".
     */
    List<OrderConfirmNewModel.Goods> goods = new ArrayList<>();
    OrderConfirmNewModel mOrderConfirmNewModel;
    String mRedPackageId = "";
    /**
     * Set to the server amount when coupons come back and to "0" when a car is picked, which the
     * discount label then shows.
     */
    String mRedPackageAmount;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1 comes from the coupon picker, which returns the chosen coupons as a
        // serializable list under "SELECT_GOODS".
        if (resultCode == 1) {
            selectList = (List<Coupon>) data.getSerializableExtra("SELECT_GOODS");
            // Coupons with type_en "manjianquan" go to fullList and all others to zheKouList; the
            // hb_ly click emptied both lists before the picker opened.
            for (Coupon coupon : selectList) {
                if (coupon.getType_en().equals("manjianquan")) {
                    fullList.add(coupon);
                } else {
                    zheKouList.add(coupon);
                }
            }
            // Each pass starts again from the server amount; basePayAmount and mRedPackageAmount
            // are reset to it too.
            payAmount = mOrderConfirmNewModel.getAmount();
            basePayAmount = payAmount;
            mRedPackageAmount = mOrderConfirmNewModel.getAmount();
            for (int i = 0; i < selectList.size(); i++) {
                // All selected ids are joined with commas, e.g. ids 7 and 9 give "7,9";
                // moneyVoucher was emptied by the hb_ly click first.
                moneyVoucher = moneyVoucher + selectList.get(i).getId();
                if (i != selectList.size() - 1) {
                    moneyVoucher = moneyVoucher + ",";
                }
            }
            // Only coupons whose is_default is "1" count. fullList amounts are added up;
            // zheKouList amounts are multiplied as rates, so rates 0.9 and 0.8 give zhekouMoney
            // 0.72.
            if (fullList.size() > 0) {
                for (Coupon coupon : fullList) {
                    if (coupon.getIs_default().equals("1")) {
                        fullMoney = fullMoney + Double.parseDouble(coupon.getAmount());
                    }
                }
            }
            if (zheKouList.size() > 0) {
                for (Coupon coupon : zheKouList) {
                    if (coupon.getIs_default().equals("1")) {
                        zhekouMoney = zhekouMoney1 * Double.parseDouble(coupon.getAmount());
                        zhekouMoney1 = zhekouMoney;
                    }
                }
            }
            // zheKouId and manJianId list every coupon of their kind, whether or not its
            // is_default is "1".
            if (zheKouList.size() > 0) {
                for (int i = 0; i < zheKouList.size(); i++) {
                    zheKouId = zheKouId + zheKouList.get(i).getId();
                    if (i != zheKouList.size() - 1) {
                        zheKouId = zheKouId + ",";
                    }
                }
            }
            if (fullList.size() > 0) {
                for (int i = 0; i < fullList.size(); i++) {
                    manJianId = manJianId + fullList.get(i).getId();
                    if (i != fullList.size() - 1) {
                        manJianId = manJianId + ",";
                    }
                }
            }
            // Reductions only, e.g. amount 100, fullMoney 20 and coin 5 give payAmount "75.00" and
            // a discount of 25.00. A negative result shows zero to pay and the full amount as
            // discount, with payAmount "0". If no default coupon counts, none of the three
            // branches runs and payAmount stays at the server amount.
            if (fullMoney > 0 && zhekouMoney <= 0) {
                payAmount = (Double.parseDouble(payAmount) - fullMoney) - coin + "";
                payAmount = String.format("%.2f", Double.parseDouble(payAmount)) + "";
                if (Double.parseDouble(payAmount) < 0) {
                    redpackage_num.setText("已优惠:¥" + mOrderConfirmNewModel.getAmount());
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount())) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥0.00");
                    payAmount = "0";
                } else {
                    redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)) + "");
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)) + "" + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                }
            } else if (zhekouMoney > 0 && fullMoney <= 0) {
                payAmount = Double.parseDouble(payAmount) * zhekouMoney - coin + "";
                payAmount = String.format("%.2f", Double.parseDouble(payAmount)) + "";
                if (Double.parseDouble(payAmount) < 0) {
                    redpackage_num.setText("已优惠:¥" + mOrderConfirmNewModel.getAmount());
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount())) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥0.00");
                    payAmount = "0";
                } else {
                    redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)) + "");
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)) + "" + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                }

            } else if (fullMoney > 0 && zhekouMoney > 0) {
                payAmount = Double.parseDouble(payAmount) * zhekouMoney - fullMoney - coin + "";
                payAmount = String.format("%.2f", Double.parseDouble(payAmount)) + "";
                if (Double.parseDouble(payAmount) < 0) {
                    redpackage_num.setText("已优惠:¥" + mOrderConfirmNewModel.getAmount());
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount())) + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥0.00");
                    payAmount = "0";
                } else {
                    redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)) + "");
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(mOrderConfirmNewModel.getAmount()) - Double.parseDouble(payAmount)) + "" + "(" + selectList.size() + "张)");
                    total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                }
            }

        } else if (resultCode == 2) {
            // resultCode 2 is acted on only for request 1001. addressId is taken before the
            // empty-address check, so an empty address still replaces it, while confirmAddressId
            // and the shown block stay as they were.
            if (requestCode == 1001) {
                addressId = data.getExtras().getString("ID");
                String username = data.getExtras().getString("name");
                String phoneS = data.getExtras().getString("phone");
                addressAddress = data.getExtras().getString("address");
                if (!TextUtils.isEmpty(addressAddress)) {
                    // backFlag 1 keeps searchOrderInfo from overwriting this choice.
                    backFlag = 1;
                    confirmAddressId = addressId;
                    addr_ly.setVisibility(View.VISIBLE);
                    name.setText(username);
                    phone.setText(phoneS);
                    address.setText(addressAddress);
                    select.setVisibility(View.GONE);

                }


            }


        }
    }

    String addressAddress;

    /**
     * Both goFlag branches run the same check. If the address block is visible, an address id must
     * be chosen, otherwise a toast is shown and no order is made. With the block hidden, the order
     * goes ahead directly.
     */
    private void confirmOrder() {
        if ((goFlag.equals("main") || goFlag.equals("ticklist"))) {
            if (address_ly.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(confirmAddressId)) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    creatOrder();
                }
            } else {
                creatOrder();
            }
        } else {
            if (address_ly.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(confirmAddressId)) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    creatOrder();
                }
            } else {
                creatOrder();
            }
        }
    }

    /**
     * First licence id from searchOrderInfo, or the one picked in the car adapter; it stays null
     * when no licences came back.
     */
    String carId;
    /**
     * Reads payAmount, moneyVoucher, the coupon id strings, oil_type, qy_type and the voucher ids
     * when it is called, so every selection must be made before this runs.
     */
    private void creatOrder() {
        Call<ResultModel<CreatOrderModel>> call = null;
        // Merchant add-on modes send business_shopId, the add-on count and QRCodeGoods_id. Other
        // modes send the comma-joined goods ids in joinedGoodsIds instead.
        if (mId.equals("business_ewn") || mId.equals("business_shopId2")) {
            //商家加购
            call = ApiService.newInstance().getApiInterface().creatOrder(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                    "", "",
                    "", business_shopId, QRjiagou_num, carId, QRCodeGoods_id, moneyVoucher,
                    mTradesn, payAmount, "", VersionCode.getsystemtype(), VersionCode.getversion(this),
                    VersionCode.getphonetype(), confirmAddressId, "", zheKouId, manJianId, oil_type, qy_type, qy_voucher_id, duiHuanQuanId);
        } else {
            call = ApiService.newInstance().getApiInterface().creatOrder(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                    "", "",
                    "", "", "", carId, joinedGoodsIds, moneyVoucher,
                    mTradesn, payAmount, "", VersionCode.getsystemtype(), VersionCode.getversion(this),
                    VersionCode.getphonetype(), confirmAddressId, "", zheKouId, manJianId, oil_type, qy_type, qy_voucher_id, duiHuanQuanId);
        }

        // payAmount must parse as a number, since the success path parses it to choose between
        // finishing and paying.
        call.enqueue(new OnResponseListener<ResultModel<CreatOrderModel>>(this) {
            @Override
            public void onSuccess(ResultModel<CreatOrderModel> result) {
                // Zero amount skips payment. goFlag "order", "main" or "ticklist" opens
                // OrderCenter, "960" opens ViewWebView, "order280" opens VoucherActivity and
                // "jiayou" opens GasPayRusult; any other value opens nothing.
                if (Double.parseDouble(payAmount) == 0) {
                    if ("order".equals(goFlag) || goFlag.equals("main") || goFlag.equals("ticklist")) {
                        Intent intent = new Intent(EquitySecuritiesOrderConfirm.this, OrderCenter.class);
                        intent.putExtra("FINI_FLAG", "10001");
                        startActivity(intent);
                    } else if ("960".equals(goFlag)) {
                        Intent intent = new Intent(EquitySecuritiesOrderConfirm.this, ViewWebView.class);
                        startActivity(intent);
                    }else if ("order280".equals(goFlag)) {
                        Intent intent = new Intent(EquitySecuritiesOrderConfirm.this, VoucherActivity.class);
                        startActivity(intent);
                    }else if ("jiayou".equals(goFlag)) {
                        Intent intent = new Intent(EquitySecuritiesOrderConfirm.this, GasPayRusult.class);

                        startActivity(intent);
                    }
                    if (RumengifeAtricty.INTFG != null) {
                        RumengifeAtricty.INTFG.finish();
                    }
                    finish();
                } else {
                    // Otherwise PaymentActivity gets the amount rounded to two places, the tradesn
                    // returned by the server and the unreduced server amount as "discountmoney".
                    startActivity(new Intent(EquitySecuritiesOrderConfirm.this, PaymentActivity.class)
                            .putExtra("money", String.format("%.2f", Double.parseDouble(payAmount)))
                            .putExtra("tradesn", result.getInfo().getTradesn())
                            .putExtra("discountmoney", mOrderConfirmNewModel.getAmount())
                            .putExtra("FLAG", goFlag)
                            .putExtra("status", "")
                            .putExtra("gas", ""));
                }
                // RumengifeAtricty.INTFG and this screen are finished on both paths; on the
                // zero-amount path these calls have already run once above.
                if (RumengifeAtricty.INTFG != null) {
                    RumengifeAtricty.INTFG.finish();

                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                cnfirm_order.setClickable(false);
            }

            @Override
            public void onFailure(Call<ResultModel<CreatOrderModel>> call, Throwable e) {
                super.onFailure(call, e);
                dialog.dismiss();
                cnfirm_order.setClickable(false);
            }

            @Override
            protected void dealError(ResultModel<CreatOrderModel> result) {
                super.dealError(result);
                dialog.dismiss();
                cnfirm_order.setClickable(false);
            }
        });

    }


    String joinedGoodsIds = "";
    String ShopId = "";

    //loading
    private void searchOrderInfo() {
        // Merchant modes query by business_shopId and QRCodeGoods_id and hide the coupon entry;
        // other modes query by goods id, tradesn, voucher id and shop id.
        Call<ResultModel<OrderConfirmNewModel>> call = null;
        if (mId.equals("business_ewn") || mId.equals("business_shopId2")) {
            //商家加购
            hb_ly.setVisibility(View.GONE);
            call = ApiService.newInstance().getApiInterface().orderConfirmNewV2(SharedPreferenceUtil.getInstance().getToken(),
                    BaseApplication.getId(), "", "", "", "", business_shopId, QRCodeGoods_id, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype());

        } else {
            call = ApiService.newInstance().getApiInterface().orderConfirmNewV2(SharedPreferenceUtil.getInstance().getToken(),
                    BaseApplication.getId(), "", mGoodsId, mTradesn, voucherId, shopId, "", VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype());

        }
        call.enqueue(new OnResponseListener<ResultModel<OrderConfirmNewModel>>(this) {
            @Override
            public void onSuccess(ResultModel<OrderConfirmNewModel> result) {
                // Shows the content hidden in onInit.
                ly_scroll.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.VISIBLE);
                // Distribution type "1" shows the lm_lay/jiayou_lay switch with lm_lay chosen. "3"
                // shows the address block without the switch and also loads deductions. Any other
                // type hides the address block, so confirmOrder needs no address. In both shown
                // cases the first returned address becomes the default.
                if (backFlag == 0) {
                    if (result.getInfo().getDistributionType().equals("1")) {
                        select_lay.setVisibility(View.VISIBLE);
                        address_ly.setVisibility(View.VISIBLE);
                        lm_line.setVisibility(View.VISIBLE);
                        jiayou_line.setVisibility(View.GONE);
                        lm_lay.setTextColor(getResources().getColor(R.color.red));
                        jiayou_lay.setTextColor(getResources().getColor(R.color.black));
                        if (result.getInfo().getAddrInfo().size() > 0) {
                            confirmAddressId = result.getInfo().getAddrInfo().get(0).getAddr_id();
                            addressId = result.getInfo().getAddrInfo().get(0).getAddr_id();
                            addr_ly.setVisibility(View.VISIBLE);
                            name.setText(result.getInfo().getAddrInfo().get(0).getName());
                            phone.setText(result.getInfo().getAddrInfo().get(0).getTel());
                            address.setText(result.getInfo().getAddrInfo().get(0).getAddr());
                            select.setVisibility(View.GONE);

                        }
                    } else if (result.getInfo().getDistributionType().equals("3")) {
                        select_lay.setVisibility(View.GONE);
                        address_ly.setVisibility(View.VISIBLE);
                        lm_line.setVisibility(View.GONE);
                        jiayou_line.setVisibility(View.GONE);
                        if (result.getInfo().getAddrInfo().size() > 0) {
                            confirmAddressId = result.getInfo().getAddrInfo().get(0).getAddr_id();
                            addressId = result.getInfo().getAddrInfo().get(0).getAddr_id();
                            addr_ly.setVisibility(View.VISIBLE);
                            name.setText(result.getInfo().getAddrInfo().get(0).getName());
                            phone.setText(result.getInfo().getAddrInfo().get(0).getTel());
                            address.setText(result.getInfo().getAddrInfo().get(0).getAddr());
                            select.setVisibility(View.GONE);

                        }
                        //汇币与积分抵扣
                        coin_balance = Integer.parseInt(result.getInfo().getCoin_balance());
                        // The deductions are parsed with Integer.parseInt, so the server must send
                        // whole-number text; coin is their sum.
                        coin_deduction = Integer.parseInt(result.getInfo().getCoin_deduction());
                        point_deduction = Integer.parseInt(result.getInfo().getPoint_deduction());
                        coin = coin_deduction + point_deduction;
                        // Both zero hides the deduction row. Otherwise the discount label shows
                        // the non-zero part, e.g. point 3 and coin 2 give "5.00".
                        if (point_deduction == 0 && coin_deduction == 0) {

                            currency.setVisibility(View.GONE);
                        } else {
                            currency.setVisibility(View.VISIBLE);
                            if (point_deduction > 0 && coin_deduction == 0) {
                                currency_deduction.setText(result.getInfo().getPoint_use() + "积分抵扣" + result.getInfo().getPoint_deduction() + "元");
                                redpackage_num.setText("已优惠:¥" +point_deduction + ".00");
                            } else if (coin_deduction > 0 && point_deduction == 0) {
                                currency_deduction.setText(result.getInfo().getCoin_use() + "汇币抵扣" + result.getInfo().getCoin_deduction() + "元");
                                redpackage_num.setText("已优惠:¥" + coin_deduction + ".00");
                            } else if (point_deduction > 0 && coin_deduction > 0) {
                                currency_deduction.setText(result.getInfo().getPoint_use() + "积分抵扣" + result.getInfo().getPoint_deduction() + "元," + result.getInfo().getCoin_deduction() + "汇币抵扣" + result.getInfo().getCoin_deduction() + "元");
                                redpackage_num.setText("已优惠:¥" + coin + ".00");
                            }

                        }
                    } else {
                        select_lay.setVisibility(View.GONE);
                        address_ly.setVisibility(View.GONE);
                    }
                }

                // Totals are reloaded from the server only while carSetFlag is "0". duihuangquan
                // shows the whole amount as discount and sets payAmount to "0". basePayAmount is
                // set only on the other branch.
                if (carSetFlag.equals("0")) {
                    if (mId.equals("duihuangquan")) {
                        payAmount = "0";
                        redpackage_num.setText("已优惠:¥" + result.getInfo().getAmount() + "");
                        total_amount.setText("实付款:¥" + payAmount + ".00");
                    } else {
                        total_amount.setText("实付款:¥" + result.getInfo().getAmount() + "");
                        payAmount = result.getInfo().getAmount();
                        basePayAmount = payAmount;
                    }


                }
                carSetFlag = "0";
                // carList keeps earlier entries across loads, and carId is its first id. The car
                // strip and the add button are hidden in both branches.
                carList.addAll(result.getInfo().getLicences());
                if (carList.size() > 0) {
                    carId = carList.get(0).getId();
                    car_num.setVisibility(View.GONE);
                    addcar.setVisibility(View.GONE);
                } else {
                    car_num.setVisibility(View.GONE);
                    addcar.setVisibility(View.GONE);
                }
                // Example: goods ids 3 and 8 give joinedGoodsIds "3,8"; no separator is added
                // after the last item.
                for (int i = 0; i < result.getInfo().getGoods().size(); i++) {
                    //商品id
                    joinedGoodsIds = joinedGoodsIds + result.getInfo().getGoods().get(i).getId();

                    if (i != result.getInfo().getGoods().size() - 1) {
                        joinedGoodsIds = joinedGoodsIds + ",";

                    }
                }
                for (int i = 0; i < result.getInfo().getGoods().size(); i++) {
                    ShopId = ShopId + result.getInfo().getGoods().get(i).getShop_id();
                    if (i != result.getInfo().getGoods().size() - 1) {
                        ShopId = ShopId + ",";
                    }
                }
                //判断是否有服务商

                goods.addAll(result.getInfo().getGoods());
                System.out.println("++++++++++++++++++++++++++++++goods:" + goods);
                // Any goods item with shop id "1" sets shop_id to "1", which makes the confirm
                // button check for a referee. Parsing max_discount needs numeric text for each
                // item.
                for (OrderConfirmNewModel.Goods goods : goods) {
                    //循环遍历
                    if (Double.parseDouble(goods.getMax_discount()) > 0) {

                        //抵扣金额
                        double max_discount = Double.parseDouble(goods.getMax_discount());
                        //商品数量
                        double quantity = Double.parseDouble(goods.getQuantity());
                    }
                    if (goods.getShop_id().equals("1")) {
                        shop_id = "1";
                    }
                }

                // The model is stored before the adapters are built. The coupon, car and referee
                // handlers read it, so they rely on this load having succeeded.
                mOrderConfirmNewModel = result.getInfo();
                mConfirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapter(EquitySecuritiesOrderConfirm.this, result.getInfo().getGoods());
                goodsliet.setAdapter(mConfirmOrderGoodsAdapter);

                // The includes of every goods item are pooled, then each gets select and flag "0"
                // and is sorted by quanyi_type: "0" to includesList1, "1" to includesList2, "2" to
                // includesList3.
                for (int i = 0; i < result.getInfo().getGoods().size(); i++) {
                    includesList.addAll(result.getInfo().getGoods().get(i).getIncludes());
                }
                List<OrderConfirmNewModel.Goods.Includes> includesList4=new ArrayList<>();
                for (int i = 0; i < includesList.size(); i++) {
                    includesList.get(i).setSelect("0");
                    includesList.get(i).setFlag("0");
                    System.out.println("========服务商商品进来的");
                    // In business_ewn items get flag "1". Type "2" items collect in includesList4
                    // while includesList3 keeps only the first of them, so the add-on list has one
                    // entry. Example: items A and B of type "2" leave includesList4 [A, B] and
                    // includesList3 [A].
                    if (mId.equals("business_ewn")) {
                        includesList.get(i).setFlag("1");
                        if (includesList.get(i).getQuanyi_type().equals("0")) {
                            includesList1.add(includesList.get(i));
                        } else if (includesList.get(i).getQuanyi_type().equals("1")) {
                            includesList2.add(includesList.get(i));
                        } else if (includesList.get(i).getQuanyi_type().equals("2")) {
                            includesList4.add(includesList.get(i));
                            System.out.println("========includesList4："+includesList4);
                            includesList3.clear();
                            includesList3.add(includesList4.get(0));
                            System.out.println("=========includesList3："+includesList3);
                        }
                    } else {
                        if (includesList.get(i).getQuanyi_type().equals("0")) {
                            includesList1.add(includesList.get(i));
                        } else if (includesList.get(i).getQuanyi_type().equals("1")) {
                            includesList2.add(includesList.get(i));
                        } else if (includesList.get(i).getQuanyi_type().equals("2")) {
                            includesList3.add(includesList.get(i));
                        }
                    }

                }

                // Both loops act only at i == 0: the first includesList2 entry is also added to
                // includesList1 and marked selected, and oil_type becomes "1".
                if (includesList2.size() > 0) {
                    for (int i = 0; i < includesList2.size(); i++) {
                        if (i == 0) {
                            includesList1.add(includesList2.get(0));
                        }
                    }
                    for (int i = 0; i < includesList2.size(); i++) {
                        if (i == 0) {
                            includesList2.get(0).setSelect("1");
                            oil_type = "1";
                            System.out.println("======oil_type:" + oil_type);
                        }
                    }
                }
                //下面全民加购
                if (!mId.equals("business_ewn")) {
                    // Outside business_ewn the first includesList3 entry starts selected with
                    // qy_type "1". In business_ewn nothing starts selected there, so QRjiagou_num
                    // stays empty until the user picks.
                    if (includesList3.size() > 0) {
                        for (int i = 0; i < includesList3.size(); i++) {
                            if (i == 0) {
                                includesList3.get(0).setSelect("1");
                                qy_type = "1";
                                System.out.println("======qy_type:" + qy_type);
                            }
                        }
                    }
                }
                // quanliet shows includesList1, which by now may also hold the first includesList2
                // entry.
                mConfirmOrderGoodsAdapter2 = new ConfirmOrderGoodsAdapter2(EquitySecuritiesOrderConfirm.this, includesList1);
                quanliet.setAdapter(mConfirmOrderGoodsAdapter2);


                if (includesList2.size() > 0) {
                    name_type.setVisibility(View.VISIBLE);
                    typrlist.setVisibility(View.VISIBLE);
                    mConfirmOrderItemAdapter = new ConfirmOrderItemAdapter(EquitySecuritiesOrderConfirm.this, includesList2);
                    typrlist.setAdapter(mConfirmOrderItemAdapter);
                    // Position 0 sets oil_type "1" and any other "2". In business_ewn the add-on
                    // list is swapped to includesList4 entry 0 or 1, that entry is deselected, and
                    // the totals go back to the server amount, dropping any earlier add-on.
                    // includesList4 needs an entry at index 1 for a non-zero position.
                    mConfirmOrderItemAdapter.setOnClickConfirmItem(new ConfirmOrderItemAdapter.OnClickConfirmItem() {
                        @Override
                        public void confirm(int i) {
                            if (i == 0) {
                                oil_type = "1";
                            } else {
                                oil_type = "2";
                            }
                            if (mId.equals("business_ewn")) {
                                if (oil_type.equals("1")) {
                                    includesList3. clear();
                                    includesList4.get(0).setSelect("0");
                                    total_amount.setText("实付款:¥" + result.getInfo().getAmount());
                                    payAmount = result.getInfo().getAmount();
                                    basePayAmount=payAmount;
                                    includesList3.add(includesList4.get(0));
                                    mConfirmOrderItemAdapter2.notifyDataSetChanged();
                                }else {
                                    includesList3. clear();
                                    includesList4.get(1).setSelect("0");
                                    total_amount.setText("实付款:¥" + result.getInfo().getAmount());
                                    payAmount = result.getInfo().getAmount();
                                    basePayAmount=payAmount;
                                    includesList3.add(includesList4.get(1));
                                    mConfirmOrderItemAdapter2.notifyDataSetChanged();
                                }

                            }
                        }
                    });
                }
                // In business_ewn the add-on list is shown even when empty, and its three
                // callbacks keep payAmount in step with the chosen count.
                if (mId.equals("business_ewn")) {
                    name_type2.setVisibility(View.VISIBLE);
                    typrlist2.setVisibility(View.VISIBLE);
                    qy_name.setText("超值加购");
                    mConfirmOrderItemAdapter2 = new ConfirmOrderItemAdapter2(EquitySecuritiesOrderConfirm.this, includesList3);
                    typrlist2.setAdapter(mConfirmOrderItemAdapter2);
                    // cartAdd and cartdelete act only while item i is selected. addAmount and
                    // deletAmount recompute from basePayAmount, so repeated taps do not stack.
                    mConfirmOrderItemAdapter2.setOnCartAdd(new ConfirmOrderItemAdapter2.OnCartAdd() {
                        @Override
                        public void cartAdd(int i) {
                            if (includesList3.get(i).getSelect().equals("1")) {
                                //下面单价的加法
                                addAmount();
                            }

                        }
                    });
                    mConfirmOrderItemAdapter2.setOnDelete(new ConfirmOrderItemAdapter2.OnDelete() {
                        @Override
                        public void cartdelete(int i) {
                            if (includesList3.get(i).getSelect().equals("1")) {
                                deletAmount();
                            }
                        }
                    });
                    mConfirmOrderItemAdapter2.setOnClickConfirmItem(new ConfirmOrderItemAdapter2.OnClickConfirmItem() {
                        @Override
                        public void confirm(int i) {
                            //选中单选
                            if (includesList3.get(i).getSelect().equals("1")) {
                                // Selecting with count "1" sets payAmount to the server amount
                                // plus one unit price, e.g. 100 + 9.90 gives "109.90". The label
                                // adds the price to the current payAmount instead. Any other count
                                // goes through addAmount.
                                if (includesList3.get(i).getNum().equals("1")) {
                                    QRjiagou_num = "1";
                                    total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount) + Double.parseDouble(includesList3.get(i).getPrice())));
                                    payAmount = String.format("%.2f", Double.parseDouble(result.getInfo().getAmount()) + Double.parseDouble(includesList3.get(i).getPrice())) + "";
                                } else {
                                    //下面单价的加法
                                    addAmount();
                                }
                            } else {
                                // Deselecting clears amount, sets the count to "0" and returns
                                // payAmount and basePayAmount to the server amount.
                                amount = 0;
                                QRjiagou_num = "0";
                                total_amount.setText("实付款:¥" + result.getInfo().getAmount());
                                payAmount = result.getInfo().getAmount();
                                basePayAmount=payAmount;
                            }
                        }
                    });
                } else {
                    if (includesList3.size() > 0) {
                        name_type2.setVisibility(View.VISIBLE);
                        typrlist2.setVisibility(View.VISIBLE);
                        mConfirmOrderItemAdapter2 = new ConfirmOrderItemAdapter2(EquitySecuritiesOrderConfirm.this, includesList3);
                        typrlist2.setAdapter(mConfirmOrderItemAdapter2);
                        // Outside business_ewn a click only records qy_type, "1" for position 0
                        // and "2" otherwise; the total does not change.
                        mConfirmOrderItemAdapter2.setOnClickConfirmItem(new ConfirmOrderItemAdapter2.OnClickConfirmItem() {
                            @Override
                            public void confirm(int i) {
                                if (i == 0) {
                                    qy_type = "1";
                                } else {
                                    qy_type = "2";
                                }
                            }
                        });
                    }
                }
                //红包优惠卷
                mConfirGoodsCardAdapter = new ConfirGoodsCardAdapter(EquitySecuritiesOrderConfirm.this, result.getInfo().getCard());
                //返回的车辆

                if (result.getInfo().getLicences().size() > 0) {
                    // The first licence gets is_defult "1" and the rest "0" before the list goes
                    // to the car adapter.
                    List<OrderConfirmNewModel.Licences> licencesA = new ArrayList<>();
                    List<OrderConfirmNewModel.Licences> mLicencesList = new ArrayList<>();
                    for (int i = 0; i < result.getInfo().getLicences().size(); i++) {
                        OrderConfirmNewModel.Licences bean = result.getInfo().getLicences().get(i);
                        if (i == 0) {//车牌号
                            bean.setIs_defult("1");
                        } else {
                            bean.setIs_defult("0");
                        }
                        licencesA.add(bean);
                    }
                    mLicencesList.addAll(licencesA);

                    mOrderCarAdapter = new OrderCarAdapter(EquitySecuritiesOrderConfirm.this, mLicencesList);
                    car_num.setAdapter(mOrderCarAdapter);
                    // Picking a car sets carId, resets payAmount to the server amount and sets the
                    // discount labels to zero, so coupons and add-ons have to be chosen again
                    // after it.
                    mOrderCarAdapter.setOnClickConfirmItem(new OrderCarAdapter.OnClickConfirmItem() {
                        @Override
                        public void confirm(String carId1) {
                            carId = carId1;
                            payAmount = mOrderConfirmNewModel.getAmount();
                            //选择车辆后红包金额为0
                            mRedPackageId = "";
                            total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
                            mRedPackageAmount = "0";
                            red_amount.setText("");
                            redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(mRedPackageAmount)));
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResultModel<OrderConfirmNewModel>> call, Throwable t) {
                // A failed query leaves the content hidden as onInit set it.
                super.onFailure(call, t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

        });
    }

    //下面加购
    private void addAmount() {
        // The last item of includesList3 sets the amount; in merchant mode the list holds exactly
        // one. Example: price 9.90 and num 3 give 29.70, and with basePayAmount at 100 the total becomes
        // 129.7.
        for (OrderConfirmNewModel.Goods.Includes includes : includesList3) {
            //下面单价的加法
            System.out.println("========加够ouble:" + payAmount);
            double price = Double.parseDouble(includes.getPrice());
            // QRjiagou_num takes the count as text, e.g. "3"; creatOrder sends it as the add-on
            // count in merchant modes.
            QRjiagou_num = includes.getNum();
            System.out.println("========加够QRjiagou_num:" + QRjiagou_num);
            amount = price * Double.parseDouble(includes.getNum());
            System.out.println("========加够amount:" + amount);

        }
        // The sum starts from basePayAmount, not from the current payAmount, so a coupon reduction
        // already in payAmount is not carried into it. With an empty includesList3, amount keeps
        // its previous value.
        total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(basePayAmount) + amount));
        // payAmount keeps the raw double text, e.g. "129.7"; only the display is formatted.
        double toumat1 = Double.parseDouble(basePayAmount) + amount;
        String toumat = toumat1 + "";
        System.out.println("========加够toumat:" + toumat);
        payAmount = toumat;
        System.out.println("========加够ouble:" + payAmount);
    }

    //下面减法
    private void deletAmount() {
        // A count of "0" returns to the base amount basePayAmount and sets the add-on count to "0".
        // Otherwise the total is basePayAmount plus price times count.
        for (OrderConfirmNewModel.Goods.Includes includes : includesList3) {
            System.out.println("========减ouble2:" + basePayAmount);
            amount = Double.parseDouble(includes.getPrice()) * Double.parseDouble(includes.getNum());
            System.out.println("========减amount:" + amount);
            if (includes.getNum().equals("0")) {
                payAmount = basePayAmount;
                QRjiagou_num = "0";
                total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(payAmount)));
            } else {
                // Example: basePayAmount 100, price 9.90 and count 2 store "119.8" and show
                // 119.80.
                double toumat1 = Double.parseDouble(basePayAmount) + amount;
                String toumat = toumat1 + "";
                System.out.println("========减toumat:" + toumat);
                total_amount.setText("实付款:¥" + String.format("%.2f", Double.parseDouble(toumat)));
                payAmount = toumat;
                System.out.println("========减ouble:" + payAmount);

            }
            // The count is copied after either branch, so a zero count leaves QRjiagou_num "0"
            // both ways; with several items the last one wins.
            QRjiagou_num = includes.getNum();
            System.out.println("========减QRjiagou_num:" + QRjiagou_num);

        }
    }

    /**
     * Add-on subtotal, unit price times count; set to 0 when the add-on is deselected.
     */
    double amount = 0;
    /**
     * includesList pools the includes of every goods item. The next three split them by
     * quanyi_type, and includesList1 also gets the first type "1" entry.
     */
    List<OrderConfirmNewModel.Goods.Includes> includesList = new ArrayList<>();
    List<OrderConfirmNewModel.Goods.Includes> includesList1 = new ArrayList<>();
    List<OrderConfirmNewModel.Goods.Includes> includesList2 = new ArrayList<>();
    List<OrderConfirmNewModel.Goods.Includes> includesList3 = new ArrayList<>();
    /**
     * Payable total as text, sent as the order amount. basePayAmount holds the amount before add-ons.
     */
    String payAmount = "0";
    String basePayAmount = "0";

    /**
     * selectList is replaced by the picker's list in onActivityResult; fullList and zheKouList
     * split it by coupon type.
     */
    List<Coupon> selectList = new ArrayList<>();
    List<Coupon> fullList = new ArrayList<>();
    List<Coupon> zheKouList = new ArrayList<>();

    //换购券
    String moneyVoucher = "";
    //满减
    double fullMoney = 0;
    /**
     * Product of the default discount rates, or 0 while none counts; 0 makes onActivityResult
     * treat rates as absent.
     */
    double zhekouMoney = 0;
    /**
     * Running factor for that product. It must be 1 before a new pass, which the hb_ly click
     * ensures.
     */
    double zhekouMoney1 = 1;
    /**
     * Comma-joined ids of all rate coupons and of all reduction coupons; the hb_ly click empties
     * both before a new pick.
     */
    String zheKouId = "";
    String manJianId = "";

    @Override
    protected int getRootViewId() {
        // This layout must contain every id the view binder looks up, or binding fails.
        return R.layout.equity_securities_confirm_order;
    }
}
