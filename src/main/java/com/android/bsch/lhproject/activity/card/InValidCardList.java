/*
 * Lists the user's invalid vouchers and used coupons, filtered by a row of type tabs. onInit hides
 * the right title view, loads the tab types and wires pull-to-refresh, load-more and tab taps. The
 * screen string, set from the chosen tab's index, picks the source: "5" or "6" pages coupons
 * through getCoupon into CouponListAdapter, and any other value pages vouchers through getScreen
 * into CardListAdapter. Both sources share one XRecyclerView, the mPage counter and pageModel's
 * refresh flag. Refresh asks for page 1 and rebuilds the adapter, while load more raises mPage and
 * appends; failures lower mPage so the same page is asked for again.
 */
package com.android.bsch.lhproject.activity.card;

import android.content.DialogInterface;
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

public class InValidCardList extends BaseListActivity {


    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.xrecycler_view)
    XRecyclerView xrecyclerView;
    @Bind(R.id.back_button)
    BackButton back_button;
    @Bind(R.id.card_type)
    HorizontalListView card_type;
    @Bind(R.id.iv_title_right_buttom)
    TextView iv_title_right_buttom;
    /**
     * Holds the types whose display flag is "1", in server order; tab positions index into it.
     */
    private List<CardType> listType = new ArrayList<>();
    /**
     * Holds only the rows of the latest voucher response, not everything shown. Tab taps check its
     * size to decide whether to clear the adapter.
     */
    List<VouchersModel> list = new ArrayList<>();
    CardListAdapter mAdapter;
    /**
     * Holds only the rows of the latest coupon response; refresh and tab taps clear it.
     */
    List<Coupon> couponListlist = new ArrayList<>();
    CouponListAdapter mCouponAdapter;
    CardTypeAdapter mCardTypeAdapter;
    /**
     * Receives the first kept type in getType, and that type gives screen its starting value.
     */
    List<CardType> fristSelect = new ArrayList<>();
    /**
     * Page number of the latest request. It is raised before a load-more request and lowered again
     * when that request fails.
     */
    int mPage = 1;
    /**
     * Sent as the category filter in every coupon request; nothing in this class sets it to
     * anything but empty.
     */
    String categoryIdString = "";

    /**
     * Index of the selected tab. It is empty until getType or a tab tap sets it, and it is
     * compared with "5" and "6" to choose between coupons and vouchers.
     */
    String screen = "";

    /**
     * Title of the tapped tab, sent as a filter in coupon requests.
     */
    String title = "";

    @Override
    protected void getAdapter(XRecyclerView xRecyclerView) {
        // Only adds white row dividers sized by dp_10; the request callbacks attach the adapters
        // later.
        xRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.white).sizeResId(R.dimen.dp_10).build());
    }


    /**
     * Left empty: loading is driven by getType, the loading listener and tab taps, which call
     * getScreen or getCoupon directly.
     */
    @Override
    protected void getData(int mPage, XRecyclerView mXRecyclerView) {
    }

    /**
     * Requests one page of vouchers for the current screen value, with the page size taken from
     * pageModel and the extra argument "2". The callbacks branch on pageModel's refresh flag, so
     * callers must set that flag before calling.
     */
    public void getScreen(final int mPage, final XRecyclerView xRecyclerView) {
        ApiService.newInstance().getApiInterface().vouchers(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                mPage + "", pageModel.getCardPageSize() + "",
                VersionCode.getsystemtype(),
                VersionCode.getversion(InValidCardList.this),
                VersionCode.getphonetype(), screen, "2").enqueue(new OnResponseListener<ResultModel<List<VouchersModel>>>(InValidCardList.this) {
            @Override
            public void onSuccess(ResultModel<List<VouchersModel>> resultModel) {
                // A refresh always builds a new adapter, which drops any rows from an earlier tab
                // or from the coupon adapter sharing the view.
                if (mAdapter == null || pageModel.isRefresh()) {
                    mAdapter = new CardListAdapter(InValidCardList.this);
                    xRecyclerView.setAdapter(mAdapter);
                }
                list = resultModel.getInfo() != null ? resultModel.getInfo() : new ArrayList<VouchersModel>();
                // An empty page during load more ends paging; during a refresh the list just stays
                // as the new empty adapter.
                if (list == null || list.size() == 0) {
                    if (!pageModel.isRefresh()) {
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.setLoadingMoreEnabled(false);
                    }
                    xRecyclerView.refreshComplete();
                } else {
                    // With a page size of 10, a first page of 7 rows turns load more off at once,
                    // while 10 rows leave it on.
                    if (pageModel.isRefresh()) {
                        mAdapter.refresh(list);
                        xRecyclerView.refreshComplete();
                        xRecyclerView.setLoadingMoreEnabled(true);
                        if (list.size() < pageModel.getCardPageSize()) {
                            xRecyclerView.setLoadingMoreEnabled(false);
                        }
                    } else {
                        // A later page shorter than the page size is the last one. With a page size
                        // of 10, 9 or fewer rows stop paging.
                        if (list.size() < pageModel.getCardPageSize()) {
                            mAdapter.loadMore(list);
                            xRecyclerView.setLoadingMoreEnabled(false);
                        } else {
                            mAdapter.loadMore(list);
                        }
                        xRecyclerView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultModel<List<VouchersModel>>> call, Throwable t) {
                super.onFailure(call, t);
                // Only a load more raised mPage, so only then is it lowered. For example, a failed
                // page 4 leaves mPage at 3, and the next load more asks for 4 again.
                if (!pageModel.isRefresh()) {
                    InValidCardList.this.mPage--;
                    xRecyclerView.loadMoreComplete();
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            protected void dealError(ResultModel<List<VouchersModel>> response) {
                super.dealError(response);
                // On a server error during load more, the page counter steps back. Otherwise any
                // coupon rows left from a coupon tab are cleared and the page counter goes back
                // to 1. The loading indicator is stopped either way.
                if (!pageModel.isRefresh()) {
                    InValidCardList.this.mPage--;
                    xRecyclerView.loadMoreComplete();
                } else if (couponListlist.size() > 0) {
                    couponListlist.clear();
                    InValidCardList.this.mPage = 1;
                    mCouponAdapter.refresh(couponListlist);
                    mCouponAdapter.notifyDataSetChanged();
                }
                xRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * Requests one page of coupons filtered by the tab title, the fixed status "已使用" (used) and
     * categoryIdString. An empty page shows a dialog with the server message instead of rows.
     */
    protected void getCoupon(final int mPage, String title, final XRecyclerView xRecyclerView) {
        ApiService.newInstance().getApiInterface().couponList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mPage + "", title, "", "已使用", "", categoryIdString,
                VersionCode.getsystemtype(), VersionCode.getversion(InValidCardList.this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<Coupon>>>(InValidCardList.this) {
                    @Override
                    public void onSuccess(ResultModel<List<Coupon>> resultModel) {
                        // Like the voucher path, a refresh builds a new coupon adapter and
                        // replaces whatever adapter the shared view held.
                        if (mCouponAdapter == null || pageModel.isRefresh()) {
                            mCouponAdapter = new CouponListAdapter(InValidCardList.this);
                            xRecyclerView.setAdapter(mCouponAdapter);
                        }
                        couponListlist = resultModel.getInfo() != null ? resultModel.getInfo() : new ArrayList<Coupon>();
                        String msg = resultModel.getMessage();
                        // The dialog appears for an empty page whether the call came from a
                        // refresh or from load more.
                        if (couponListlist == null || couponListlist.size() == 0) {
                            new CustomDialog.Builder(context)
                                    .setTitle("温馨提示")
                                    .setMessage(msg)
                                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .build()
                                    .show();
                            xRecyclerView.refreshComplete();
                        } else {
                            if (pageModel.isRefresh()) {
                                mCouponAdapter.refresh(couponListlist);
                                xRecyclerView.refreshComplete();
                                xRecyclerView.setLoadingMoreEnabled(true);
                                if (couponListlist.size() < pageModel.getCardPageSize()) {
                                    xRecyclerView.setLoadingMoreEnabled(false);
                                }
                            } else {
                                if (couponListlist.size() < pageModel.getCardPageSize()) {
                                    mCouponAdapter.loadMore(couponListlist);
                                    xRecyclerView.setLoadingMoreEnabled(false);
                                } else {
                                    mCouponAdapter.loadMore(couponListlist);
                                }
                                xRecyclerView.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultModel<List<Coupon>>> call, Throwable t) {
                        super.onFailure(call, t);
                        // The request's own page is compared with the current counter, so only the
                        // failure of the latest load-more request lowers mPage, and a failed page
                        // 1 never does. For example, if page 3 fails while mPage is 3, mPage
                        // becomes 2.
                        if (mPage > 1 && mPage == InValidCardList.this.mPage) {
                            InValidCardList.this.mPage--;
                        }
                    }

                    @Override
                    protected void dealError(ResultModel<List<Coupon>> resultModel) {
                        super.dealError(resultModel);
                        if (mPage > 1 && mPage == InValidCardList.this.mPage) {
                            InValidCardList.this.mPage--;
                        }
                    }
                });
    }

    /**
     * Fetches the card types and keeps those whose display flag is "1", setting their jinzhi to
     * "1". It builds the tab strip from them, then loads page 1 of vouchers through getScreen for
     * the first kept type.
     */
    protected void getType() {
        ApiService.newInstance().getApiInterface().getVoucherType(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(InValidCardList.this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<CardType>>>(InValidCardList.this) {
                    @Override
                    public void onSuccess(ResultModel<List<CardType>> resultModel) {
                        for (CardType m : resultModel.getInfo()) {
                            if (m.getDisplay().equals("1")) {
                                m.setJinzhi("1");
                                listType.add(m);
                            }
                        }
                        // The nested loops add only the first kept type, once: at i 0 the inner
                        // loop adds its first element and breaks, and later values of i add
                        // nothing. With no kept types, fristSelect stays empty and screen keeps
                        // its empty value.
                        for (int i = 0; i < listType.size(); i++) {
                            for (CardType m : listType) {
                                if (i == 0) {
                                    fristSelect.add(m);
                                    break;
                                }
                            }
                        }
                        for (CardType s : fristSelect) {
                            screen = s.getIndex();
                        }
                        mCardTypeAdapter = new CardTypeAdapter(InValidCardList.this, listType);
                        card_type.setAdapter(mCardTypeAdapter);
                        // Refresh mode and page 1 make getScreen build a new adapter and replace
                        // the rows.
                        pageModel.setRefresh(true);
                        mPage = 1;
                        getScreen(mPage, xrecyclerView);
                        xrecyclerView.refreshComplete();
                    }
                });
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.xrecycler_view;
    }

    @Override
    protected void onInit() {
        iv_title_right_buttom.setVisibility(View.GONE);
        titleTv.setText("失效券");
        getType();
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts the current tab's source at page 1 and first clears the
                // matching row list.
                if (screen.equals("5") || screen.equals("6")) {
                    pageModel.setRefresh(true);
                    mPage = 1;
                    couponListlist.clear();
                    getCoupon(mPage, title, xrecyclerView);
                    xrecyclerView.refreshComplete();
                } else {
                    pageModel.setRefresh(true);
                    list.clear();
                    mPage = 1;
                    getScreen(mPage, xrecyclerView);
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                // Load more raises mPage before sending the request, and the request's failure
                // handlers lower it again. The adapter is notified right away, before any
                // response; new rows arrive later through loadMore.
                if (screen.equals("5") || screen.equals("6")) {
                    pageModel.setRefresh(false);
                    mPage++;
                    getCoupon(mPage, title, xrecyclerView);
                    if (mCouponAdapter != null) {
                        mCouponAdapter.notifyDataSetChanged();
                    }
                    xrecyclerView.refreshComplete();
                } else {
                    pageModel.setRefresh(false);
                    mPage++;
                    getScreen(mPage, xrecyclerView);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    xrecyclerView.refreshComplete();
                }
            }
        });

        // A tab tap switches the source. It stores the tab's index and title, enters refresh mode,
        // clears rows left from the earlier request, reloads page 1 and then highlights the tapped
        // tab.
        card_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                screen = listType.get(position).getIndex();
                title = listType.get(position).getTitle();
                pageModel.setRefresh(true);
                if (screen.equals("5") || screen.equals("6")) {
                    mPage = 1;
                    getCoupon(mPage, title, xrecyclerView);
                    // The old coupon rows are cleared after the request is sent. Because refresh
                    // mode is set, the response rebuilds the adapter anyway.
                    if (couponListlist.size() > 0) {
                        couponListlist.clear();
                        mCouponAdapter.refresh(couponListlist);
                        mCouponAdapter.notifyDataSetChanged();
                    }
                } else {
                    // mAdapter is used only when list holds rows, and list can hold rows only
                    // after a voucher response has created mAdapter.
                    if (list.size() > 0) {
                        list.clear();
                        mAdapter.refresh(list);
                        mAdapter.notifyDataSetChanged();
                        mPage = 1;
                        getScreen(mPage, xrecyclerView);
                    } else {
                        list.clear();
                        mPage = 1;
                        getScreen(mPage, xrecyclerView);
                    }
                }
                mCardTypeAdapter.changeSelected(position);
            }
        });
    }

    /**
     * Only the back button is routed here, and it closes the screen.
     */
    @OnClick({R.id.back_button})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.card_list_activity;
    }
}
