/*
 * Has the same paging behaviour as the list listener above, but driven by a NewPageModle. Its
 * isRefresh and getPageSize decide whether the server's list replaces or extends the adapter rows,
 * and whether load-more stays available. Errors, exceptions and transport failures all close both
 * spinners and disable load-more after the base class handling has run.
 */
package com.android.bsch.lhproject.net;

import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.model.NewPageModle;
import com.android.bsch.lhproject.model.ResultModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import retrofit2.Call;

public class NewListResponseListener<Entity> extends OnResponseListener<Entity> {

    XRecyclerView recyclerView;
    protected NewPageModle page;

    /**
     * The base class gets the list's context, and no loading dialog is requested.
     */
    public NewListResponseListener(XRecyclerView recyclerView, NewPageModle page) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        this.page = page;
    }

    /**
     * Hook for subclasses, called at the end of onSuccess unless info is null, whether or not the
     * info was a list.
     */
    protected void success(Entity entity) {

    }

    @Override
    protected boolean needLoadingDialog() {
        return false;
    }

    @Override
    protected void dealError(Entity entity) {
        super.dealError(entity);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    public void onFailure(Call<Entity> call, Throwable t) {
        super.onFailure(call, t);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    public void onSuccess(Entity entity) {
        if (entity instanceof ResultModel) {
            ResultModel result = (ResultModel) entity;
            if (result.getInfo() == null) {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                return;
            }
            if (result.getInfo() instanceof List) {
                List data = (List) result.getInfo();
                // Goes through the wrapper's inner adapter; refresh and loadMore are the only
                // adapter calls made on it here.
                BaseRecyAdapter adapter = (BaseRecyAdapter) (recyclerView.getAdapter()).getInnerAdapter();
                if (page.isRefresh()) {
                    adapter.refresh(data);
                    recyclerView.refreshComplete();
                    recyclerView.setLoadingMoreEnabled(true);
                    if (data.size() < page.getPageSize()) {
                        recyclerView.setLoadingMoreEnabled(false);
                    }
                } else {
                    // Example: with a page size of 20, a load-more that returns 20 rows appends
                    // them and keeps loading on. One that returns 13 rows also appends them but
                    // switches load-more off. An empty list counts as short, so it ends paging
                    // too.
                    if (data.size() < page.getPageSize()) {
                        adapter.loadMore(data);
                        recyclerView.setLoadingMoreEnabled(false);
                    } else {
                        adapter.loadMore(data);
                    }
                    recyclerView.loadMoreComplete();
                }
            }
        }
        success(entity);
    }
}
