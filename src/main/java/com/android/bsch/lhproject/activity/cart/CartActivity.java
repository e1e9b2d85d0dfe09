/*
 * Runs a shopping cart screen on an ExpandableListView, with shops as groups and their goods as
 * children. search loads the cart from the server into mSearchCartInfo, which the adapter shows.
 * The adapter's add, reduce, shop-select and goods-select callbacks, set up in onInit, update that
 * list's "0"/"1" selection flags and mirror the chosen goods into mSelectCartInfo. After each
 * change, setAllSelect and setAmount recompute the select-all icon, the total and the button count
 * from those two lists. manageNum switches the bottom button between checkout (goNext) and delete
 * (deleteAll), and both read the operateJson that operateData builds first.
 */
package com.android.bsch.lhproject.activity.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * description：购物车
 */
public class CartActivity extends BaseActivity {

    @Bind(R.id.cart_list)
    ExpandableListView cart_list;
    @Bind(R.id.select_all)
    RelativeLayout select_all;
    @Bind(R.id.cart_img)
    ImageView cart_img;
    @Bind(R.id.cart_amount)
    TextView cart_amount;
    @Bind(R.id.manage)
    TextView manage;
    @Bind(R.id.go_next)
    TextView go_next;
    //请求 二级列表
    List<CartModel> mSearchCartInfo = new ArrayList<CartModel>();
    /**
     * Adapter over mSearchCartInfo; it is created in onInit but attached to cart_list only when
     * search succeeds.
     */
    GoodsCartActivity mCartAdapter;
    //选中的商品
    List<CartModel> mSelectCartInfo = new ArrayList<CartModel>();

    int allSelectFlag = 0;//全选标志 0-非全选状态 1-全选状态
    int manageNum = 0;//管理标志  0-完成状态 1-编辑状态
    /**
     * operateJson holds the JSON built by operateData and is what goNext and deleteAll send, so
     * operateData must run right before either call.
     */
    String operateJson, mID;
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.cart_activity;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // search only queues the request, so clearAll resets the selection and the list as they
        // stand now, and the server's data replaces the list later when the response arrives.
        search();
        clearAll();
    }

    @Override
    protected void onInit() {
        // The adapter gets the same mSearchCartInfo object, and later code only clears and refills
        // that list in place, never assigning a new one.
        mCartAdapter = new GoodsCartActivity(CartActivity.this, mSearchCartInfo);
        //增加商品
        mCartAdapter.setOnCartAdd(new GoodsCartActivity.OnCartAdd() {
            // Add and reduce both go through changeQuantity, with type "1" or "0"; the local count
            // changes only after the server call succeeds.
            @Override
            public void cartAdd(int position, int childPosition) {
                //购物车商品加
                changeQuantity("1", position, childPosition);
            }
        });
        //减
        mCartAdapter.setOnDelete(new GoodsCartActivity.OnDelete() {
            @Override
            public void cartdelete(int position, int childPosition) {
                //购物车商品减
                changeQuantity("0", position, childPosition);
            }
        });
        //选择店铺（组）
        mCartAdapter.setOnCartSelect(new GoodsCartActivity.OnCartSelect() {
            @Override
            public void cartSelect(CartModel mCartBean) {
                // Called for a tap on a shop row: a shop whose flag is "0" is being selected,
                // otherwise deselected. On select, a new CartModel carrying the shop's fields
                // becomes its entry in mSelectCartInfo, and earlier entries with the same shop id
                // are dropped, so the shop ends up listed once.
                List<CartModel.GoodsInfo> selectedGoods = new ArrayList<>();
                List<CartModel.GoodsInfo> deselectedGoods = new ArrayList<>();

                // flag true means the selection was refused; it stays false wherever the conflict
                // check is skipped, and the shop is then marked selected below.
                boolean flag=false;
                CartModel mCartBean2 = new CartModel();
                mCartBean2.setGoods_info(mCartBean.getGoods_info());
                mCartBean2.setShop_id(mCartBean.getShop_id());
                mCartBean2.setCartIsSelect(mCartBean.getCartIsSelect());
                mCartBean2.setDistributionType(mCartBean.getDistributionType());
                mCartBean2.setShop_name(mCartBean.getShop_name());
                if (mCartBean.getCartIsSelect().equals("0")) {
                    if (mSelectCartInfo.size() > 0) {
                        // The distribution-type check applies only in checkout mode (manageNum 0);
                        // in edit mode any shop can join the selection.
                        if (manageNum == 0) {
                            //已有选中商品&管理标志为0-非编辑状态下
                            if (mCartBean2.getDistributionType().equals("2")) {
                                // The list is non-empty here, so the loop below runs at least once
                                // and always replaces this value: true at the first selected entry
                                // of type "3", false otherwise.
                                flag=true;
                                for (int i = 0; i < mSelectCartInfo.size(); i++) {
                                    // A type "2" shop cannot join a selection that already holds a
                                    // type "3" entry, and the reverse check follows below. E.g.
                                    // with one type "3" shop selected, tapping a type "2" shop
                                    // shows the toast and changes neither list.
                                    if (mSelectCartInfo.get(i).getDistributionType().equals("3")) {
                                        Toast.makeText(CartActivity.this, "该商品需单独结算", Toast.LENGTH_SHORT).show();
                                        flag=true;
                                        break;
                                    } else {
                                        flag=false;
                                    }
                                }
                                if (flag==false){//可以加入商品清单
                                    for (int i = 0; i < mSelectCartInfo.size(); i++) {
                                        // After removing by index, i-- keeps the element that
                                        // shifted into slot i from being skipped. E.g. entries [A,
                                        // A, B] with shop A leave [B].
                                        if (mSelectCartInfo.get(i).getShop_id().equals(mCartBean2.getShop_id())) {
                                            mSelectCartInfo.remove(i);
                                            i--;
                                        }
                                    }
                                    mSelectCartInfo.add(mCartBean2);
                                }
                            } else if (mCartBean2.getDistributionType().equals("3")) {
                                for (int i = 0; i < mSelectCartInfo.size(); i++) {
                                    if (mSelectCartInfo.get(i).getDistributionType().equals("2")) {
                                        Toast.makeText(CartActivity.this, "该商品需单独结算", Toast.LENGTH_SHORT).show();
                                        flag=true;
                                        break;
                                    } else {
                                        flag=false;
                                    }
                                }
                                if (flag==false){
                                    for (int i = 0; i < mSelectCartInfo.size(); i++) {
                                        if (mSelectCartInfo.get(i).getShop_id().equals(mCartBean2.getShop_id())) {
                                            mSelectCartInfo.remove(i);
                                            i--;
                                        }
                                    }
                                    mSelectCartInfo.add(mCartBean2);
                                }

                            } else {
                                // Shops of any other distribution type skip the conflict check and
                                // just replace their earlier entry.
                                for (int i = 0; i < mSelectCartInfo.size(); i++) {
                                    if (mSelectCartInfo.get(i).getShop_id().equals(mCartBean2.getShop_id())) {
                                        mSelectCartInfo.remove(i);
                                        i--;
                                    }
                                }
                                mSelectCartInfo.add(mCartBean2);
                            }
                        } else {
                            for (int i = 0; i < mSelectCartInfo.size(); i++) {
                                if (mSelectCartInfo.get(i).getShop_id().equals(mCartBean2.getShop_id())) {
                                    mSelectCartInfo.remove(i);
                                    i--;
                                }
                            }
                            mSelectCartInfo.add(mCartBean2);
                        }
                    } else {
                        mSelectCartInfo.add(mCartBean2);
                    }

                    // Marks the tapped shop and each of its goods "1" and replaces its goods list
                    // with a new list holding the same goods objects before refreshing. This is
                    // skipped when the selection was refused, so the row stays unselected.
                    if (flag==false) {
                        mCartBean.setCartIsSelect("1");
                        List<CartModel.GoodsInfo> list1 = mCartBean.getGoods_info();
                        for (int i = 0; i < list1.size(); i++) {
                            CartModel.GoodsInfo listBean = list1.get(i);
                            listBean.setGoodsIsSelect("1");
                            selectedGoods.add(listBean);
                        }
                        mCartBean.setGoods_info(selectedGoods);
                        //刷新
                        mCartAdapter.notifyDataSetChanged();
                    }

                } else {

                    // Deselecting a shop removes every entry with its shop id, including the
                    // single-item entries added by cartChildSelect, and then sets the shop and all
                    // its goods to "0".
                    for (int i = 0; i < mSelectCartInfo.size(); i++) {
                        CartModel mCartBeanSelect = mSelectCartInfo.get(i);
                        if (mCartBeanSelect.getShop_id().equals(mCartBean.getShop_id())) {
                            mSelectCartInfo.remove(i);
                            i--;
                        }
                    }
                    mCartBean.setCartIsSelect("0");
                    List<CartModel.GoodsInfo> list2 = mCartBean.getGoods_info();
                    for (int i = 0; i < list2.size(); i++) {
                        CartModel.GoodsInfo listBean = list2.get(i);
                        listBean.setGoodsIsSelect("0");
                        deselectedGoods.add(listBean);
                    }
                    mCartBean.setGoods_info(deselectedGoods);
                    //刷新
                    mCartAdapter.notifyDataSetChanged();

                }
                // Both run after either branch, so the select-all icon, the total and the button
                // count follow the new state.
                setAllSelect();
                setAmount();
            }
        });
        //选择商品（子项）
        mCartAdapter.setOnCartChildSelect(new GoodsCartActivity.OnCartChildSelect() {
            @Override
            public void cartChildSelect(CartModel mCartBean, CartModel.GoodsInfo childBean, List<CartModel.GoodsInfo> mChildList) {
                // Called for a tap on a single goods row. Selecting adds a new one-item entry for
                // its shop without merging it with that shop's earlier entries, so mSelectCartInfo
                // can hold several entries with the same shop id.
                boolean flag =false;
                int fsCount = 0;
                if (childBean.getGoodsIsSelect().equals("0")) {
                    CartModel mCartBean2 = new CartModel();
                    List<CartModel.GoodsInfo> mGoodCarts = new ArrayList<>();
                    mGoodCarts.add(childBean);
                    mCartBean2.setGoods_info(mGoodCarts);
                    mCartBean2.setShop_id(mCartBean.getShop_id());
                    mCartBean2.setCartIsSelect(mCartBean.getCartIsSelect());
                    mCartBean2.setDistributionType(mCartBean.getDistributionType());
                    mCartBean2.setShop_name(mCartBean.getShop_name());
                    if (mSelectCartInfo.size() > 0) {
                        // The same type "2"/type "3" conflict rule as in cartSelect applies, but
                        // only in checkout mode and only when something is already selected.
                        if (manageNum == 0) {

                            //已有选中商品&管理标志为0-非编辑状态下
                            if (mCartBean2.getDistributionType().equals("2")) {
                                for (int i = 0; i < mSelectCartInfo.size(); i++) {
                                    if (mSelectCartInfo.get(i).getDistributionType().equals("3")) {
                                        Toast.makeText(CartActivity.this, "该商品需单独结算", Toast.LENGTH_SHORT).show();
                                        flag=true;
                                        break;
                                    } else{
                                        flag=false;
                                    }
                                }
                                if (flag==false) {
                                    mSelectCartInfo.add(mCartBean2);
                                }
                            } else if (mCartBean2.getDistributionType().equals("3")) {
                                for (int i = 0; i < mSelectCartInfo.size(); i++) {
                                    if (mSelectCartInfo.get(i).getDistributionType().equals("2")) {
                                        Toast.makeText(CartActivity.this, "该商品需单独结算", Toast.LENGTH_SHORT).show();
                                        flag=true;
                                        break;
                                    } else{
                                        flag=false;
                                    }
                                }

                                if (flag == false) {
                                    mSelectCartInfo.add(mCartBean2);
                                }
                            } else {
                                mSelectCartInfo.add(mCartBean2);
                            }
                        } else {
                            mSelectCartInfo.add(mCartBean2);
                        }
                    } else {
                        mSelectCartInfo.add(mCartBean2);
                    }
                    if (flag == false) {
                        childBean.setGoodsIsSelect("1");
                        mCartBean.setGoods_info(mChildList);
                        //刷新
                        mCartAdapter.notifyDataSetChanged();

                        // Counts the shop's selected goods; when all of them are "1", the shop
                        // itself is marked selected. E.g. with 3 goods, 2 already selected, this
                        // tap makes fsCount 3 and the shop flag becomes "1".
                        for (int i = 0; i < mChildList.size(); i++) {
                            CartModel.GoodsInfo mChildBean = mChildList.get(i);
                            if (mChildBean.getGoodsIsSelect().equals("1")) {
                                fsCount++;
                            }
                        }
                        if (fsCount == mChildList.size()) {
                            mCartBean.setCartIsSelect("1");
                            //刷新
                            mCartAdapter.notifyDataSetChanged();
                        }
                    }
                } else {

                    // Removes the goods item by id from every selected entry and drops an entry
                    // once its goods list is empty. Both loops step back after a removal so that
                    // no element is skipped.
                    for (int i = 0; i < mSelectCartInfo.size(); i++) {
                        for (int j = 0; j < mSelectCartInfo.get(i).getGoods_info().size(); j++) {
                            if (mSelectCartInfo.get(i).getGoods_info().get(j).getId().equals(childBean.getId())) {
                                mSelectCartInfo.get(i).getGoods_info().remove(j);
                                j--;
                            }
                        }
                        if (mSelectCartInfo.get(i).getGoods_info().size() == 0) {
                            mSelectCartInfo.remove(i);
                            i--;
                        }
                    }
                    childBean.setGoodsIsSelect("0");
                    // Deselecting any goods item makes its shop unselected, even while other goods
                    // of that shop stay selected.
                    mCartBean.setCartIsSelect("0");
                    mCartBean.setGoods_info(mChildList);
                    //刷新
                    mCartAdapter.notifyDataSetChanged();

                }
                setAllSelect();
                setAmount();
            }
        });
    }

    @OnClick({R.id.new_back_img, R.id.select_all, R.id.manage, R.id.go_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_back_img://返回
                finish();
                break;
            case R.id.select_all://全选
                if (allSelectFlag == 0) {//非全选状态
                    selectAll();
                } else {//全选状态
                    clearAll();
                }
                break;
            case R.id.manage://管理
                // clearAll runs before the mode switch, so a selection made in one mode never
                // carries into the other, and the button restarts at a zero count.
                clearAll();
                if (manageNum == 0) {
                    manageNum = 1;
                    manage.setText("取消");
                    go_next.setText("删除(0)");
                } else {
                    manageNum = 0;
                    manage.setText("管理");
                    go_next.setText("去结算(0)");
                }
                break;
            case R.id.go_next://下一步
                // With nothing selected only a toast shows; otherwise operateData fills
                // operateJson first, then checkout mode calls goNext and edit mode calls
                // deleteAll.
                if (mSelectCartInfo.size() > 0) {
                    operateData();
                    if (manageNum == 0) {//完成状态中
                        goNext();
                    } else {//编辑状态中
                        deleteAll();
                    }
                } else {
                    Toast.makeText(CartActivity.this, "请选择需要操作的商品", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }


    /**
     * description：购物车列表
     */
    private void search() {
        // The request is queued asynchronously; on success the list is refilled in place with the
        // server's shops, the adapter is attached and every group is expanded.
        ApiService.newInstance().getApiInterface().cartList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(CartActivity.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<CartModel>>>(CartActivity.this) {
            @Override
            public void onSuccess(ResultModel<List<CartModel>> entity) {
                if (mSearchCartInfo != null && mSearchCartInfo.size() > 0) {
                    mSearchCartInfo.clear();
                }
                mSearchCartInfo.addAll(entity.getInfo());
                // The adapter is attached here on every successful load, so until the first
                // success the list view has no adapter.
                cart_list.setAdapter(mCartAdapter);
                mCartAdapter.notifyDataSetChanged();
                //都展开
                for (int i = 0; i < mSearchCartInfo.size(); i++) {
                    cart_list.expandGroup(i);
                }
                //设置组打开亦不收缩
                cart_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView groupView, View view, int groupPosition, long id) {
                        // Returning true consumes the group click, so the default collapse never
                        // happens and every shop stays open.
                        return true;
                    }
                });
            }

            @Override
            protected void dealError(ResultModel<List<CartModel>> entity) {
                super.dealError(entity);
                // On a server error or a failed call the cart list is emptied and the view
                // refreshed.
                if (mSearchCartInfo != null && mSearchCartInfo.size() > 0) {
                    mSearchCartInfo.clear();
                }
                mCartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResultModel<List<CartModel>>> call, Throwable t) {
                super.onFailure(call, t);
                if (mSearchCartInfo != null && mSearchCartInfo.size() > 0) {
                    mSearchCartInfo.clear();
                }
                mCartAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * description：购物车商品加减接口
     */
    private void changeQuantity(final String type, final int position, final int childPosition) {
        // Sends the goods id and shop id found at the given group and child positions, with type
        // "1" to add or "0" to reduce. The positions index mSearchCartInfo again in the callback,
        // so they must still be valid when the response arrives.
        ApiService.newInstance().getApiInterface().getaddReduceCart(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mSearchCartInfo.get(position).getGoods_info().get(childPosition).getId(), mSearchCartInfo.get(position).getShop_id(), type,"0", VersionCode.getsystemtype(), VersionCode.getversion(CartActivity.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<Object>>>(CartActivity.this) {

            @Override
            public void onSuccess(ResultModel<List<Object>> entity) {
                if (type.equals("1")) {
                    // When the goods id is "99", the local count is not raised and a toast shows
                    // instead.
                    if(mSearchCartInfo.get(position).getGoods_info().get(childPosition).getId().equals("99")){
                        Toast.makeText(CartActivity.this, "该商品只能购买一个", Toast.LENGTH_SHORT).show();
                    }else{
                        // Quantity is stored as a string, so it is parsed, raised by one and
                        // written back, e.g. "2" becomes "3"; a non-numeric quantity throws
                        // NumberFormatException.
                        int fsCount = Integer.parseInt(mSearchCartInfo.get(position).getGoods_info().get(childPosition).getQuantity()) + 1;
                        //改变数量
                        CartModel.GoodsInfo data1 = mSearchCartInfo.get(position).getGoods_info().get(childPosition);
                        data1.setQuantity(fsCount + "");
                        mSearchCartInfo.get(position).getGoods_info().set(childPosition, data1);
                        mCartAdapter.notifyDataSetChanged();
                        setAmount();
                    }

                } else {
                    // The local count drops only while it is above 1, e.g. "3" becomes "2" but "1"
                    // stays "1".
                    if (Integer.parseInt(mSearchCartInfo.get(position).getGoods_info().get(childPosition).getQuantity()) > 1) {
                        int fsCount = Integer.parseInt(mSearchCartInfo.get(position).getGoods_info().get(childPosition).getQuantity()) - 1;
                        //改变数量
                        CartModel.GoodsInfo data1 = mSearchCartInfo.get(position).getGoods_info().get(childPosition);
                        data1.setQuantity(fsCount + "");
                        mSearchCartInfo.get(position).getGoods_info().set(childPosition, data1);
                        mCartAdapter.notifyDataSetChanged();
                        setAmount();
                    }
                }
            }
        });
    }

    /**
     * description：设置全选
     */

    private void setAllSelect() {
        // Select-all is on only when every shop flag is "1". E.g. 3 shops with 2 selected give
        // fsCount 2, which is not 3, so the flag is 0 with the off icon. An empty cart gives 0 ==
        // 0 and turns the icon on.
        int fsCount = 0;
        for (int i = 0; i < mSearchCartInfo.size(); i++) {
            CartModel mCartBean = mSearchCartInfo.get(i);
            if (mCartBean.getCartIsSelect().equals("1")) {
                fsCount++;
            }
        }
        if (fsCount == mSearchCartInfo.size()) {
            allSelectFlag = 1;
            cart_img.setImageResource(R.mipmap.cart_select_on);
        } else {
            allSelectFlag = 0;
            cart_img.setImageResource(R.mipmap.cart_select_off);
        }
    }

    /**
     * description：全不选
     */
    private void clearAll() {
        // Resets the select-all state, empties the selection and sets every shop and goods flag to
        // "0", then refreshes and shows a zero total through setAmount.
        allSelectFlag = 0;
        cart_img.setImageResource(R.mipmap.cart_select_off);
        if (mSelectCartInfo.size() > 0) {
            mSelectCartInfo.clear();
        }
        // The shops are gathered into new lists and put back into mSearchCartInfo in the same
        // order; they stay the same objects, and only their flags and goods lists change.
        List<CartModel> list0 = new ArrayList<>();
        List<CartModel> list = new ArrayList<>();
        for (int i = 0; i < mSearchCartInfo.size(); i++) {
            CartModel bean = mSearchCartInfo.get(i);
            bean.setCartIsSelect("0");
            List<CartModel.GoodsInfo> list1 = bean.getGoods_info();
            List<CartModel.GoodsInfo> list2 = new ArrayList<>();
            for (int j = 0; j < list1.size(); j++) {
                CartModel.GoodsInfo listBean = list1.get(j);
                listBean.setGoodsIsSelect("0");
                list2.add(listBean);
            }
            bean.setGoods_info(list2);
            list.add(bean);
        }
        list0.addAll(list);
        mSearchCartInfo.clear();
        mSearchCartInfo.addAll(list0);
        mCartAdapter.notifyDataSetChanged();
        setAmount();
    }

    /**
     * description：全部选中
     */
    private void selectAll() {
        // Looks for shops of distribution type "2" and "3". In checkout mode a cart holding both
        // is not selected and only a toast shows, while edit mode always selects everything.
        boolean mDpAddress = false;
        boolean mGgAddress = false;
        for (int i = 0; i < mSearchCartInfo.size(); i++) {
            CartModel mCartBean = mSearchCartInfo.get(i);
            if (mCartBean.getDistributionType().equals("2")) {
                mDpAddress = true;
            }

            if (mCartBean.getDistributionType().equals("3")) {
                mGgAddress = true;
            }
        }
        if (manageNum == 0 && mDpAddress == true && mGgAddress == true) {
            Toast.makeText(CartActivity.this, "部分商品需单独结算", Toast.LENGTH_SHORT).show();
        } else {
            // Marks every shop and goods item "1" and rebuilds mSelectCartInfo from scratch,
            // dropping any earlier partial entries.
            allSelectFlag = 1;
            cart_img.setImageResource(R.mipmap.cart_select_on);
            if (mSelectCartInfo.size() > 0) {
                mSelectCartInfo.clear();
            }
            List<CartModel> list0 = new ArrayList<>();
            List<CartModel> list = new ArrayList<>();
            for (int i = 0; i < mSearchCartInfo.size(); i++) {
                CartModel bean = mSearchCartInfo.get(i);
                bean.setCartIsSelect("1");
                List<CartModel.GoodsInfo> list1 = bean.getGoods_info();
                List<CartModel.GoodsInfo> list2 = new ArrayList<>();
                for (int j = 0; j < list1.size(); j++) {
                    CartModel.GoodsInfo listBean = list1.get(j);
                    listBean.setGoodsIsSelect("1");
                    list2.add(listBean);
                }
                bean.setGoods_info(list2);
                list.add(bean);
            }
            list0.addAll(list);
            // The selection becomes one entry per shop. Each entry is a copy with its own goods
            // list that holds the same goods objects.
            for (int i = 0; i < list0.size(); i++) {
                CartModel bean = list0.get(i);
                CartModel mCartBean2 = new CartModel();
                mCartBean2.setGoods_info(new ArrayList<CartModel.GoodsInfo>(bean.getGoods_info()));
                mCartBean2.setShop_id(bean.getShop_id());
                mCartBean2.setCartIsSelect(bean.getCartIsSelect());
                mCartBean2.setDistributionType(bean.getDistributionType());
                mCartBean2.setShop_name(bean.getShop_name());
                mSelectCartInfo.add(mCartBean2);
            }
            mSearchCartInfo.clear();
            mSearchCartInfo.addAll(list0);
            mCartAdapter.notifyDataSetChanged();
        }
        // setAmount runs even when the selection was refused, recomputing from the unchanged
        // selection.
        setAmount();
    }

    /**
     * description：设置金额
     */
    private void setAmount() {
        // The total is price times quantity summed over every goods item in mSelectCartInfo, and
        // the count is the sum of the quantities. E.g. goods at "12.5" x 2 and "3" x 1 give
        // "¥28.00" and "(3)". Both values are strings, so a parse error throws
        // NumberFormatException.
        if (mSelectCartInfo.size() > 0) {
            double sum = 0.00;
            int sum0 = 0;
            for (int i = 0; i < mSelectCartInfo.size(); i++) {
                CartModel mCartBean = mSelectCartInfo.get(i);
                List<CartModel.GoodsInfo> mGoodCarts = mCartBean.getGoods_info();
                for (int j = 0; j < mGoodCarts.size(); j++) {
                    CartModel.GoodsInfo mGoodCartsBean = mGoodCarts.get(j);
                    double mPrice = Double.parseDouble(mGoodCartsBean.getPrice());
                    int fsCount = Integer.parseInt(mGoodCartsBean.getQuantity());
                    sum = sum + (mPrice * fsCount);
                    sum0 = sum0 + fsCount;
                }
            }
            // "%.2f" rounds the double total to two decimals for display.
            cart_amount.setText("¥" + String.format("%.2f", sum));
            if (manageNum == 0) {
                go_next.setText("去结算(" + sum0 + ")");
            } else {
                go_next.setText("删除(" + sum0 + ")");
            }
        } else {
            cart_amount.setText("¥0.00");
            if (manageNum == 0) {
                go_next.setText("去结算(0)");
            } else {
                go_next.setText("删除(0)");
            }
        }
    }

    /**
     * description：删除购物车
     */
    private void deleteAll() {
        // Sends operateJson to the delete endpoint; on success the cart is reloaded from the
        // server and the selection cleared.
        ApiService.newInstance().getApiInterface().cartDel(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(CartActivity.this), VersionCode.getphonetype(), operateJson).enqueue(new OnResponseListener<ResultModel<List<Object>>>(CartActivity.this) {
            @Override
            public void onSuccess(ResultModel<List<Object>> entity) {
                search();
                clearAll();
            }
        });
    }

    /**
     * description：更新购物车选中状态并进入订单确认
     */
    private void goNext() {
        // Sends operateJson to update the cart's selected state, and only after that call succeeds
        // opens GoodsOrderConfirm with "cart" under "id", "order" under "FLAG" and empty GoodsId
        // and tradesn.
        ApiService.newInstance().getApiInterface().updateCartStatus(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(CartActivity.this), VersionCode.getphonetype(), operateJson).enqueue(new OnResponseListener<ResultModel<List<Object>>>(CartActivity.this) {
            @Override
            public void onSuccess(ResultModel<List<Object>> entity) {
                Intent intent = new Intent(CartActivity.this, GoodsOrderConfirm.class);
                intent.putExtra("GoodsId", "");
                intent.putExtra("id","cart");
                intent.putExtra("tradesn","");
                intent.putExtra("FLAG", "order");
                startActivity(intent);
            }
        });
    }

    //数据操作
    private void operateData() {
        // Flattens the selection into one OperateModel per goods item, carrying its shop id and
        // goods id in selection order, and Gson turns the list into a JSON array. E.g. shop S with
        // goods 1 and 2 plus shop T with goods 5 give three objects.
        List<OperateModel> list0 = new ArrayList<OperateModel>();
        List<OperateModel> list1 = new ArrayList<OperateModel>();
        for (int i = 0; i < mSelectCartInfo.size(); i++) {
            List<OperateModel> list2 = new ArrayList<OperateModel>();
            CartModel mCartBean = mSelectCartInfo.get(i);
            String mShopid = mCartBean.getShop_id();
            List<CartModel.GoodsInfo> mGoodCarts = mCartBean.getGoods_info();
            for (int j = 0; j < mGoodCarts.size(); j++) {
                CartModel.GoodsInfo mGoodCartsBean = mGoodCarts.get(j);
                //数据操作
                OperateModel mOperateBean = new OperateModel();
                mOperateBean.setShop_id(mShopid);
                mOperateBean.setGoods_id(mGoodCartsBean.getId());
                list2.add(mOperateBean);
            }
            list0.addAll(list2);
        }
        list1.addAll(list0);
        operateJson = new Gson().toJson(list1);
    }

}
