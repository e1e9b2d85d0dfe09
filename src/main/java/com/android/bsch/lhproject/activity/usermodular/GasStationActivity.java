/*
 * Loads gas stations page by page into a pull-to-refresh list. The first load and the refresh
 * gesture both request page 1, while load-more asks for the page after the last one that
 * succeeded. page only moves in the success callback, so a failed request leaves it unchanged. The
 * coordinates are read from MainActivity's static fields at each request.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.adapter.GasStationAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.GetGasStationResult;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 加油站导航: the gas stations near the user's last known position (MainActivity.LATITUDE and
 * LONGITUDE), from mywallet/gasstationList, nearest first as the server sends
 * them. Pull down reloads page 1, scrolling to the end loads the next page; a row leads to the
 * station details or to navigation.
 */
public class GasStationActivity extends BaseActivity {
    private XRecyclerView list;
    private GasStationAdapter adapter;
    /**
     * Last page that loaded successfully; it starts at 1, so the first load-more asks for page 2.
     */
    private int page = 1;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_screens_list;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        ((TextView) findViewById(R.id.title_tv)).setText("加油站导航");
        list = (XRecyclerView) findViewById(R.id.screens_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GasStationAdapter(this);
        list.setAdapter(adapter);
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                // Built from page, not from a count of requests, so two load-more gestures before
                // a reply both ask for the same page.
                load(page + 1);
            }
        });
        load(1);
    }

    private void load(final int p) {
        // Each call reads the current static coordinates, so a newer position is used from the
        // next page on; longitude comes before latitude in this argument list.
        ApiService.newInstance().getApiInterface().getGasStationList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                String.valueOf(MainActivity.LONGITUDE), String.valueOf(MainActivity.LATITUDE), p,
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<GetGasStationResult>>(this) {
                    @Override
                    public void onSuccess(ResultModel<GetGasStationResult> result) {
                        // A missing info object yields null, and the adapter receives it as is.
                        List<GetGasStationResult.ListBean> stations = result.getInfo() != null ? result.getInfo().getList() : null;
                        page = p;
                        // Page 1 replaces the rows and any other page appends them; for example, a
                        // pull-down after three pages sets page back to 1 and shows only the first
                        // page.
                        if (p == 1) {
                            adapter.refresh(stations);
                        } else {
                            adapter.loadMore(stations);
                        }
                        // A null or empty page turns load-more off; a later refresh that returns
                        // rows turns it back on.
                        list.setLoadingMoreEnabled(stations != null && !stations.isEmpty());
                        // Both indicators are ended whichever gesture started the load, so neither
                        // is left spinning.
                        list.refreshComplete();
                        list.loadMoreComplete();
                    }

                    @Override
                    protected void dealError(ResultModel<GetGasStationResult> result) {
                        // Ends both indicators on error as well; page keeps its old value, so the
                        // next load-more asks for the same page again.
                        super.dealError(result);
                        list.refreshComplete();
                        list.loadMoreComplete();
                    }
                });
    }
}
