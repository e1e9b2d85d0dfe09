/*
 * Shows a list of goods or services for a request described by the launching Intent. onInit reads
 * the json and type extras, sets the header from type and sets up the XRecyclerView with a
 * CommodiAdapter. It also starts getModl, whose success callback hands the returned list to the
 * adapter. Pull-to-refresh and load-more never fetch again; they only end the loading state.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.CommodiAdapter;
import com.android.bsch.lhproject.adapter.Commoditylist;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class CommoditylistActivity extends BaseActivity {
    @Bind(R.id.xrecycler_view)
    XRecyclerView recyclerView;
    @Bind(R.id.text)
    TextView text;

    private CommodiAdapter commodiAdapter;
    /**
     * Raw json extra, forwarded unchanged as a request parameter.
     */
    private String json;
    private String type;

    @Override
    protected void onInit() {

        json = getIntent().getStringExtra("json");
        type = getIntent().getStringExtra("type");
        // The type extra must be present. "1" selects the goods header, and any other value
        // selects the services header.
        if (type.equals("1")) {
            text.setText("商品清单");
        } else {
            text.setText("服务清单");
        }
        // onSuccess uses commodiAdapter, which is created a few lines below, so the callback must
        // not run before onInit finishes.
        getModl();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commodiAdapter = new CommodiAdapter();
        recyclerView.setAdapter(commodiAdapter);
        // Both callbacks mark their operation complete at once, so neither a pull nor a scroll to
        // the end changes the list.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerView.refreshComplete();
                recyclerView.setRefreshing(false);

            }

            @Override
            public void onLoadMore() {
                recyclerView.loadMoreComplete();
                recyclerView.setRefreshing(false);
            }
        });

    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.commodity_list;
    }

    private void getModl() {
        System.out.println("++++++++++++JSON+ID++++++++++" + json + "++" + BaseApplication.getId());
        // BaseApplication.getId() is sent twice, as the second and fourth arguments, alongside the
        // token, json and device values.
        ApiService.newInstance().getApiInterface()
                .getshoplistsd(
                        SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(),
                        json,
                        BaseApplication.getId(),
                        VersionCode.getsystemtype(),
                        VersionCode.getversion(this),
                        VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<Commoditylist>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<Commoditylist>> model) {
                        // refresh receives the whole returned list as the adapter's content.
                        commodiAdapter.refresh(model.getInfo());
                    }
                });
    }
}
