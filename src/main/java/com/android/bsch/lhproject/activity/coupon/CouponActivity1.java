/*
 * Shows a paged list of the user's unused coupons for an order or an oil purchase, lets the user
 * choose a compatible set, and returns that set to the caller. getAdapter and onInit read the
 * intent extras and the payable amount. getData loads each page and marks coupons whose threshold
 * is above that amount as unusable. The adapter's item callback drives selection through add,
 * clear, getMoney and getType, with the chosen coupons kept in selectList. The confirm button
 * returns selectList as the activity result.
 */
package com.android.bsch.lhproject.activity.coupon;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.Coupon;
import com.android.bsch.lhproject.model.OrderConfirmNewModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * 优惠券列表
 */
public class CouponActivity1 extends BaseListActivity {

    CouponAdapter couponAdapter;
    String carId;
    String shopId;

    String goodsId;


    OrderConfirmNewModel mOrderConfirmNewModel;


    @Bind(R.id.confirm)
    TextView confirm;

    /**
     * Highest page requested so far: onLoadMore pre-increments it, and the failure handlers step
     * it back.
     */
    private int mPage = 1;
    int searchFlag = 0;

    /**
     * After the first successful page, list, list1 and list2 are the same accumulating list, so
     * clearing list in onRefresh also empties list1. The item callback indexes that list by
     * adapter position.
     */
    List<Coupon> list = new ArrayList<>();
    List<Coupon> list1 = new ArrayList<>();
    List<Coupon> list2 = new ArrayList<>();
    /**
     * Coupons currently chosen; each has is_default "1" when added, and clear() drops those later
     * reset to "0".
     */
    List<Coupon> selectList = new ArrayList<>();
    List<Coupon> delList = new ArrayList<>();


    /**
     * Set to "1" by getMoney when the chosen value reaches the payable amount; while it is "1", an
     * unchosen coupon is refused and tapping a chosen one deselects it.
     */
    String flag = "0";
    String mFlage = "0";
    String categoryIdString;
    String mId;
    String oilPrice = "";
    @Bind(R.id.xrecycler_view)
    XRecyclerView xrecyclerView;
    String type = "";
    /**
     * Payable amount that coupon values are compared against. It comes from the price extra for
     * oil and from the order model otherwise.
     */
    double amount;

    String intentFlag;

    @Override
    protected int getRootViewId() {
        return R.layout.coupon_package;
    }

    @Override
    protected void getAdapter(XRecyclerView xrecyclerView) {
        intentFlag = getIntent().getStringExtra("FLAG");
        couponAdapter = new CouponAdapter(this, intentFlag);
        carId = getIntent().getStringExtra("carId");
        goodsId = getIntent().getStringExtra("Str");
        shopId = getIntent().getStringExtra("shopId");
        mId = getIntent().getStringExtra("id");
        mOrderConfirmNewModel = (OrderConfirmNewModel) getIntent().getSerializableExtra("GOODS");
        // cat_2nd is read only when id is "1"; otherwise categoryIdString stays null in the
        // request.
        if ("1".equals(mId)) {
            categoryIdString = getIntent().getStringExtra("cat_2nd");
        }
        // Unless id is "oiltype", the GOODS extra must be present because its amount is parsed
        // here; a non-numeric price or amount makes Double.parseDouble throw
        // NumberFormatException.
        if ("oiltype".equals(mId)) {
            oilPrice = getIntent().getStringExtra("price");
            amount = Double.parseDouble(oilPrice);
        } else {
            amount = Double.parseDouble(mOrderConfirmNewModel.getAmount());
        }
        xrecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.white).sizeResId(R.dimen.dp_10).build());
        xrecyclerView.setAdapter(couponAdapter);

    }

    @Override
    protected void getData(final int page, XRecyclerView xRecyclerView) {
        // Requests one page of the user's coupons with status 未使用 (unused), filtered by shop,
        // goods and category, along with device details; page is 1 from onRefresh or the
        // incremented mPage from onLoadMore.
        ApiService.newInstance().getApiInterface().couponList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), page + "",
                "", shopId, "未使用", goodsId, categoryIdString, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<Coupon>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<Coupon>> model) {
                searchFlag = 1;
                String message = model.getMessage();
                final List newList = new ArrayList<>();
                for (Coupon coupon : model.getInfo()) {
                    newList.add(coupon);
                }
                // newList holds only this page; it is appended to list1, so list carries every
                // page loaded so far.
                list1.addAll(newList);
                list = list1;
                list2 = list;
                System.out.println("*******page:" + mPage);
                System.out.println("*******list:" + list);
                // A coupon whose full_amount threshold is above the payable amount gets canUse
                // "1", which the item callback ignores, and is unselected. For example, with an
                // oil price of 200, a threshold of 300 is marked but a threshold of 200 is not,
                // because the test is strictly greater. These are the same objects just appended
                // to list, so the marks reach the adapter.
                if ("oiltype".equals(mId)) {
                    double oilAmount = Double.parseDouble(oilPrice);
                    for (Coupon ac : model.getInfo()) {
                        if (Double.parseDouble(ac.getFull_amount()) > oilAmount) {
                            ac.setCanUse("1");
                            ac.setIs_default("0");
                        }
                    }
                } else {
                    // Without an order model, non-oil coupons keep the flags the server sent.
                    if (mOrderConfirmNewModel != null) {
                        double goodAmount = Double.parseDouble(mOrderConfirmNewModel.getAmount());
                        for (Coupon ac : model.getInfo()) {
                            if (Double.parseDouble(ac.getFull_amount()) > goodAmount) {
                                ac.setCanUse("1");
                                ac.setIs_default("0");
                            }
                        }
                    }
                }
                // An empty page shows the server message in a dialog and only ends the refresh
                // spinner; the adapter is left unchanged.
                if (newList.size() == 0) {
                    new CustomDialog.Builder(context).setTitle("温馨提示").setMessage(message).setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).build().show();
                    xRecyclerView.refreshComplete();
                } else {
                    if (pageModel.isRefresh()) {
                        couponAdapter.refresh(list);
                        xRecyclerView.refreshComplete();
                        xRecyclerView.setLoadingMoreEnabled(true);
                        System.out.println("*******mPage1:" + mPage);
                        System.out.println("*******list1:" + list);
                        // A page shorter than the card page size is taken as the last one, so
                        // load-more is switched off.
                        if (newList.size() < pageModel.getCardPageSize()) {
                            System.out.println("*******list3:" + list);
                            xRecyclerView.setLoadingMoreEnabled(false);
                        }
                    } else {
                        // loadMore receives the whole accumulated list, not just newList.
                        couponAdapter.loadMore(list);
                        xRecyclerView.setLoadingMoreEnabled(true);
                        System.out.println("*******mPage2:" + mPage);
                        System.out.println("*******list2:" + list);
                        if (newList.size() < pageModel.getCardPageSize()) {
                            System.out.println("*******list4:" + list);
                            xRecyclerView.setLoadingMoreEnabled(false);

                        }
                        xRecyclerView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultModel<List<Coupon>>> call, Throwable e) {
                super.onFailure(call, e);
                // Steps the page counter back only when the failed page is the latest one past the
                // first, so the next load-more asks for it again. For example, mPage becomes 3
                // after ++mPage, page 3 fails, mPage returns to 2, and the next onLoadMore
                // requests 3 again.
                if (page > 1 && page == mPage) {
                    mPage--;
                }
                xRecyclerView.refreshComplete();

            }

            @Override
            protected void dealError(ResultModel<List<Coupon>> model) {
                super.dealError(model);
                // Errors reported by the server step back the page the same way as transport
                // failures do.
                if (page > 1 && page == mPage) {
                    mPage--;
                }
                xRecyclerView.refreshComplete();

            }
        });
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.xrecycler_view;
    }

    @Override
    protected void onInit() {
        // Reads the same extras again as getAdapter. The non-oil branch uses mOrderConfirmNewModel
        // and the code below uses couponAdapter, both assigned only in getAdapter, so getAdapter
        // must run before onInit.
        intentFlag = getIntent().getStringExtra("FLAG");
        carId = getIntent().getStringExtra("carId");
        goodsId = getIntent().getStringExtra("Str");
        shopId = getIntent().getStringExtra("shopId");
        mId = getIntent().getStringExtra("id");
        carId = getIntent().getStringExtra("carId");
        if ("1".equals(mId)) {
            categoryIdString = getIntent().getStringExtra("cat_2nd");
        }
        if ("oiltype".equals(mId)) {
            oilPrice = getIntent().getStringExtra("price");
            amount = Double.parseDouble(oilPrice);
        } else {
            amount = Double.parseDouble(mOrderConfirmNewModel.getAmount());
        }
        System.out.println("====");
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh resets paging and drops every selection and the amount-reached flag
                // before requesting page 1.
                pageModel.setRefresh(true);
                mPage = 1;
                selectList.clear();
                flag = "0";
                list.clear();
                getData(1, xrecyclerView);
                xrecyclerView.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                // Because the refresh flag is set true here, onSuccess passes the result to
                // couponAdapter.refresh.
                pageModel.setRefresh(true);
                getData(++mPage, xrecyclerView);
                recyclerView.loadMoreComplete();
            }
        });


        couponAdapter.setOnClickConfirmItem(new CouponAdapter.OnClickConfirmItem() {
            @Override
            public void confirm(Coupon coupon, int position) {
                // Only usable coupons (canUse "0") react. Once flag is "1", an unselected coupon
                // is refused with a toast and a selected one is deselected, setting flag back to "0".
                if (list.get(position).getCanUse().equals("0")) {
                    if (flag.equals("0")) {
                        // To select, add rebuilds list in place and the coupon is marked. Stale
                        // entries are then pruned, and getMoney and getType check the amount and
                        // compatibility. The coupon joins selectList only if getType left its
                        // is_default at "1".
                        if (list.get(position).getIs_default().equals("0")) {
                            add(position);
                            if (list.get(position).getIs_default().equals("0")) {
                                list.get(position).setIs_default("1");
                            } else {
                                list.get(position).setIs_default("0");
                                selectList.remove(list.get(position));
                                System.out.println("=======selectList4：" + selectList.size());
                            }
                            clear();
                            getMoney(position);
                            getType(position);
                            couponAdapter.notifyDataSetChanged();
                            if (list.get(position).getIs_default().equals("1")) {
                                selectList.add(list.get(position));
                            }
                            System.out.println("=======selectList2：" + selectList.size());
                        } else {
                            // To deselect while under the amount, the coupon is unmarked and taken
                            // out of selectList.
                            add(position);
                            if (list.get(position).getIs_default().equals("1")) {
                                list.get(position).setIs_default("0");
                                selectList.remove(list.get(position));
                                System.out.println("=======selectList5：" + selectList.size());
                            }
                            clear();
                            couponAdapter.notifyDataSetChanged();
                            System.out.println("=======selectList1：" + selectList.size());
                        }
                    } else {
                        if (list.get(position).getIs_default().equals("0")) {
                            Toast.makeText(CouponActivity1.this, "优惠金额大于实付金额", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Deselecting any chosen coupon here resets flag to "0".
                        list.get(position).setIs_default("0");
                        selectList.remove(list.get(position));
                        flag = "0";
                        couponAdapter.notifyDataSetChanged();
                    }

                }

            }

        });
    }

    private void add(int position) {
        // Copies list and refills it with the same references in the same order, so the shared
        // list object stays the same and adapter positions do not move.
        List list1 = new ArrayList<>();
        for (Coupon coupon2 : list) {
            list1.add(coupon2);
        }
        list.clear();
        list.addAll(list1);
    }

    private void clear() {
        // Collects chosen coupons whose is_default went back to "0" into delList and removes them
        // from selectList.
        if (selectList.size() > 0) {
            for (Coupon coupon2 : selectList) {
                if (coupon2.getIs_default().equals("0")) {
                    delList.add(coupon2);
                }
            }
            selectList.removeAll(delList);
            System.out.println("=======selectList：" + selectList.size());
        }
    }

    private void getType(int position) {
        // Runs only when something is already chosen. It compares the tapped coupon with each
        // chosen coupon, using mutex and single separately for the same type_en and for different
        // types. On the first conflict it unmarks the tapped coupon, sets mFlage to "1", shows the
        // reason in a toast and stops, so the caller does not add it to selectList.
        if (selectList.size() > 0) {
            if (!flag.equals("1")) {
                for (Coupon coupon2 : selectList) {
                    // Same type_en: a chosen coupon with single "1" blocks any tapped coupon. One
                    // with single "2" refuses a tapped coupon whose single is "1"; for a chosen
                    // mutex "1", this applies only when the tapped mutex is "1" or "2".
                    if (list.get(position).getType_en().equals(coupon2.getType_en())) {
                        if (coupon2.getMutex().equals("1") && coupon2.getSingle().equals("1")) {
                            list.get(position).setIs_default("0");
                            mFlage = "1";
                            Toast.makeText(CouponActivity1.this, "已选择券仅限单张使用", Toast.LENGTH_LONG).show();
                            return;
                        } else if (coupon2.getMutex().contains("1") && coupon2.getSingle().contains("2")) {
                            if (list.get(position).getMutex().equals("1") && list.get(position).getSingle().equals("1")) {
                                list.get(position).setIs_default("0");
                                mFlage = "1";
                                Toast.makeText(CouponActivity1.this, "该券仅限单张使用", Toast.LENGTH_LONG).show();
                                return;
                            } else if (list.get(position).getMutex().equals("2") && list.get(position).getSingle().equals("1")) {
                                list.get(position).setIs_default("0");
                                mFlage = "1";
                                Toast.makeText(CouponActivity1.this, "该券不支持多张使用", Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else if (coupon2.getMutex().equals("2") && coupon2.getSingle().equals("1")) {
                            list.get(position).setIs_default("0");
                            mFlage = "1";
                            Toast.makeText(CouponActivity1.this, "已选择券仅限单张使用", Toast.LENGTH_LONG).show();
                            return;
                        } else if (coupon2.getMutex().equals("2") && coupon2.getSingle().equals("2")) {
                            if (list.get(position).getMutex().equals("1") && list.get(position).getSingle().equals("1")) {
                                list.get(position).setIs_default("0");
                                mFlage = "1";
                                Toast.makeText(CouponActivity1.this, "该券仅限单张使用", Toast.LENGTH_LONG).show();
                                return;
                            } else if (list.get(position).getSingle().equals("1")) {
                                list.get(position).setIs_default("0");
                                mFlage = "1";
                                Toast.makeText(CouponActivity1.this, "该券不支持多张使用", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    } else {
                        // Different type_en: a chosen coupon with mutex "1" and single "1" or "2"
                        // blocks any tapped coupon. One with mutex "2" refuses only a tapped
                        // coupon whose mutex is "1".
                        if (coupon2.getMutex().equals("1") && coupon2.getSingle().equals("1")) {
                            list.get(position).setIs_default("0");
                            mFlage = "1";
                            Toast.makeText(CouponActivity1.this, "已选择券仅限单张使用", Toast.LENGTH_LONG).show();
                            return;

                        } else if (coupon2.getMutex().equals("1") && coupon2.getSingle().equals("2")) {
                            list.get(position).setIs_default("0");
                            mFlage = "1";
                            Toast.makeText(CouponActivity1.this, "已选择券不支持混合使用", Toast.LENGTH_LONG).show();
                            return;

                        } else if (coupon2.getMutex().equals("2") && coupon2.getSingle().equals("1")) {
                            if (list.get(position).getMutex().equals("1")) {
                                list.get(position).setIs_default("0");
                                mFlage = "1";
                                Toast.makeText(CouponActivity1.this, "该券不支持混合使用", Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else if (coupon2.getMutex().equals("2") && coupon2.getSingle().equals("2")) {
                            if (list.get(position).getMutex().equals("1")) {
                                list.get(position).setIs_default("0");
                                mFlage = "1";
                                Toast.makeText(CouponActivity1.this, "该券不支持混合使用", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }
                }
            } else {
                // getMoney has just found the amount reached, so the tapped coupon is unmarked and
                // the over-amount toast is shown.
                list.get(position).setIs_default("0");
                mFlage = "1";
                Toast.makeText(CouponActivity1.this, "优惠金额大于实付金额", Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    private void getMoney(int position) {
        // Sets flag to "1" once coupon value reaches the payable amount. With nothing chosen yet,
        // it compares the tapped coupon's amount alone: a payable 50 and a coupon of 60 give flag
        // "1". Otherwise it checks only the coupons already chosen, since the tapped one is added
        // to selectList after this call.
        String money = list.get(position).getAmount();
        double aDouble = Double.parseDouble(money);
        if (selectList.size() > 0) {
            double amounts = amount;
            double amounts2 = 0.0;
            double amounts1 = 0.0;
            double amounts3 = 1;
            // manjianquan amounts add up, while other types multiply into amounts3, whose running
            // product is their combined value. For example, a payable 100 with chosen coupons of
            // 30 (manjianquan) and 0.8 gives 30 + 0.8 = 30.8, which is below 100, so flag stays
            // "0". The check runs after each coupon and returns at the first one that reaches the
            // amount.
            for (Coupon coupon2 : selectList) {
                if (coupon2.getType_en().equals("manjianquan")) {
                    amounts1 += Double.parseDouble(coupon2.getAmount());
                } else {
                    amounts3 *= Double.parseDouble(coupon2.getAmount());
                    amounts2 = amounts3;
                }
                if (amounts1 + amounts2 >= amounts) {
                    flag = "1";
                    return;
                }
            }
        } else {
            if (aDouble >= amount) {
                flag = "1";
                return;
            }
        }
    }

    @OnClick({R.id.confirm})
    public void OnClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.confirm:
                // Returns the chosen coupons under SELECT_GOODS with result code 1 and finishes.
                // With none chosen, it only shows a toast asking the user to pick one.
                if (selectList.size() > 0) {
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("SELECT_GOODS", (Serializable) (selectList));
                    intent.putExtras(mBundle);
                    setResult(1, intent);
                    finish();
                } else {
                    Toast.makeText(this, "请选择优惠券", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
