/*
 * Shows the user's application records as a paged list in an XRecyclerView. getData is the single
 * loading path: it stores the requested page in mPage, marks pageModel as refreshing for page 1,
 * sends the request and, on success, replaces the rows for a refresh or appends them otherwise.
 * Load-more is switched off once a page returns fewer rows than pageModel's page size. onResume
 * and pull-to-refresh ask for page 1, load-more asks for the page after mPage, and a failed page
 * above 1 steps mPage back so that the next load-more asks for the same page again.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ApplicationRecordAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.ApplicationRecordModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 功能:申请记录<br> 具体描述:申请记录<br>
 */
public class ApplicationRecordActivity extends BaseListActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.xrecycler_view)
    XRecyclerView xrecyclerView;
    /**
     * Starts at 1 and is set to the requested page by getData. It is the page number the request actually sends.
     */
    private int mPage = 1;
    /**
     * Created in getAdapter; every success callback in getData writes to it, so getAdapter must
     * have run before a response arrives.
     */
    private ApplicationRecordAdapter mAdapter;

    @Override
    protected void onInit() {
        titleTv.setText("申请记录");
        xrecyclerView.setRefreshing(true);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Marks the next result as a refresh and reloads the first page.
                pageModel.setRefresh(true);
                getData(1, xrecyclerView);
                xrecyclerView.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                pageModel.setRefresh(false);
                // The pre-increment asks for the next page, e.g. page 3 after page 2; getData then
                // stores that value in mPage again.
                getData(++mPage, xrecyclerView);
                xrecyclerView.refreshComplete();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns to the front, which resets mPage and
        // replaces the rows.
        getData(1, xrecyclerView);
    }


    @Override
    protected void getAdapter(XRecyclerView xRecyclerView) {
        mAdapter = new ApplicationRecordAdapter(this);
        // Separates rows with a colorPrimary band of size dp_10.
        xRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.colorPrimary)
                .sizeResId(R.dimen.dp_10)
                .build());
        xRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected int getxRecyclerView() {
        return R.id.xrecycler_view;
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_application_record;
    }


    @Override
    protected void getData(final int page, final XRecyclerView recyclerView) {
        // The requested page is stored in mPage, which the request sends. Page 1 replaces the rows.
        mPage = page;
        pageModel.setRefresh(page == 1);
        ApiService.newInstance()
                .getApiInterface()
                .getApplicationRecordList(SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(), "" + mPage, VersionCode.getsystemtype(),
                        VersionCode.getversion(this),
                        VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<ApplicationRecordModel>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // Ends the refresh and load-more spinners so they do not keep turning after
                        // a failed request.
                        super.onError(e);
                        // The page is rolled back only for a load-more page that is still the
                        // latest request. For example, if loading page 3 fails, mPage returns to
                        // 2, so the next load-more asks for 3 again; if a newer getData call has
                        // already changed mPage, it is left alone.
                        if (page > 1 && page == mPage) {
                            mPage--;
                        }
                        recyclerView.refreshComplete();
                        recyclerView.loadMoreComplete();
                    }

                    @Override
                    protected void dealError(ResultModel<ApplicationRecordModel> model) {
                        super.dealError(model);
                        if (page > 1 && page == mPage) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onSuccess(ResultModel<ApplicationRecordModel> model) {
                        // Assumes getInfo is non-null on success; only the list inside it is
                        // checked for null or empty.
                        List<ApplicationRecordModel.ListBean> models = model.getInfo().getList();
                        if (models != null && models.size() != 0) {
                            // The refresh flag is read when the response arrives, so it reflects
                            // the most recent getData call rather than the call that sent this
                            // request.
                            if (pageModel.isRefresh()) {
                                mAdapter.refresh(models);
                                recyclerView.refreshComplete();
                                // A refresh turns load-more back on and then off again for a short
                                // page, e.g. a page size of 10 with 6 rows leaves load-more
                                // disabled.
                                recyclerView.setLoadingMoreEnabled(true);
                                if (models.size() < pageModel.getPageSize()) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                }

                            } else {
                                // When loading more, the threshold is the page size.
                                // With a size of 10, 9 rows stop paging and 10 rows keep it on.
                                if (models.size() < pageModel.getPageSize()) {
                                    mAdapter.loadMore(models);
                                    recyclerView.setLoadingMoreEnabled(false);
                                } else {
                                    mAdapter.loadMore(models);
                                }
                                recyclerView.loadMoreComplete();
                            }
                        } else {
                            // A null or empty list leaves the existing rows in place and ends the
                            // refresh, or ends paging when loading more.
                            recyclerView.refreshComplete();
                            if (!pageModel.isRefresh()) {
                                recyclerView.loadMoreComplete();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        }

                    }
                });
    }
}
