/*
 * Lists the user's red-packet coupons page by page and returns the chosen one to the calling
 * screen. The fuel price arrives as a string extra, and each loaded coupon whose full_amount
 * exceeds it is flagged unusable. getData requests a page, appends it to an accumulating list,
 * hands that list to the adapter and turns load-more off once a short page arrives; a failed
 * request steps the page counter back. Tapping a usable coupon makes it the only entry of
 * selectList, and confirm sends that list back as the activity result.
 */
package com.android.bsch.lhproject.activity.oil;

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
import com.android.bsch.lhproject.model.GetOilInfoResult;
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
import java.util.List;

import retrofit2.Call;

/**
 * 油费 红包
 */
public class OilHongbaoActivity extends BaseListActivity {
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.xrecycler_view)
    XRecyclerView xrecyclerView;
    String oilPrice = "";
    GetOilInfoResult mGetOilInfoResult;
    /**
     * Highest page requested so far; load-more raises it and a failed request for that page lowers
     * it again.
     */
    private int mPage = 1;
    int searchFlag = 0;
    String intentFlag;
    OilHongbaoAdapter mOilHongbaoAdapter;
    double oilPriceValue;

    /**
     * Holds only the page most recently returned by the server; the adapter is built with it
     * before the accumulated list is handed over.
     */
    List<Coupon> mCoupon = new ArrayList<Coupon>();
    /**
     * After the first successful page, list, list1 and list2 are one object, so clearing any of
     * them clears the accumulated coupons.
     */
    List<Coupon> list = new ArrayList<>();
    List<Coupon> list1 = new ArrayList<>();
    List<Coupon> list2 = new ArrayList<>();

    List<Coupon> selectList = new ArrayList<Coupon>();

    @Override
    protected void getAdapter(XRecyclerView recyclerView) {
        mGetOilInfoResult = (GetOilInfoResult) getIntent().getSerializableExtra("OILHONGBAO");
        oilPrice = getIntent().getStringExtra("price");
        // The price extra must parse as a number, or parseDouble throws NumberFormatException
        // (NullPointerException if the extra is absent).
        oilPriceValue = Double.parseDouble(oilPrice);
        // Puts white 10dp gaps between coupon cards.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.white).sizeResId(R.dimen.dp_10).build());
    }

    @Override
    protected void getData(int page, XRecyclerView xRecyclerView) {
        // The request sends the token, user id, page number as text and the device and app version
        // fields.
        ApiService.newInstance().getApiInterface().
                getHbcouponlist(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), page+"", VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).
                enqueue(new OnResponseListener<ResultModel<List<Coupon>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<Coupon>> resultModel) {
                        searchFlag = 1;
                        String message = resultModel.getMessage();
                        mCoupon = resultModel.getInfo();
                        // A new adapter is built and attached on every successful page, and its
                        // selection listener is set again.
                        mOilHongbaoAdapter = new OilHongbaoAdapter(OilHongbaoActivity.this, intentFlag, mCoupon);
                        xRecyclerView.setAdapter(mOilHongbaoAdapter);
                        mOilHongbaoAdapter.setOnClickConfirmItem(new OilHongbaoAdapter.OnClickConfirmItem() {
                            @Override
                            public void confirm(Coupon couponModel, int position) {
                                // Only usable coupons ("0") are selectable; the list is cleared
                                // first, so a new tap replaces the previous choice. The position
                                // indexes the accumulated list.
                                if (list.get(position).getCanUse().equals("0")) {
                                     selectList.clear();
                                     selectList.add(list.get(position));
                                    if(selectList.size()>1){
                                        for(int i = 0;i<selectList.size();i++){
                                            if(list.get(position).getId().equals(selectList.get(i).getId())){
                                                selectList.remove(selectList.get(i));
                                            }
                                        }
                                    }
                                }
                            }
                        });

                        // coupons of the page just loaded
                        List<Coupon> pageList = new ArrayList<>();
                        for (Coupon couponModel : resultModel.getInfo()) {
                            pageList.add(couponModel);
                        }
                        // Appending to list1 keeps earlier pages, so two pages of ten give a list
                        // of twenty for the adapter.
                        list1.addAll(pageList);
                        list = list1;
                        list2 = list;
                        System.out.println("*******page:" + mPage);
                        System.out.println("*******list:" + list);
                        // Coupons are flagged after being appended, but they are the same objects,
                        // so the flags also appear in the accumulated list.
                        double oimPriceValue = Double.parseDouble(oilPrice);
                        for (Coupon couponModel : resultModel.getInfo()) {
                            double fullAmount = Double.parseDouble(couponModel.getFull_amount());
                            // A coupon whose full amount is above the price, such as 200 against
                            // 150, is marked unusable and unselected.
                            if (fullAmount > oimPriceValue) {
                                couponModel.setCanUse("1");
                                couponModel.setIs_default("0");
                            }
                        }

                        // An empty page shows the server message in a dialog and redraws the
                        // coupons already held.
                        if (pageList.size() == 0) {
                            new CustomDialog.Builder(context)
                                    .setTitle("温馨提示")
                                    .setMessage(message)
                                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).build()
                                    .show();
                            mOilHongbaoAdapter.refresh(list);
                            xRecyclerView.refreshComplete();
                        } else {
                            // pageModel's refresh flag decides whether the adapter's list is
                            // replaced or appended to.
                            if (pageModel.isRefresh()) {
                                mOilHongbaoAdapter.refresh(list);
                                xRecyclerView.refreshComplete();
                                xRecyclerView.setLoadingMoreEnabled(true);
                                System.out.println("*******mPage1:" + mPage);
                                System.out.println("*******list1:" + list);
                                // A page shorter than the configured size is the last one, so
                                // load-more is switched off; for example 7 items with a page size
                                // of 10.
                                if(pageList.size()<pageModel.getCardPageSize()){
                                    System.out.println("*******list3:" + list);
                                    xRecyclerView.setLoadingMoreEnabled(false);
                                }
                            } else {
                                mOilHongbaoAdapter.loadMore(list);
                                xRecyclerView.setLoadingMoreEnabled(true);
                                System.out.println("*******mPage2:" + mPage);
                                System.out.println("*******list2:" + list);
                                if(pageList.size()<pageModel.getCardPageSize()){
                                    System.out.println("*******list4:" + list);
                                    xRecyclerView.setLoadingMoreEnabled(false);
                                }
                                xRecyclerView.loadMoreComplete();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResultModel<List<Coupon>>> call, Throwable t) {
                        super.onFailure(call, t);
                        // Only a failure for the latest page beyond the first is rolled back. If
                        // page 3 fails while mPage is 3, mPage returns to 2 and the next load-more
                        // asks for page 3 again.
                        if (page > 1 && mPage == page) {
                            mPage = page - 1;
                        }
                        xRecyclerView.refreshComplete();
                    }

                    @Override
                    protected void dealError(ResultModel<List<Coupon>> resultModel) {
                        super.dealError(resultModel);
                        // Server-reported errors get the same rollback as transport failures.
                        if (page > 1 && mPage == page) {
                            mPage = page - 1;
                        }
                        xRecyclerView.refreshComplete();
                    }
                });
    }

    @Override
    protected void onInit() {
        mGetOilInfoResult = (GetOilInfoResult) getIntent().getSerializableExtra("OILHONGBAO");
        oilPrice = getIntent().getStringExtra("price");
        oilPriceValue = Double.parseDouble(oilPrice);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and drops the current selection and the loaded
                // coupons before asking again.
                pageModel.setRefresh(true);
                mPage = 1;
                selectList.clear();
                list.clear();
                getData(1, xrecyclerView);
                xrecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The refresh flag is set here too, so a successful page takes the refresh branch
                // of onSuccess.
                pageModel.setRefresh(true);
                mPage = mPage + 1;
                getData(mPage, xrecyclerView);
                recyclerView.loadMoreComplete();
            }
        });

    }

    @Override
    protected int getRootViewId() {
        return R.layout.coupon_package;
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.xrecycler_view;
    }

    @OnClick({R.id.confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                if (selectList.size() > 0) {
                    Intent i = new Intent();
                    Bundle bundle = new Bundle();
                    // The selection is an ArrayList, which is Serializable, so it travels in the
                    // bundle under "OIL_HONGBAO" with result code 12.
                    bundle.putSerializable("OIL_HONGBAO", (Serializable) selectList);
                    i.putExtras(bundle);
                    setResult(12, i);
                    finish();
                } else {
                    // With nothing selected the screen stays open and shows a prompt.
                    Toast.makeText(this, "请选择红包", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


}
