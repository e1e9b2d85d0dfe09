/*
 * Fragment counterpart of the list activity base. onInitView wires an XRecyclerView with
 * pull-to-refresh and load-more paging, and page state lives in pageModel. A refresh resets to
 * page 1 with the refresh flag true, while a load-more bumps the page and clears the flag. The
 * subclass supplies the list id, the adapter and the data fetch in getData. Views are bound in
 * onCreateView and unbound in onDestroyView, so bound fields are usable only between those two
 * callbacks.
 */
package com.android.bsch.lhproject.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.PageModel;
import com.android.bsch.lhproject.ui.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Description:列表Fragment基类
 */
public abstract class BaseListFragment extends BaseFragment {

    //是否设置自动刷新数据 默认为true
    protected boolean autoRefresh=true;

    //分页信息
    protected PageModel pageModel=new PageModel();

    //列表
    protected XRecyclerView recyclerView;


    @Override
    protected void onInitView(Bundle savedInstanceState, View rootView) {
        // This runs from BaseFragment.onViewCreated, so rootView is already inflated. The id from
        // getxRecyclerView must name an XRecyclerView in that layout, otherwise the cast fails.
        recyclerView= (XRecyclerView) rootView.findViewById(getxRecyclerView());
        //是否加分割线
        if (addItem())
            recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.split_line));
        // The adapter is attached before the layout manager is set and before any refresh starts.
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
                // From page 2, a load-more sets refresh to false, moves to page 3 and calls
                // getData(3, recyclerView). The page advances before the request.
                pageModel.setRefresh(false);
                pageModel.setPage(pageModel.getPage()+1);
                getData(pageModel.getPage(),recyclerView);
            }
        });

        if (autoRefresh){
            // The listener is set just above, so this first refresh reaches onRefresh and loads
            // page 1 through headRefresh.
            recyclerView.setRefreshing(true);
        }
    }

    /**
     * Sets the refresh flag and page 1 so getData can replace the list rather than append to it;
     * subclasses may call it to reload.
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
        // Uses getActivity() as the context, so this is valid only while the fragment is attached.
        return new LinearLayoutManager(getActivity());
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's annotated fields to the view returned by
        // BaseFragment.onCreateView.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; after this, they must not be used
        // until the view is created again.
        ButterKnife.unbind(this);

    }

    //每项加分割线
    protected boolean addItem() {
        // Defaults to false; a subclass returns true to add the split_line divider between items.
        return false;
    }


}
