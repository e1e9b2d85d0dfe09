/*
 * Shows the user's shopping cart as an expandable list of groups, each group holding order items,
 * with running totals and a settle or delete button. The presenter fetches the cart and calls back
 * shoppingCart, which fills the shared list, hands it to the adapter, selects every item and
 * writes the counts and totals. After that, the adapter's change listener keeps the selected count
 * and the totals current as items are ticked. currentState decides whether the bottom button
 * submits the selected goods as an order or deletes them, and the edit label switches it. After a
 * delete, or on resume while shopBolwn is false, the cart is fetched again directly through
 * ApiService and sent on through the presenter.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.confirmorder.ConfirmOrderActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.OnShoppingCartChangeListener;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.ShoppingCartBiz;
import com.android.bsch.lhproject.adapter.MyExpandableListAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShoppingCart;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.cropimageview.CropImageView;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.umeng.socialize.utils.DeviceConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity implements ShoppingCartView {

    @Bind(R.id.titlr_img)
    ImageView titlrImg;
    @Bind(R.id.shopping_cart_expand)
    ExpandableListView shoppingCartExpand;
    @Bind(R.id.all_shop_select)
    ToggleButton allShopSelect;
    @Bind(R.id.Current_lump_sum_tv)
    TextView CurrentLumpSumTv;
    @Bind(R.id.all_lump_sum_tv)
    TextView allLumpSumTv;
    @Bind(R.id.settlement_tv_num)
    TextView settlementTvNum;
    @Bind(R.id.shopping_accounts_ralat)
    RelativeLayout shoppingAccountsRalat;
    @Bind(R.id.shop_is_empty_linear)
    RelativeLayout shopIsEmptyLinear;
    @Bind(R.id.crop_shop_is_empty)
    CropImageView cropShopIsEmpty;
    @Bind(R.id.shopping_bottom)
    LinearLayout shoppingBottom;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.total_relat)
    RelativeLayout totalRelat;
    @Bind(R.id.edit_tv)
    TextView editTv;
    @Bind(R.id.settlement_tv)
    TextView settlementTv;


    private ShoppingCartPresenter shoppingCartPresenter;
    private MyExpandableListAdapter myExpandableListAdapter;
    private RotateAnimation loadingAnimation;
    /**
     * The same list instance is passed to the adapter in setList, so it is cleared and refilled on
     * each load rather than replaced.
     */
    private List<ShoppingCart> shoppingCartList = new ArrayList<>();
    /**
     * Only the exact strings "1" and "2" are recognised in onClick; any other value makes both the
     * bottom button and the edit label do nothing.
     */
    private String currentState = "1";//1为结算界面，2为删除界面

    @Override
    protected int getRootViewId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void onCreateView(Bundle savedInstanceStater) {
        // The presenter gets this activity both as its Context and as the ShoppingCartView that
        // receives results.
        shoppingCartPresenter = new ShoppingCartPresenterImpl(this, this);

    }

    @Override
    protected void onInit() {
        // While this static flag is true, onResume makes no request of its own, so the fetch
        // started below is the only one.
        shopBolwn = true;
        titlrImg.setVisibility(View.GONE);
        titleTv.setText("购物车");
        //产品展示
        shoppingCartPresenter.doShoppingCart(Integer.parseInt(BaseApplication.getId()));

        // shoppingCart dereferences this adapter, so it has to be assigned before the cart
        // response is delivered.
        myExpandableListAdapter = new MyExpandableListAdapter(this);
        // Passing null removes the default expand and collapse arrow from the group rows.
        shoppingCartExpand.setGroupIndicator(null);
        // The select-all toggle's clicks are handled by the adapter's listener, and the adapter
        // reports the result back through onSelectItem.
        allShopSelect.setOnClickListener(myExpandableListAdapter.getAdapterListener());
        myExpandableListAdapter.setOnShoppingCartChangeListener(new OnShoppingCartChangeListener() {
            @Override
            public void onDataChange(String allCount, String countPrice, boolean isCalculate) {
                String s = String.format("%.2f", Double.parseDouble(countPrice));
                CurrentLumpSumTv.setText("¥" + s);
                settlementTvNum.setText("(" + allCount + ")");
                if (isCalculate) {
                    // In the result of getAllShoppingCount, index 0 is used as the item count and
                    // index 1 as the price total.
                    String infoData[] = ShoppingCartBiz.getAllShoppingCount(myExpandableListAdapter.getmListGoods());
                    String alls = String.format("%.2f", Double.parseDouble(infoData[1]));
                    allLumpSumTv.setText("¥" + alls);
                }
            }

            @Override
            public void onSelectItem(boolean isSelectAll) {
                // Keeps the toggle in step with the selection made inside the list.
                allShopSelect.setChecked(isSelectAll);
            }
        });
    }


    @Override
    public void shoppingCart(List<ShoppingCart> shoppingCarts) {
        shoppingCartList.clear();
        if (shoppingCarts.size() == 0) {
            shopIsEmptyLinear.setVisibility(View.VISIBLE);
            shoppingBottom.setVisibility(View.GONE);
            editTv.setVisibility(View.GONE);
            cropShopIsEmpty.setImageResource(R.mipmap.shop_is_empty_bg);
        } else {
            shoppingCartList.addAll(shoppingCarts);
            shoppingCartExpand.setAdapter(myExpandableListAdapter);
            myExpandableListAdapter.setList(shoppingCartList);
            //计算所有物品的信息
            myExpandableListAdapter.setSelectAll(true);
            myExpandableListAdapter.notifyDataSetChanged();
            allShopSelect.setChecked(myExpandableListAdapter.isSelectAll);
            // This runs after setList, so every group index that expandGroup is given exists in
            // the adapter.
            expandAllGroup();
            String infoData[] = ShoppingCartBiz.getAllShoppingCount(shoppingCarts);
            myExpandableListAdapter.setInfos(infoData);
            settlementTvNum.setText("(" + infoData[0] + ")");
            String allCart = String.format("%.2f", Double.parseDouble(infoData[1]));
            CurrentLumpSumTv.setText("¥" + allCart);
            String alls = String.format("%.2f", Double.parseDouble(infoData[1]));
            allLumpSumTv.setText("¥" + alls);
        }
    }

    @Override
    public void orderResponseSuccess(OrderResponsexd orderResponsexds) {
        // ConfirmOrderActivity has to read the same keys: the response is stored as a Serializable
        // under "orderrespnse", and FLAG marks the shopping cart as the source.
        Intent intent = new Intent();
        intent.setClass(ShoppingCartActivity.this, ConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderrespnse", orderResponsexds);
        bundle.putString("FLAG", "购物车");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * This field is public and static, so every instance shares it and other classes can change
     * it. onResume refetches only while it is false.
     */
    public static boolean shopBolwn;

    @Override
    protected void onResume() {
        super.onResume();
        if (!shopBolwn) {
            //产品展示
            shoppingCartPresenter = new ShoppingCartPresenterImpl(this, this);
            // Sends the token, user id, system type, app version and phone type. A non-empty
            // result goes through postShoppingSuccess to shoppingCart. An empty result hides the
            // list and the bottom bar and shows the empty-cart view.
            ApiService.newInstance().getApiInterface().postShoppingCart(SharedPreferenceUtil.getInstance().getToken(), Integer.parseInt(BaseApplication.getId()),VersionCode.getsystemtype(),VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<ShoppingCart>>>(this) {
                @Override
                public void onSuccess(ResultModel<List<ShoppingCart>> resultModel) {
                    if (resultModel.getInfo().size() > 0) {
                        shoppingCartPresenter.postShoppingSuccess(resultModel.getInfo());
                    } else {
                        shoppingCartExpand.setVisibility(View.GONE);
                        shoppingBottom.setVisibility(View.GONE);
                        shopIsEmptyLinear.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Expands groups 0 through size - 1; groups that are not expanded here start collapsed.
     */
    private void expandAllGroup() {
        for (int i = 0; i < shoppingCartList.size(); i++) {
            shoppingCartExpand.expandGroup(i);
        }
    }

    @Override
    public void deleteSuccess(String s) {
        //产品展示
        shoppingCartPresenter = new ShoppingCartPresenterImpl(this, this);
        ApiService.newInstance().getApiInterface().postShoppingCart(SharedPreferenceUtil.getInstance().getToken(), Integer.parseInt(BaseApplication.getId()),VersionCode.getsystemtype(),VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<ShoppingCart>>>(DeviceConfig.context) {
            @Override
            public void onSuccess(ResultModel<List<ShoppingCart>> resultModel) {
                if (resultModel.getInfo().size() > 0) {
                    shoppingCartPresenter.postShoppingSuccess(resultModel.getInfo());
                } else {
                    shoppingCartExpand.setVisibility(View.GONE);
                    shoppingBottom.setVisibility(View.GONE);
                    shopIsEmptyLinear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void toastString(String string) {
        ToastUtils.showToastShort(ShoppingCartActivity.this, string);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the @OnClick views.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.shopping_accounts_ralat, R.id.shopping_bottom, R.id.edit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopping_accounts_ralat:
                // The count text has the form "(n)", so subSequence(1, length - 1) takes out n.
                // For "(3)" this gives "3" and the action goes ahead; "(0)" shows the no-goods
                // toast instead.
                if ("0".equals(settlementTvNum.getText().subSequence(1, settlementTvNum.getText().length() - 1))) {
                    ToastUtils.showToastShort(ShoppingCartActivity.this, getString(R.string.no_select_goods));
                } else {
                    // The adapter's whole goods list is passed on, and the presenter picks out the
                    // selected children itself.
                    if (myExpandableListAdapter.getmListGoods() != null && myExpandableListAdapter.getmListGoods().size() > 0) {
                        if ("1".equals(currentState)) {
                            shoppingCartPresenter.submitOrder(myExpandableListAdapter.getmListGoods());
                        } else if ("2".equals(currentState)) {
                            shoppingCartPresenter.deleteCar(myExpandableListAdapter.getmListGoods());

                        }
                    }
                }

                break;
            case R.id.edit_tv:
                // State "1" becomes "2", delete mode: the totals row is hidden and the button
                // reads 删除. State "2" returns to "1": the totals row is shown again and the count
                // and totals are recalculated, because the selection may have changed while
                // editing.
                if ("1".equals(currentState)) {
                    currentState = "2";
                    editTv.setText("完成");
                    totalRelat.setVisibility(View.GONE);
                    settlementTv.setText("删除");
                } else if ("2".equals(currentState)) {
                    currentState = "1";
                    editTv.setText("编辑");
                    totalRelat.setVisibility(View.VISIBLE);
                    settlementTv.setText("去结算");
                    String infoData[] = ShoppingCartBiz.getAllShoppingCount(myExpandableListAdapter.getmListGoods());
                    myExpandableListAdapter.setInfos(infoData);
                    settlementTvNum.setText("(" + infoData[0] + ")");
                    // Both totals are rounded half-up to two decimals, so 5.5 shows as ¥5.50,
                    // as on the %.2f paths.
                    BigDecimal allSum = BigDecimal.valueOf(Double.parseDouble(infoData[1]));
                    String allTotal = allSum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();

                    // getCurrentShoppingCount gives the total of the current selection, while
                    // allSum covers all goods.
                    BigDecimal currentSum = BigDecimal.valueOf(Double.parseDouble(ShoppingCartBiz.getCurrentShoppingCount(myExpandableListAdapter.getmListGoods())));
                    String currentTotal = currentSum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                    CurrentLumpSumTv.setText("¥" + currentTotal);
                    allLumpSumTv.setText("¥" + allTotal);
                }
                break;
        }
    }

}
