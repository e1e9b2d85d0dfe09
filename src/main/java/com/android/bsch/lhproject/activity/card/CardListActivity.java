/*
 * Shows the user's cards and coupons as a paged pull-to-refresh list, with a horizontal strip of
 * categories above it. getType loads the categories, selects the first one and fetches its first
 * page. After that, the refresh, load-more and category-tap listeners set in onInit, plus
 * onResume, decide which request to send. The selected category's index in screen picks the API:
 * "5" and "6" go to getCoupon, anything else to getSreen with screen as its filter. The field
 * mPage holds the page last asked for and is shared by all callbacks, which roll it back when a
 * later page fails.
 */
package com.android.bsch.lhproject.activity.card;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.coupon.CouponListAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.CardType;
import com.android.bsch.lhproject.model.Coupon;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.HorizontalListView;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CardListActivity extends BaseListActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.xrecycler_view)
    XRecyclerView xrecyclerView;
    @Bind(R.id.back_button)
    BackButton back_button;
    @Bind(R.id.card_type)
    HorizontalListView card_type;

    CardListAdapter mAdapter;
    CouponListAdapter mCouponAdapter;
    CardTypeAdapter mCardTypeAdapter;
    /**
     * After the first voucher success all three names refer to list2, which gathers every page
     * fetched since the last clear, so clearing list then clears that shared list.
     */
    List<VouchersModel> list = new ArrayList<>();
    List<VouchersModel> list2 = new ArrayList<>();
    List<VouchersModel> list3 = new ArrayList<>();
    /**
     * Same aliasing for coupons: after the first coupon success these three refer to
     * couponListlist1, which holds every coupon page since the last clear.
     */
    List<Coupon> couponListlist = new ArrayList<>();
    List<Coupon> couponListlist1 = new ArrayList<>();
    List<Coupon> couponListlist2 = new ArrayList<>();
    List<CardType> listType = new ArrayList<>();
    /**
     * Receives the first displayed category in getType; its index becomes the initial screen.
     */
    List<CardType> fristSelect = new ArrayList<>();
    /**
     * Index of the selected category, sent as the voucher filter; "5" and "6" switch the list to
     * coupons. Stays empty if no category is displayed.
     */
    String screen = "";
    // 页数
    int mPage = 1;
    /**
     * Set to 1 by the first voucher success; onResume reloads vouchers only after that, when
     * mAdapter exists.
     */
    int searchFlag = 0;
    /**
     * Title of the tapped category, passed to couponList as its orderBy argument.
     */
    String title = "";
    private int Flag = 0;
    String categoryIdString = "";


    @Override
    protected int getRootViewId() {
        return R.layout.card_list_activity;
    }



    @Override
    protected int getxRecyclerView() {
        return R.id.xrecycler_view;
    }

    /**
     * Only adds a white divider of dp_10 between rows; the list adapters are created in the
     * response callbacks instead.
     */
    @Override
    protected void getAdapter(XRecyclerView recyclerView) {
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.white).sizeResId(R.dimen.dp_10).build());
    }

    /**
     * 获取后台数据,卡券
     *
     * @param mPage 页数
     */
    public void getSreen(final int mPage, final XRecyclerView recyclerView) {
        // The request is queued asynchronously, so this method returns before any callback runs.
        // The parameter mPage shadows the field, which the callbacks reach as
        // CardListActivity.this.mPage.
        ApiService.newInstance().getApiInterface().vouchers(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mPage + "", pageModel.getCardPageSize() + "", VersionCode.getsystemtype(), VersionCode.getversion(CardListActivity.this), VersionCode.getphonetype(), screen, "1").enqueue(new OnResponseListener<ResultModel<List<VouchersModel>>>(CardListActivity.this) {
            @Override
            protected void dealError(ResultModel<List<VouchersModel>> resultModel) {
                // couponListlist only holds rows after a coupon success, which also sets
                // mCouponAdapter, so the adapter exists here. The coupon rows are dropped and the
                // field page is reset to 1.
                if (couponListlist.size() > 0) {
                    couponListlist.clear();
                    CardListActivity.this.mPage = 1;
                    mCouponAdapter.refresh(couponListlist);
                    mCouponAdapter.notifyDataSetChanged();
                }
                // An error answer for page 2 is shown as the end of the data rather than passed to
                // the default error handling.
                if (mPage == 2) {
                    new CustomDialog.Builder(context)
                            .setTitle("温馨提示")
                            .setMessage("没有更多数据了")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                } else {
                    super.dealError(resultModel);
                }
                // Rolls back only if no newer request has moved the field since. For example, load
                // more raised it to 3 and page 3 errs, so it drops to 2 and the next load more
                // asks for page 3 again. Page 1 is never rolled back.
                if (mPage > 1 && mPage == CardListActivity.this.mPage) {
                    CardListActivity.this.mPage--;
                }
                // Stops the pull-to-refresh and load-more indicators whichever branch ran.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();

            }

            @Override
            public void onFailure(Call<ResultModel<List<VouchersModel>>> call, Throwable t) {
                super.onFailure(call, t);
                // Same rollback as in dealError, here for a network failure.
                if (mPage > 1 && mPage == CardListActivity.this.mPage) {
                    CardListActivity.this.mPage--;
                }
                recyclerView.refreshComplete();
            }

            @Override
            public void onSuccess(ResultModel<List<VouchersModel>> model) {
                // Each success installs a fresh adapter and hands it the whole accumulated list
                // below, not just the new page.
                mAdapter = new CardListAdapter(CardListActivity.this);
                recyclerView.setAdapter(mAdapter);
                searchFlag = 1;
                List<VouchersModel> models = new ArrayList<VouchersModel>();
                for (VouchersModel voucherse : model.getInfo()) {
                    models.add(voucherse);
                }
                // Appends the new page to list2 and makes list and list3 refer to it, so the rows
                // of every page since the last clear stay together.
                list2.addAll(models);
                list = list2;
                list3 = list;
                // 没有更多数据
                if (models.size() == 0) {
                    // Even with an empty page, the rows already held are redrawn after the dialog.
                    new CustomDialog.Builder(context)
                            .setTitle("温馨提示")
                            .setMessage("没有更多数据了")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                    mAdapter.refresh(list);
                    recyclerView.refreshComplete();
                } else {
                    if (pageModel.isRefresh()) {
                        mAdapter.refresh(list);
                        recyclerView.refreshComplete();
                        recyclerView.setLoadingMoreEnabled(true);
                        // A short page ends the data. With a page size of 10, a page of 7 rows
                        // turns load-more off, while a full page of 10 leaves it on.
                        if (models.size() < pageModel.getCardPageSize()) {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    } else {
                        // Load-more branch: it also ends the load-more indicator, which the
                        // refresh branch does not touch.
                        mAdapter.loadMore(list);
                        recyclerView.setLoadingMoreEnabled(true);
                        if (models.size() < pageModel.getCardPageSize()) {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                        recyclerView.loadMoreComplete();
                    }
                }
            }

        });
    }

    /**
     * 获取后台数据,优惠券
     *
     * @param mPage 页数
     */
    protected void getCoupon(final int mPage, String orderBy, final XRecyclerView recyclerView) {
        // Same flow as getSreen, but against couponList, sending the page number, the ordering
        // text (the tapped category's title in the callers) and categoryIdString as the category.
        ApiService.newInstance().getApiInterface().couponList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mPage + "", orderBy, "", "", "", categoryIdString, VersionCode.getsystemtype(), VersionCode.getversion(CardListActivity.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<Coupon>>>(CardListActivity.this) {
            @Override
            public void onFailure(Call<ResultModel<List<Coupon>>> call, Throwable t) {
                super.onFailure(call, t);
                if (mPage > 1 && mPage == CardListActivity.this.mPage) {
                    CardListActivity.this.mPage--;
                }
                recyclerView.refreshComplete();
            }

            @Override
            protected void dealError(ResultModel<List<Coupon>> resultModel) {
                // Unlike getSreen, a coupon error keeps the current rows.
                super.dealError(resultModel);
                if (mPage > 1 && mPage == CardListActivity.this.mPage) {
                    CardListActivity.this.mPage--;
                }
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }

            @Override
            public void onSuccess(ResultModel<List<Coupon>> model) {
                // As in getSreen, a fresh adapter is set on every success and given the full
                // accumulated coupon list.
                mCouponAdapter = new CouponListAdapter(CardListActivity.this);
                recyclerView.setAdapter(mCouponAdapter);
                List<Coupon> couponList1 = new ArrayList<Coupon>();
                for (Coupon coupon : model.getInfo()) {
                    couponList1.add(coupon);
                }
                // Accumulates into couponListlist1; couponListlist and couponListlist2 then refer
                // to that same list.
                couponListlist1.addAll(couponList1);
                couponListlist = couponListlist1;
                couponListlist2 = couponListlist;
                model.getMessage();
                System.out.println("*******page:" + mPage);
                // 没有更多数据
                if (couponList1.size() == 0) {
                    // mPage is the parameter here. An empty second or later page redraws the rows
                    // already held and turns off load-more. An empty first page shows the
                    // "暂无数据" dialog instead.
                    if (mPage >= 2) {
                        System.out.println("*******page3:" + mPage);
                        System.out.println("*******couponList0:" + couponListlist);
                        mCouponAdapter.refresh(couponListlist);
                        recyclerView.refreshComplete();
                        recyclerView.setLoadingMoreEnabled(false);
                    } else {
                        new CustomDialog.Builder(context)
                                .setTitle("温馨提示")
                                .setMessage("暂无数据")
                                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .build()
                                .show();
                        recyclerView.refreshComplete();
                    }
                } else {
                    if (pageModel.isRefresh()) {
                        mCouponAdapter.refresh(couponListlist);
                        recyclerView.refreshComplete();
                        recyclerView.setLoadingMoreEnabled(true);
                        System.out.println("*******page1:" + mPage);
                        System.out.println("*******couponList1:" + couponListlist);
                        // Same short-page rule as getSreen: fewer rows than the page size disables
                        // load-more.
                        if (couponList1.size() < pageModel.getCardPageSize()) {
                            System.out.println("*******couponList4:" + couponListlist);
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    } else {
                        System.out.println("*******page2:" + mPage);
                        mCouponAdapter.loadMore(couponListlist);
                        recyclerView.setLoadingMoreEnabled(true);
                        System.out.println("*******couponList3:" + couponListlist);
                        if (couponList1.size() < pageModel.getCardPageSize()) {
                            System.out.println("*******couponList2:" + couponListlist);
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                        recyclerView.loadMoreComplete();
                    }
                }

            }
        });
    }

    /**
     * 获取卡券类型
     */
    protected void getType() {
        // Called from onInit: loads the categories, then requests the first voucher page for the
        // first one.
        ApiService.newInstance().getApiInterface().getVoucherType(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(CardListActivity.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<CardType>>>(CardListActivity.this) {

            @Override
            public void onSuccess(ResultModel<List<CardType>> model) {
                // Keeps only categories whose display is "1" and sets their jinzhi to "0", so
                // CardTypeAdapter shows each title with its count.
                for (CardType cardType1 : model.getInfo()) {
                    if (cardType1.getDisplay().equals("1")) {
                        cardType1.setJinzhi("0");
                        listType.add(cardType1);
                    }
                }
                // Adds only listType's first element to fristSelect: the inner loop adds it and
                // breaks when i is 0, and adds nothing for later i. With no displayed category
                // nothing is added and screen keeps its value.
                for (int i = 0; i < listType.size(); i++) {
                    for (CardType cardType : listType) {
                        if (i == 0) {
                            fristSelect.add(cardType);
                            break;
                        }
                    }

                }
                // screen takes the index of the last entry in fristSelect, which after a single
                // call is the first displayed category.
                for (CardType cardType : fristSelect) {
                    screen = cardType.getIndex();
                }

                // The adapter's selection starts at position 0, matching the category chosen
                // above.
                mCardTypeAdapter = new CardTypeAdapter(CardListActivity.this, listType);
                card_type.setAdapter(mCardTypeAdapter);

                // Refresh mode and page 1 make onSuccess replace the rows rather than append. The
                // refreshComplete right after only stops the indicator, as the request is still
                // pending.
                pageModel.setRefresh(true);
                couponListlist.clear();
                list.clear();
                mPage = 1;
                getSreen(1, xrecyclerView);
                xrecyclerView.refreshComplete();
            }
        });
    }


    /**
     * Loading goes through getType, getSreen and getCoupon instead, driven by the listeners set in
     * onInit.
     */
    @Override
    protected void getData(int mPage, XRecyclerView recyclerView) {

    }

    @Override
    protected void onInit() {
        titleTv.setText("卡券");
        getType();

        // Each handler sends its request and calls refreshComplete at once; the response callbacks
        // end the indicators again when the answer arrives.
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 刷新数据
                if (screen.equals("5") || screen.equals("6")) {
                    // Refresh resets the field page to 1 and clears the shared row list before
                    // asking for page 1 again.
                    pageModel.setRefresh(true);
                    mPage = 1;
                    couponListlist.clear();
                    getCoupon(mPage, title, xrecyclerView);
                    xrecyclerView.refreshComplete();
                } else {
                    pageModel.setRefresh(true);
                    list.clear();
                    mPage = 1;
                    getSreen(mPage, xrecyclerView);
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                // 加载更多数据
                if (screen.equals("5") || screen.equals("6")) {
                    pageModel.setRefresh(false);
                    // Load more first advances the field page, for example from 2 to 3; if page 3
                    // fails, the callbacks roll it back to 2.
                    mPage++;
                    getCoupon(mPage, title, xrecyclerView);
                    if (mCouponAdapter != null) {
                        mCouponAdapter.notifyDataSetChanged();
                    }
                    xrecyclerView.refreshComplete();
                } else {
                    pageModel.setRefresh(false);
                    mPage++;
                    getSreen(mPage, xrecyclerView);
                    mAdapter.notifyDataSetChanged();
                    xrecyclerView.refreshComplete();
                }
            }
        });
        // A tap on a category switches the filter and reloads from page 1, blanking the current
        // rows first when there are any.
        card_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                screen = listType.get(position).getIndex();
                title = listType.get(position).getTitle();

                if (screen.equals("5") || screen.equals("6")) {
                    mPage = 1;
                    // Non-empty coupon rows mean a coupon success already created mCouponAdapter,
                    // so the list can be blanked at once; otherwise only the request is sent.
                    if (couponListlist.size() > 0) {
                        couponListlist.clear();
                        mCouponAdapter.refresh(couponListlist);
                        getCoupon(mPage, title, xrecyclerView);
                    } else {
                        couponListlist.clear();
                        getCoupon(mPage, title, xrecyclerView);
                    }

                } else {
                    // list only holds rows after a voucher success, which also sets mAdapter, so
                    // the adapter exists in this branch.
                    if (list.size() > 0) {
                        list.clear();
                        mPage = 1;
                        mAdapter.refresh(list);
                        getSreen(mPage, xrecyclerView);
                    } else {
                        list.clear();
                        mPage = 1;
                        getSreen(mPage, xrecyclerView);
                    }

                }
                // Moves the red highlight in the category strip to the tapped item.
                mCardTypeAdapter.changeSelected(position);
            }


        });
    }

    @OnClick({R.id.back_button,R.id.iv_title_right_buttom})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.iv_title_right_buttom: // 失效列表
                Intent intent=new Intent(this,InValidCardList.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 of the current category each time the activity comes back to the front,
        // with load-more off until a response turns it on again.
        if (screen.equals("5") || screen.equals("6")) {
            couponListlist.clear();
            mPage = 1;
            if (mCouponAdapter != null) {
                mCouponAdapter.refresh(couponListlist);
                mCouponAdapter.notifyDataSetChanged();
            }
            recyclerView.setLoadingMoreEnabled(false);
            getCoupon(mPage,title, xrecyclerView);
        } else {
            // Vouchers are reloaded only once searchFlag is set by a voucher success. That
            // guarantees mAdapter exists and skips any resume before vouchers were first loaded.
            if (searchFlag == 1) {
                list.clear();
                mAdapter.refresh(list);
                mAdapter.notifyDataSetChanged();
                recyclerView.setLoadingMoreEnabled(false);
                mPage = 1;
                getSreen(mPage, xrecyclerView);
            }
        }
    }

}
