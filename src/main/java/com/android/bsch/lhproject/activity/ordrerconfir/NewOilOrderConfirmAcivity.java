/*
 * Confirms a fuel order, optionally with one add-on item, and applies coupons before payment.
 * onInit reads everything from intent extras, fills the header and goods rows, and builds the
 * goods list that is handed to the coupon picker. Tapping hb_ly resets all coupon state to the
 * original total and opens the picker; its result (resultCode 1) folds the chosen full-reduction
 * and discount coupons into payAmount and comma-joined id strings. The address list returns
 * resultCode 2 to fill the delivery address. Tapping pay disables the button and calls doPay,
 * whose success opens payment or the order detail and closes earlier screens through their static
 * instance references.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.coupon.CouponActivity1;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.newwebview.SteamRepairList;
import com.android.bsch.lhproject.activity.newwebview.TiJianOrderDetail2;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.Coupon;
import com.android.bsch.lhproject.model.NewOilDoPayModel;
import com.android.bsch.lhproject.model.OrderConfirmNewModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 描述:加油订单确认
 */
public class NewOilOrderConfirmAcivity extends BaseActivity {

    /**
     * Static handle to the live instance; set in onCreateView and cleared in onDestroy only if it
     * still points to this, so a newer instance is not cleared by an older one's destroy.
     */
    static NewOilOrderConfirmAcivity mNewOilOrderConfirmAcivity;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.address)
    TextView addressTxt;
    @Bind(R.id.licences)
    TextView licences;
    @Bind(R.id.addr_ly)
    LinearLayout addr_ly;
    @Bind(R.id.addr_name)
    TextView addr_name;
    @Bind(R.id.addr_tel)
    TextView addr_tel;
    @Bind(R.id.addrss)
    TextView addrss;
    @Bind(R.id.select)
    TextView select;
    @Bind(R.id.pay)
    TextView pay;
    @Bind(R.id.select_oil_img)
    ImageView select_oil_img;
    @Bind(R.id.select_oil_name)
    TextView select_oil_name;
    @Bind(R.id.select_loc_type)
    TextView select_loc_type;
    @Bind(R.id.select_oil_addprice)
    TextView select_oil_addprice;
    @Bind(R.id.jia_select_oil_img)
    ImageView jia_select_oil_img;
    @Bind(R.id.jia_select_oil_name)
    TextView jia_select_oil_name;
    @Bind(R.id.jia_select_loc_type)
    TextView jia_select_loc_type;
    @Bind(R.id.jia_select_oil_addprice)
    TextView jia_select_oil_addprice;
    @Bind(R.id.total_amount)
    TextView total_amount;
    @Bind(R.id.maxdis)
    TextView maxdis;
    @Bind(R.id.goods_maxdis)
    TextView goods_maxdis;
    @Bind(R.id.isdTxt)
    TextView isdTxt;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.addlayout)
    RelativeLayout addlayout;
    @Bind(R.id.red_amount)
    TextView red_amount;
    @Bind(R.id.redpackage_num)
    TextView redpackage_num;

    /**
     * Both defaults are overwritten in onInit by intent extras, and become null when those extras
     * are absent.
     */
    String maxGoodsDiscount = "0.00";
    String addMaxDisconut = "0.00";

    /**
     * addAllPrice is the total before coupons (TOTALAMOUNT); oldaddAllPrice keeps a second copy
     * that hb_ly restores before each new coupon pick.
     */
    String addAllPrice;
    String oldaddAllPrice;
    String carId;
    String cardId;
    String jsonString;
    String shopName;
    String goodsId;
    String addGoodsId;
    String address;
    String shopId = "";
    String oilName;
    String oilType;
    String oilImage;
    String oilPrice;
    String addName;
    String addType;
    String addImage;
    String addPrice;
    String addNum;
    String mLinces;
    String duiHuanQuanId = "";

    OrderConfirmNewModel mOrderConfirmNewModel = new OrderConfirmNewModel();
    List<OrderConfirmNewModel.Goods> Goods = new ArrayList<>();
    /**
     * Amount after coupons; starts equal to addAllPrice in onInit and is parsed with
     * Double.parseDouble, so it must hold a number.
     */
    String payAmount = "";

    //选择的优惠券
    List<Coupon> selectList = new ArrayList<>();
    /**
     * fullList and zheKouList split selectList by coupon type; they are emptied on each hb_ly tap
     * so selections do not pile up.
     */
    List<Coupon> fullList = new ArrayList<>();//满减券
    List<Coupon> zheKouList = new ArrayList<>();//折扣券
    /**
     * fullMoney sums full-reduction amounts; zhekouMoney is the product of discount rates, with
     * zhekouMoney1 as the running factor starting at 1.
     */
    double fullMoney = 0;//减去满减总金额
    double zhekouMoney = 0;//打多少折总金额
    double zhekouMoney1 = 1;
    /**
     * Comma-joined coupon ids per type, sent separately in doPay.
     */
    String zheKouId = "";
    String manJianId = "";
    /**
     * Comma-joined ids of all chosen coupons; starts null, and hb_ly sets it to empty before the
     * picker opens so onActivityResult can append to it.
     */
    String moneyVoucher;

    @Override
    protected int getRootViewId() {
        return R.layout.new_oil_order_confirm;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Registers this instance so other screens can reach it through the static field.
        mNewOilOrderConfirmAcivity = this;
    }

    @Override
    protected void onDestroy() {
        if (mNewOilOrderConfirmAcivity == this) {
            mNewOilOrderConfirmAcivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onInit() {
        // Every value is a String extra; a missing key leaves the field null.
        maxGoodsDiscount = getIntent().getStringExtra("GOODdiscount");
        addMaxDisconut = getIntent().getStringExtra("ADDGOODdiscount");
        shopId = getIntent().getStringExtra("SHOPID");
        carId = getIntent().getStringExtra("CARID");
        addAllPrice = getIntent().getStringExtra("TOTALAMOUNT");
        oldaddAllPrice = getIntent().getStringExtra("TOTALAMOUNT");
        cardId = getIntent().getStringExtra("CARD_ID");
        jsonString = getIntent().getStringExtra("JSON");
        goodsId = getIntent().getStringExtra("GOODSID");
        addGoodsId = getIntent().getStringExtra("ADDGOODSID");
        shopName = getIntent().getStringExtra("SHOPNAME");

        address = getIntent().getStringExtra("ADDRESS");
        mLinces = getIntent().getStringExtra("LINCES");

        oilName = getIntent().getStringExtra("OILNAME");
        oilType = getIntent().getStringExtra("OILTYPE");
        oilImage = getIntent().getStringExtra("OILIMAGE");
        oilPrice = getIntent().getStringExtra("OILPRIVACE");
        String GOODTAG = getIntent().getStringExtra("GOODTAG");

        addName = getIntent().getStringExtra("ADDNAME");
        addType = getIntent().getStringExtra("ADDTYPE");
        addImage = getIntent().getStringExtra("ADDIMAGE");
        addPrice = getIntent().getStringExtra("ADDPRIVACE");
        addNum = getIntent().getStringExtra("ADDNUM");
        String ADDGOODTAG = getIntent().getStringExtra("ADDGOODTAG");

        // Before any coupon is applied, the amount to pay equals the full total.
        payAmount = addAllPrice;

        name.setText(shopName);
        addressTxt.setText(address);
        licences.setText(mLinces);

        Glide.with(select_oil_img.getContext())
                .load(oilImage)
                .asBitmap()
                .placeholder(R.drawable.dian_pu)
                .into(select_oil_img);
        select_oil_name.setText(oilType);
        select_loc_type.setText(oilName);
        select_oil_addprice.setText(oilPrice);

        // The fuel item is always Goods index 0 with quantity "1"; its price and type come from
        // OILPRIVACE and GOODTAG.
        OrderConfirmNewModel.Goods goodsGaS = new OrderConfirmNewModel.Goods();
        goodsGaS.setMax_discount(maxGoodsDiscount);
        goodsGaS.setPrice(oilPrice);
        goodsGaS.setQuantity("1");
        goodsGaS.setType(GOODTAG);
        Goods.add(0, goodsGaS);

        // An add-on row exists only when addName is non-empty; it goes at index 1 and makes
        // addlayout and the divider line visible.
        if (addName != null && !addName.isEmpty()) {
            OrderConfirmNewModel.Goods addGoodsGaS = new OrderConfirmNewModel.Goods();
            addGoodsGaS.setMax_discount(addMaxDisconut);
            addGoodsGaS.setPrice(addPrice);
            addGoodsGaS.setQuantity(addNum);
            addGoodsGaS.setType(ADDGOODTAG);
            Goods.add(1, addGoodsGaS);

            addlayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            Glide.with(jia_select_oil_img.getContext())
                    .load(addImage)
                    .asBitmap()
                    .placeholder(R.drawable.dian_pu)
                    .into(jia_select_oil_img);
            // Shows type and count, e.g. type "A" with addNum "2" gives "A×2".
            jia_select_oil_name.setText(addType + "×" + addNum);
            jia_select_loc_type.setText(addName);
            jia_select_oil_addprice.setText(addPrice);
        } else {
            addlayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // When an add-on id exists the ids are joined, e.g. "12" and "34" give "12,34"; the result
        // is sent to the coupon picker as "Str".
        if (addGoodsId != null && !addGoodsId.isEmpty()) {
            goodsId = goodsId + "," + addGoodsId;
        } else {
            goodsId = goodsId;
        }
        // The model carrying Goods is passed to the picker as a Serializable extra.
        mOrderConfirmNewModel.setGoods(Goods);
        // Shown exactly as received; it gets two-decimal formatting only after an hb_ly tap or a
        // coupon result.
        total_amount.setText(addAllPrice);
    }

    @OnClick({R.id.address_ly, R.id.backbutton, R.id.hb_ly, R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.address_ly:
                // The address list answers with resultCode 2, and onActivityResult also checks
                // requestCode 1001 for it.
                startActivityForResult(new Intent(this, OrderAddressListActivity.class), 1001);
                break;
            case R.id.hb_ly:

                // All coupon state returns to the original total before the picker opens, because
                // onActivityResult only adds to the sums, lists and id strings; zhekouMoney1 goes
                // back to 1 so the discount product restarts.
                selectList.clear();
                moneyVoucher = "";
                addAllPrice = oldaddAllPrice;
                payAmount = oldaddAllPrice;
                fullList.clear();
                zheKouList.clear();
                fullMoney = 0;
                zhekouMoney = 0;
                zhekouMoney1 = 1;
                zheKouId = "";
                manJianId = "";
                duiHuanQuanId = "";
                red_amount.setText("");
                redpackage_num.setText("已优惠:¥0.00");
                // Throws NumberFormatException if TOTALAMOUNT was not numeric.
                total_amount.setText(String.format("%.2f", Double.parseDouble(addAllPrice)));
                Intent intent = new Intent(this, CouponActivity1.class);
                intent.putExtra("FLAG", "order");
                intent.putExtra("carId", carId);
                intent.putExtra("Str", goodsId);
                intent.putExtra("shopId", shopId);
                // The picker is given the original total, since addAllPrice was just restored from
                // oldaddAllPrice.
                intent.putExtra("price", addAllPrice);
                intent.putExtra("id", "oiltype");
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("GOODS", mOrderConfirmNewModel);
                intent.putExtras(bundle1);
                // Coupon results come back with resultCode 1, and onActivityResult acts on that
                // code without checking requestCode 1000.
                startActivityForResult(intent, 1000);
                break;
            case R.id.pay:
                // pay stays disabled while the request is in flight; onSuccess, onFailure,
                // dealError and onError each turn it back on.
                pay.setClickable(false);
                doPay();
                break;
        }
    }


    /**
     * Submits the order with the pre-coupon total addAllPrice plus the coupon id strings, so the
     * server receives the selection rather than the locally computed payAmount.
     */
    private void doPay() {
        ApiService.
                newInstance()
                .getApiInterface()
                .oilDoPay(SharedPreferenceUtil.getInstance().getToken(),
                        carId,
                         "",
                         jsonString,
                         addAllPrice + "",
                         cardId,
                         BaseApplication.getId(),
                         moneyVoucher,
                         VersionCode.getsystemtype(),
                         VersionCode.getversion(this),
                         VersionCode.getphonetype(),
                         zheKouId,manJianId,duiHuanQuanId)

                .enqueue(new OnResponseListener<ResultModel<NewOilDoPayModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<NewOilDoPayModel> response) {
                        // Turned back on first, before this branch finishes the screen.
                        pay.setClickable(true);
                        // Branches on addAllPrice, the total before coupons. A nonzero total opens
                        // PaymentActivity with the discounted payAmount; zero shows success and opens
                        // the order detail for CARD_ID.
                        if (Double.parseDouble(addAllPrice) != 0.00) {
                            // money is payAmount at two decimals, e.g. "85.5" gives "85.50";
                            // tradesn and discountmoney come from the server response.
                            startActivity(new Intent(NewOilOrderConfirmAcivity.this, PaymentActivity.class)
                                    .putExtra("money", String.format("%.2f", Double.parseDouble(payAmount)))
                                    .putExtra("tradesn", response.getInfo().getTradesn())
                                    .putExtra("discountmoney", response.getInfo().getAmount())
                                    .putExtra("FLAG", "oilOrder")
                                    .putExtra("cardId", cardId)
                                    .putExtra("", "gas")
                                    .putExtra("status", ""));

                            // Earlier screens in the flow are closed through their static
                            // references, each null-checked because that screen may already be
                            // gone.
                            if (SteamRepairList.mSteamRepairList != null)
                                SteamRepairList.mSteamRepairList.finish();
                            if (NewOilListActivity.mNewOilListActivity != null)
                                NewOilListActivity.mNewOilListActivity.finish();
                            if (NewOilDetailsActivity.mNewOilDetailsActivity != null)
                                NewOilDetailsActivity.mNewOilDetailsActivity.finish();
                            finish();
                        } else {
                                // A zero total needs no payment step, so the order is reported
                                // placed and its detail opens for cardId.
                                ToastUtils.showToastShort(NewOilOrderConfirmAcivity.this, "下单成功");
                                Intent intent = new Intent(NewOilOrderConfirmAcivity.this, TiJianOrderDetail2.class);
                                intent.putExtra("CARD_ID", cardId);
                                startActivity(intent);
                                finish();
                                if (NewOilListActivity.mNewOilListActivity != null)
                                    NewOilListActivity.mNewOilListActivity.finish();
                                if (NewOilDetailsActivity.mNewOilDetailsActivity != null)
                                    NewOilDetailsActivity.mNewOilDetailsActivity.finish();
                                finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultModel<NewOilDoPayModel>> call, Throwable t) {
                        // Every failure path first lets the base listener handle the error, then
                        // turns pay back on.
                        super.onFailure(call, t);
                        pay.setClickable(true);
                    }

                    @Override
                    protected void dealError(ResultModel<NewOilDoPayModel> response) {
                        super.dealError(response);
                        pay.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pay.setClickable(true);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {//优惠券
            // Dereferenced right away, so this branch needs data with a SELECT_GOODS list.
            selectList = (List<Coupon>) data.getSerializableExtra("SELECT_GOODS");
            for (int i = 0; i < selectList.size(); i++) {
                // Appends ids with commas between, e.g. ids 5 and 7 give "5,7".
                moneyVoucher = moneyVoucher + selectList.get(i).getId();
                if (i != selectList.size() - 1) {
                    moneyVoucher = moneyVoucher + ",";
                }
            }
            for (Coupon coupon : selectList) {
                // Only type_en "manjianquan" counts as full reduction; any other type is treated
                // as a discount.
                if (coupon.getType_en().equals("manjianquan")) {
                    fullList.add(coupon);
                } else {
                    zheKouList.add(coupon);
                }
            }
            if (fullList.size() > 0) {
                for (Coupon coupon : fullList) {
                    fullMoney = fullMoney + Double.parseDouble(coupon.getAmount());
                }
            }
            if (zheKouList.size() > 0) {
                for (Coupon coupon : zheKouList) {
                    // Rates multiply, e.g. 0.9 then 0.8 gives zhekouMoney 0.72.
                    zhekouMoney = zhekouMoney1 * Double.parseDouble(coupon.getAmount());
                    zhekouMoney1 = zhekouMoney;
                }
            }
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
            // Exactly one of three branches runs; if neither sum is positive, payAmount and the
            // labels stay at their reset values.
            if (fullMoney > 0 && zhekouMoney <= 0) {//只有满减
                // E.g. 100.00 minus fullMoney 20 gives "80.00", and the labels show a 20.00
                // saving.
                payAmount = Double.parseDouble(payAmount) - fullMoney + "";
                payAmount = String.format("%.2f", Double.parseDouble(payAmount));
                // A negative result is clamped to 0 and the whole total is shown as the saving,
                // with selectList.size() as the coupon count.
                if (Double.parseDouble(payAmount) < 0) {
                    redpackage_num.setText("已优惠:¥" + addAllPrice);
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(addAllPrice)) + "(" + selectList.size() + "张)");
                    total_amount.setText("0.00");
                    payAmount = "0";
                } else {
                    redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(addAllPrice) - Double.parseDouble(payAmount)));
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(addAllPrice) - Double.parseDouble(payAmount)) + "(" + selectList.size() + "张)");
                    total_amount.setText(String.format("%.2f", Double.parseDouble(payAmount)));
                }
            } else if (zhekouMoney > 0 && fullMoney <= 0) {//只打折
                // E.g. 100.00 × 0.72 gives "72.00", a 28.00 saving.
                payAmount = Double.parseDouble(payAmount) * zhekouMoney + "";
                payAmount = String.format("%.2f", Double.parseDouble(payAmount));
                if (Double.parseDouble(payAmount) < 0) {
                    redpackage_num.setText("已优惠:¥" + addAllPrice);
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(addAllPrice)) + "(" + selectList.size() + "张)");
                    total_amount.setText("0.00");
                    payAmount = "0";
                } else {
                    redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(addAllPrice) - Double.parseDouble(payAmount)));
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(addAllPrice) - Double.parseDouble(payAmount)) + "(" + selectList.size() + "张)");
                    total_amount.setText(String.format("%.2f", Double.parseDouble(payAmount)));
                }
            } else if (fullMoney > 0 && zhekouMoney > 0) {//即有满减又打折
                // The discount applies before the reduction, e.g. 100.00 × 0.9 − 20 gives "70.00".
                payAmount = Double.parseDouble(payAmount) * zhekouMoney - fullMoney + "";
                payAmount = String.format("%.2f", Double.parseDouble(payAmount));
                if (Double.parseDouble(payAmount) < 0) {
                    redpackage_num.setText("已优惠:¥" + addAllPrice);
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(addAllPrice)) + "(" + selectList.size() + "张)");
                    total_amount.setText("0.00");
                    payAmount = "0";
                } else {
                    redpackage_num.setText("已优惠:¥" + String.format("%.2f", Double.parseDouble(addAllPrice) - Double.parseDouble(payAmount)));
                    red_amount.setText("-¥" + String.format("%.2f", Double.parseDouble(addAllPrice) - Double.parseDouble(payAmount)) + "(" + selectList.size() + "张)");
                    total_amount.setText(String.format("%.2f", Double.parseDouble(payAmount)));
                }

            }
        } else if (resultCode == 2) {
            if (requestCode == 1001 && data != null) {
                data.getStringExtra("ID");
                String name = data.getStringExtra("name");
                String phone = data.getStringExtra("phone");
                String address = data.getStringExtra("address");

                // The address row is filled only when a non-empty address comes back, and the
                // select prompt is then hidden.
                if (address != null && !address.isEmpty()) {
                    addr_ly.setVisibility(View.VISIBLE);
                    addr_name.setText(name);
                    addr_tel.setText(phone);
                    addrss.setText(address);
                    select.setVisibility(View.GONE);
                }
            }
        }
    }
}
