/*
 * Shows one fuel product from a shop and lets the user add some number of add-on items before
 * going on to order confirmation. onInit reads ids from the Intent and calls search, whose
 * asynchronous reply fills mOilGoodsDetailsModel and the views. The click handler keeps
 * addGoodsNum, the cart count text and addAllPrice in step. On go_next it turns them into a JSON
 * order list and passes it, with the product data, to NewOilOrderConfirmAcivity. Every write to
 * cart_num stores one plus addGoodsNum, and several branches read the count back by parsing that
 * text.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.OilShopImageAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.OilGoodsDetailsModel;
import com.android.bsch.lhproject.model.OilOrderJson;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewOilDetailsActivity extends BaseActivity {

    @Bind(R.id.commodity_title_tv)
    TextView commodity_title_tv;


    @Bind(R.id.commodity_price_tv)
    TextView commodity_price_tv;

    @Bind(R.id.commodity_sales_num_tv)
    TextView commodity_sales_num_tv;

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.cart_amount)
    TextView cart_amount;


    /**
     * Holds the most recently created instance; each new instance overwrites it in onCreateView,
     * and it is cleared when that instance is destroyed.
     */
    static NewOilDetailsActivity mNewOilDetailsActivity;
    /**
     * Null until search succeeds; go_next checks for that, but the count and price branches read
     * its price and hike directly, so they depend on the reply having arrived.
     */
    OilGoodsDetailsModel mOilGoodsDetailsModel;

    @Bind(R.id.cart_img)
    ImageView cart_img;
    @Bind(R.id.cart_list)
    LinearLayout cart_list;

    @Bind(R.id.dismiss)
    LinearLayout dismiss;
    @Bind(R.id.cart_rly)//购物车布局
            RelativeLayout cart_rly;

    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.acount)
    TextView acount;


    @Bind(R.id.add_lay)
    LinearLayout add_lay;
    @Bind(R.id.add_goodsname)
    TextView add_goodsname;
    @Bind(R.id.addprice)
    TextView addprice;
    @Bind(R.id.name_add)
    TextView name_add;
    @Bind(R.id.acount_add)
    TextView acount_add;


    @Bind(R.id.item_num)
    TextView item_num;
    @Bind(R.id.carttwo)
    LinearLayout carttwo;
    @Bind(R.id.cart_num)
    TextView cart_num;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.add_cart_item_num)
    TextView add_cart_item_num;
    @Bind(R.id.go_next)//下一步
            TextView go_next;

    /**
     * Copied from the Intent in onInit and passed on unchanged in the next Intent; jsonString is
     * rebuilt on each go_next tap.
     */
    String carId, shopId, goodsId, jsonString, shopName, address, mLinces;
    String cardId;//卡id
    /**
     * Reused across taps and cleared before it is filled, so repeated go_next taps do not pile up
     * entries.
     */
    List<OilOrderJson> mJsonData = new ArrayList<>();

    /**
     * 1000 means the cart list is hidden and 1001 means it is shown; cart_rly toggles between the
     * two and dismiss resets it to 1000.
     */
    int flag = 1000;
    /**
     * Number of add-on items; add branches raise it by one and delete branches stop at 0, so it
     * never goes negative.
     */
    int addGoodsNum = 0;// 加油点商品数
    /**
     * Base price plus addGoodsNum times the hike price; set to the base price on load, recomputed
     * on every count change, and sent as TOTALAMOUNT.
     */
    double addAllPrice;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mNewOilDetailsActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the static only when it still points at this instance, so destroying an older
        // screen does not drop a newer one.
        if (mNewOilDetailsActivity == this) {
            mNewOilDetailsActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onInit() {

        carId = getIntent().getStringExtra("CARID");
        // Read under the key "shop_id" but passed on as "SHOPID" in go_next.
        shopId = getIntent().getStringExtra("shop_id");
        goodsId = getIntent().getStringExtra("GOODSID");
        mLinces = getIntent().getStringExtra("LINCES");
        cardId = getIntent().getStringExtra("CARD_ID");
        shopName = getIntent().getStringExtra("SHOPNAME");
        address = getIntent().getStringExtra("ADDRESS");
        // Runs before any count change, so it reflects cart_num's starting text, which must parse
        // as a number or parseDouble throws NumberFormatException.
        if (Double.parseDouble(cart_num.getText().toString()) > 1) {
            //大于一个商品
            go_next.setBackgroundColor(getResources().getColor(R.color.click_white));
        } else {
            go_next.setBackgroundColor(getResources().getColor(R.color.login));
        }
        // Called last, so shopId and goodsId are already set when the request is built.
        search();
    }


    @OnClick({R.id.back, R.id.cart_rly, R.id.go_next, R.id.add, R.id.delete, R.id.dismiss, R.id.add_cart_delete, R.id.add_cart_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cart_rly:
                // Opens the cart list and its dismiss overlay from the closed state, otherwise
                // closes both.
                if (flag == 1000) {
                    flag = 1001;
                    cart_list.setVisibility(View.VISIBLE);
                    dismiss.setVisibility(View.VISIBLE);
                } else {
                    flag = 1000;
                    cart_list.setVisibility(View.GONE);
                    dismiss.setVisibility(View.GONE);
                }
                break;
            case R.id.go_next://下一步
                // Without loaded details there is nothing to order, so the tap does nothing.
                if (mOilGoodsDetailsModel == null) {
                    break;
                }
                // The main product always goes in at index 0 with quantity "1"; an add-on entry,
                // if any, follows at index 1.
                List<OilOrderJson> mList = new ArrayList<>();
                OilOrderJson mOilOrderJson = new OilOrderJson();
                mOilOrderJson.setId(mOilGoodsDetailsModel.getId());
                mOilOrderJson.setProvider_id("6");
                mOilOrderJson.setQuantity("1");
                mOilOrderJson.setType("2");
                mOilOrderJson.setShop_id(shopId);
                mList.add(0, mOilOrderJson);
                // A count above 1 means addGoodsNum is at least 1; for example, count "3" adds an
                // add-on entry with quantity "2", but only when a non-empty hike id exists.
                if (Double.parseDouble(cart_num.getText().toString()) > 1) {
                    //大于一个商品
                    if (!"".equals(mOilGoodsDetailsModel.getHike_id()) && mOilGoodsDetailsModel.getHike_id() != null) {
                        OilOrderJson addOilOrderJson = new OilOrderJson();
                        addOilOrderJson.setId(mOilGoodsDetailsModel.getHike_id());
                        addOilOrderJson.setProvider_id("6");
                        addOilOrderJson.setQuantity(addGoodsNum + "");
                        addOilOrderJson.setType("2");
                        addOilOrderJson.setShop_id(shopId);
                        mList.add(1, addOilOrderJson);
                    }

                }

                mJsonData.clear();
                mJsonData.addAll(mList);
                Gson gson = new Gson();
                // Gson turns the list into a JSON array of OilOrderJson objects, which goes out as
                // the "JSON" extra.
                jsonString = gson.toJson(mJsonData);

                Intent intent1 = new Intent(this, NewOilOrderConfirmAcivity.class);
                intent1.putExtra("CARID", carId);
                intent1.putExtra("SHOPID", shopId);
                // Formats to two decimals; for example, addAllPrice 320.0 is sent as "320.00".
                intent1.putExtra("TOTALAMOUNT", String.format("%1$.2f", addAllPrice) + "");
                intent1.putExtra("CARD_ID", cardId);
                intent1.putExtra("JSON", jsonString);
                intent1.putExtra("SHOPNAME", shopName);
                intent1.putExtra("ADDRESS", address);
                intent1.putExtra("LINCES", mLinces);
                intent1.putExtra("OILNAME", mOilGoodsDetailsModel.getSub_title());
                intent1.putExtra("OILTYPE", mOilGoodsDetailsModel.getTitle());
                intent1.putExtra("OILIMAGE", mOilGoodsDetailsModel.getImage_url());
                intent1.putExtra("OILPRIVACE", mOilGoodsDetailsModel.getPrice());
                intent1.putExtra("GOODSID", mOilGoodsDetailsModel.getId());
                intent1.putExtra("GOODdiscount", mOilGoodsDetailsModel.getMax_discount());
                intent1.putExtra("GOODTAG", mOilGoodsDetailsModel.getTag());
                // Add-on extras are sent only when the count exceeds one; the + "" concatenation
                // turns a null hike value into the text "null".
                if (Double.parseDouble(cart_num.getText().toString()) > 1) {
                    //大于一个商品
                    intent1.putExtra("ADDNAME", mOilGoodsDetailsModel.getHike_type());
                    intent1.putExtra("ADDTYPE", mOilGoodsDetailsModel.getHike_name());
                    intent1.putExtra("ADDIMAGE", mOilGoodsDetailsModel.getHike_image());
                    intent1.putExtra("ADDPRIVACE", mOilGoodsDetailsModel.getHike());
                    intent1.putExtra("ADDNUM", addGoodsNum + "");
                    intent1.putExtra("ADDGOODSID", mOilGoodsDetailsModel.getHike_id() + "");
                    intent1.putExtra("ADDGOODdiscount", mOilGoodsDetailsModel.getHike_max_discount() + "");
                    intent1.putExtra("ADDGOODTAG", mOilGoodsDetailsModel.getHike_tag() + "");
                }
                startActivity(intent1);
                break;
            case R.id.add:
                // Example: with price "300" and hike "10", a third tap gives addGoodsNum 3,
                // cart_num "4" and a total of 300 + 30 = 330, shown as "¥330.00".
                addGoodsNum += 1;
                item_num.setText(addGoodsNum + "");
                add_cart_item_num.setText(addGoodsNum + "");
                carttwo.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                cart_num.setText((1 + addGoodsNum) + "");
                addAllPrice = (Double.parseDouble(mOilGoodsDetailsModel.getPrice())) + (addGoodsNum * Double.parseDouble(mOilGoodsDetailsModel.getHike()));
                cart_amount.setText("¥" + String.format("%1$.2f", addAllPrice));

                break;
            case R.id.delete:
                // At a count of 0 neither branch runs, so the tap changes nothing.
                if (addGoodsNum > 1) {
                    addGoodsNum -= 1;
                    item_num.setText(addGoodsNum + "");
                    add_cart_item_num.setText(addGoodsNum + "");
                    carttwo.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    cart_num.setText((1 + addGoodsNum) + "");
                    addAllPrice = Double.parseDouble(mOilGoodsDetailsModel.getPrice()) + (addGoodsNum * Double.parseDouble(mOilGoodsDetailsModel.getHike()));

                    cart_amount.setText("¥" + String.format("%1$.2f", addAllPrice));

                } else if (addGoodsNum == 1) {
                    // Dropping from one add-on to none hides the add-on row and delete button and
                    // resets the count to the single main item.
                    addGoodsNum = 0;
                    item_num.setText("");
                    carttwo.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    cart_num.setText("1");
                    cart_amount.setText("¥" + (Double.parseDouble(mOilGoodsDetailsModel.getPrice())));
                    // With addGoodsNum 0 this equals the base price; the two-decimal text replaces
                    // the unformatted text written two lines above.
                    addAllPrice = Double.parseDouble(mOilGoodsDetailsModel.getPrice()) + (addGoodsNum * Double.parseDouble(mOilGoodsDetailsModel.getHike()));

                    cart_amount.setText("¥" + String.format("%1$.2f", addAllPrice));

                }
                break;
            case R.id.dismiss:
                // Tapping the overlay always closes the list, whatever flag held before.
                flag = 1000;
                cart_list.setVisibility(View.GONE);
                dismiss.setVisibility(View.GONE);
                break;
            case R.id.add_cart_add://加油点增加
                // Same arithmetic and view updates as the add branch, so both buttons change the
                // same count.
                addGoodsNum += 1;
                item_num.setText(addGoodsNum + "");
                add_cart_item_num.setText(addGoodsNum + "");
                carttwo.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                cart_num.setText((1 + addGoodsNum) + "");
                addAllPrice = (Double.parseDouble(mOilGoodsDetailsModel.getPrice())) + (addGoodsNum * Double.parseDouble(mOilGoodsDetailsModel.getHike()));

                cart_amount.setText("¥" + String.format("%1$.2f", addAllPrice));

                break;
            case R.id.add_cart_delete:
                // Follows the delete branch step for step, including doing nothing when the count
                // is already 0.
                if (addGoodsNum > 1) {
                    addGoodsNum -= 1;
                    item_num.setText(addGoodsNum + "");
                    add_cart_item_num.setText(addGoodsNum + "");
                    carttwo.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                    cart_num.setText((1 + addGoodsNum) + "");

                    addAllPrice = (Double.parseDouble(mOilGoodsDetailsModel.getPrice())) + (addGoodsNum * Double.parseDouble(mOilGoodsDetailsModel.getHike()));

                    cart_amount.setText("¥" + String.format("%1$.2f", addAllPrice));

                } else if (addGoodsNum == 1) {
                    addGoodsNum = 0;
                    carttwo.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    cart_num.setText("1");
                    item_num.setText("");
                    cart_amount.setText("¥" + (Double.parseDouble(mOilGoodsDetailsModel.getPrice())));
                    addAllPrice = (Double.parseDouble(mOilGoodsDetailsModel.getPrice())) + (addGoodsNum * Double.parseDouble(mOilGoodsDetailsModel.getHike()));
                    cart_amount.setText("¥" + String.format("%1$.2f", addAllPrice));

                }

                break;

        }

    }

    /**
     * Sends the token, the user id, shopId, goodsId and device and app version data; the reply is
     * handled in onSuccess once it arrives.
     */
    private void search() {
        ApiService.newInstance().getApiInterface().good(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                shopId,
                goodsId, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<OilGoodsDetailsModel>>(this) {
            @Override
            public void onSuccess(ResultModel<OilGoodsDetailsModel> resultModel) {
                // Stored before the views are filled, so go_next can proceed once this has run.
                mOilGoodsDetailsModel = resultModel.getInfo();
                // Sets the total only when a price is present; otherwise addAllPrice keeps its
                // current value.
                if (mOilGoodsDetailsModel.getPrice() != null) {
                    addAllPrice = Double.parseDouble(mOilGoodsDetailsModel.getPrice());
                }
                viewpager.setAdapter(new OilShopImageAdapter(NewOilDetailsActivity.this, resultModel.getInfo().getList_url()));

                commodity_title_tv.setText(resultModel.getInfo().getTitle());
                type.setText(resultModel.getInfo().getSub_title());
                commodity_price_tv.setText(resultModel.getInfo().getPrice());
                commodity_sales_num_tv.setText(resultModel.getInfo().getSalesVolume());
                // The add-on row shows only for a non-empty hike id, matching the check go_next
                // uses before adding the add-on entry.
                if (!"".equals(resultModel.getInfo().getHike_id()) && resultModel.getInfo().getHike_id() != null) {
                    add_lay.setVisibility(View.VISIBLE);

                } else {
                    add_lay.setVisibility(View.GONE);

                }
                // Add-on texts are filled even when the row is hidden; with no hike they show
                // "null" or "¥null".
                add_goodsname.setText(resultModel.getInfo().getHike_name());
                addprice.setText("¥" + resultModel.getInfo().getHike());
                // The first total is the raw price text, for example "¥300", while later count
                // changes show two decimals, for example "¥300.00".
                cart_amount.setText("¥" + resultModel.getInfo().getPrice());
                name.setText(resultModel.getInfo().getSub_title());
                acount.setText("¥" + resultModel.getInfo().getPrice());
                name_add.setText(resultModel.getInfo().getHike_name());
                acount_add.setText("¥" + resultModel.getInfo().getHike());

            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.new_oil_details;
    }


}
