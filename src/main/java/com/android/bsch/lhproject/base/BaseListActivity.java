/*
 * Abstract activity base that wires an XRecyclerView list with pull-to-refresh and load-more
 * paging. The subclass supplies the list's view id, attaches its adapter and fetches pages in
 * getData. pageModel carries the current page and whether the request is a refresh, so getData can
 * either replace or append. A refresh resets the page to 1, and a load-more advances it by one.
 */
package com.android.bsch.lhproject.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.PageModel;
import com.android.bsch.lhproject.ui.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class BaseListActivity extends BaseActivity {

    //是否设置自动刷新数据 默认为true
    protected boolean autoRefresh=true;

    //分页信息
    protected PageModel pageModel=new PageModel();

    //列表
    public XRecyclerView recyclerView;



    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The id from getxRecyclerView must name an XRecyclerView in the current layout, otherwise
        // the cast or the calls that follow fail.
        recyclerView= (XRecyclerView) findViewById(getxRecyclerView());
        //是否加分割线
        if (addItem())
            recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.split_line));
        // The adapter hook runs before the layout manager and listener are set, and before any
        // refresh starts.
        getAdapter(recyclerView);
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                headRefresh();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. For example, from page 2 a load-more
                // sets refresh to false, moves to page 3 and calls getData(3, recyclerView).
                pageModel.setRefresh(false);
                pageModel.setPage(pageModel.getPage()+1);
                getData(pageModel.getPage(),recyclerView);
            }
        });

        if (autoRefresh){
            // The listener is set above first, so this first refresh reaches onRefresh and loads
            // page 1 through headRefresh.
            recyclerView.setRefreshing(true);
        }
    }

    /**
     * Marks the request as a refresh and restarts at page 1, so getData can clear old rows before
     * it shows the new ones.
     */
    protected void headRefresh() {
        pageModel.setRefresh(true);
        pageModel.setPage(1);
        getData(pageModel.getPage(),recyclerView);
    }

    //列表适配器
    protected abstract void getAdapter(XRecyclerView recyclerView);
    //列表数据
    protected abstract void getData(int page,XRecyclerView recyclerView);
    //xRecyclerView
    protected abstract int getxRecyclerView();


    //LayoutManager
    protected RecyclerView.LayoutManager getLayoutManager(){
        return new LinearLayoutManager(this);
    }
    //每项加分割线
    protected boolean addItem() {
        // Defaults to false; a subclass returns true to add the split_line divider under each
        // item.
        return false;
    }

}
