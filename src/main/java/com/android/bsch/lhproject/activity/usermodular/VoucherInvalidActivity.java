/*
 * Shows the user's invalid vouchers in a paged XRecyclerView with pull-to-refresh and load-more.
 * getAdapter creates pageModel and the adapter, onInit sets up the title bar and wires the loading
 * listener, and each pull calls getData, which requests page mPage with pageModel's page size. A
 * reply replaces or appends rows depending on pageModel's refresh flag, and a short or empty page
 * disables load-more and shows noMoreLayout. Thrown errors and transport failures stop both
 * spinners and disable load-more, while server errors roll back the page counter so the next
 * load-more asks for the same page.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.VoucherInvalidAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.PageModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.VoucherResponse;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import retrofit2.Call;

public class VoucherInvalidActivity extends BaseListActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;

    @Bind(R.id.xrecycler_view)
    XRecyclerView xrecyclerView;
    @Bind(R.id.invalid_tv)
    TextView invalidTv;
    @Bind(R.id.no_more_voucher)
    TextView noMoreVouher;
    @Bind(R.id.no_more_layout)
    LinearLayout noMoreLayout;
    @Bind(R.id.help_view)
    TextView helpView;
    private VoucherInvalidAdapter mAdapter;
    /**
     * Current page, starting at 1; onRefresh resets it and onLoadMore increments it before each
     * request.
     */
    private int mPage = 1;
    /**
     * Holds the refresh flag and page size shared by the listener and getData; it is null until
     * getAdapter runs, so the loading listener must not fire before then.
     */
    protected PageModel pageModel;

    @Bind(R.id.iv_title_right_buttom)
    TextView iv_title_right_buttom;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_voucher;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        iv_title_right_buttom.setVisibility(View.GONE);
        titleTv.setText("失效券");
        invalidTv.setText("没有更多券了");
        invalidTv.setTextColor(getResources().getColor(R.color.black));
        noMoreVouher.setVisibility(View.GONE);
        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToastShort(VoucherInvalidActivity.this, "待开发");
            }
        });
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The flag set here tells getData's reply to replace the rows rather than append
                // to them.
                pageModel.setRefresh(true);
                mPage = 1;
                getData(mPage, xrecyclerView);
                xrecyclerView.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                pageModel.setRefresh(false);
                // Pre-increment so getData already sees the next page, e.g. from 1 to 2 on the
                // first load-more.
                getData(++mPage, xrecyclerView);
                xrecyclerView.refreshComplete();
            }
        });
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.xrecycler_view;
    }

    @Override
    protected void getAdapter(XRecyclerView xRecyclerView) {
        pageModel = new PageModel();
        pageModel.setRefresh(true);
        mAdapter = new VoucherInvalidAdapter(this);
        xRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white)
                .sizeResId(R.dimen.dp_10)
                .build());
        xRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void getData(final int i, final XRecyclerView xRecyclerView) {
        // The request reads mPage rather than the passed page, so the field must hold the wanted
        // page at call time, as both listener methods ensure.
        ApiService.newInstance().getApiInterface().getInvalidVoucherList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mPage + "", pageModel.getPageSize() + "", VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(
                new OnResponseListener<ResultModel<VoucherResponse>>(this) {
                    @Override
                    public void onSuccess(ResultModel<VoucherResponse> model) {
                        VoucherResponse info = model.getInfo();
                        List<VoucherResponse.ListBean> voucherInfo = info.getList();
                        if (voucherInfo != null && voucherInfo.size() != 0) {
                            if (pageModel.isRefresh()) {
                                mAdapter.refresh(voucherInfo);
                                xRecyclerView.refreshComplete();
                                // Load-more is re-enabled after a refreshed page in case an
                                // earlier short page turned it off, then turned off again if this
                                // page is short, e.g. 7 rows with a page size of 10.
                                xRecyclerView.setLoadingMoreEnabled(true);
                                if (voucherInfo.size() < pageModel.getPageSize()) {
                                    xRecyclerView.setLoadingMoreEnabled(false);
                                    noMoreLayout.setVisibility(View.VISIBLE);
                                } else {
                                    noMoreLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // Load-more stops at the same size as refresh does. With size 10,
                                // 9 rows or fewer ends paging, while 10 keeps load-more on.
                                if (voucherInfo.size() < pageModel.getPageSize()) {
                                    mAdapter.loadMore(voucherInfo);
                                    xRecyclerView.setLoadingMoreEnabled(false);
                                    noMoreLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mAdapter.loadMore(voucherInfo);
                                }
                                xRecyclerView.loadMoreComplete();
                            }
                        } else {
                            // A null or empty page ends the refresh and load-more spinners, shows
                            // the footer and disables load-more.
                            xRecyclerView.refreshComplete();
                            xRecyclerView.loadMoreComplete();
                            xRecyclerView.setLoadingMoreEnabled(false);
                            noMoreLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void dealError(ResultModel<VoucherResponse> model) {
                        super.dealError(model);
                        // Rolls back only a failed load-more that is still the latest request: if
                        // page 3 fails while mPage is 3, mPage becomes 2 and the next load-more
                        // asks for 3 again; a failed first page stays at 1.
                        if (i > 1 && i == mPage) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike dealError, this leaves mPage as is; load-more stays disabled
                        // until a refresh that returns rows turns it back on.
                        xRecyclerView.refreshComplete();
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.setLoadingMoreEnabled(false);
                    }

                    @Override
                    public void onFailure(Call<ResultModel<VoucherResponse>> call, Throwable t) {
                        super.onFailure(call, t);
                        xRecyclerView.refreshComplete();
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.setLoadingMoreEnabled(false);
                    }
                });
    }


}
