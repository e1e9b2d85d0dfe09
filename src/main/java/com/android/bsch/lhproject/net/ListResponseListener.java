/*
 * Drives an XRecyclerView from a paged list request. When the ResultModel's info is a List, a
 * refresh page replaces the adapter rows and any other page appends them, and a page shorter than
 * the page size turns load-more off. Every failure path (a non-success status, an exception or a
 * transport failure) first runs the base handling, then ends both spinners and disables further
 * loading. Subclasses react to good data by overriding success, which runs after the list is
 * updated and is skipped when info is null.
 */
package com.android.bsch.lhproject.net;

import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.model.PageModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import retrofit2.Call;

public class ListResponseListener<Entity> extends OnResponseListener<Entity> {

    XRecyclerView recyclerView;
    /**
     * Only read here: isRefresh chooses replace or append, and getPageSize is the threshold that
     * marks the last page.
     */
    protected PageModel page;

    /**
     * The base class gets the list's context, and no loading dialog is requested.
     */
    public ListResponseListener(XRecyclerView recyclerView, PageModel page) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        this.page = page;
    }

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
            // A null info still stops both spinners but leaves load-more as it was. It also
            // returns before success, so subclasses hear nothing for this case.
            if (result.getInfo() == null) {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                return;
            }
            if (result.getInfo() instanceof List) {
                List data = (List) result.getInfo();
                // The view's adapter is a wrapper, so the real rows adapter is taken from
                // getInnerAdapter. It must be a BaseRecyAdapter, or this cast throws.
                BaseRecyAdapter adapter = (BaseRecyAdapter) (recyclerView.getAdapter()).getInnerAdapter();
                if (page.isRefresh()) {
                    adapter.refresh(data);
                    recyclerView.refreshComplete();
                    recyclerView.setLoadingMoreEnabled(true);
                    // Example: with a page size of 10, a refresh that returns 7 items means there
                    // is no next page, so load-more is switched back off right after being
                    // enabled.
                    if (data.size() < page.getPageSize()) {
                        recyclerView.setLoadingMoreEnabled(false);
                    }
                } else {
                    System.out.println("++++++++++++++++++++++++++++++" + data.size() + "+++" + page.getPageSize());
                    if (data.size() < page.getPageSize()) {
                        adapter.loadMore(data);
                        recyclerView.setLoadingMoreEnabled(false);
                    } else {
                        System.out.println("++++++++++++++++++++++++++++++" + data.size() + "+++" + page.getPageSize());
                        adapter.loadMore(data);
                    }
                    recyclerView.loadMoreComplete();
                }
            }
        }
        success(entity);
    }
}
