/*
 * Shows the scan records for one QR code. onCreateView reads qrcode_id from the launching Intent
 * and sets up the XRecyclerView with a linear layout, the adapter and a divider. It then calls
 * getZing, which requests codeDetail for that id and passes the returned list to the adapter.
 * Pull-to-refresh and load-more only stop their indicators after one second and fetch nothing.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ZxingSweeprecordAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CodeDetail;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class ZxingSweeprecordActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.transfer_order_recycler)
    XRecyclerView transfer_order_recycler;
    /**
     * Id of the QR code whose records are requested. It is set from the "qrcode_id" extra before
     * getZing runs.
     */
    private String qrcode_id;
    private ZxingSweeprecordAdapter zxingSweeprecordAdapter;
    @Override
    protected int getRootViewId() {
        return R.layout.zxing_item;
    }

    @Override
    protected void onInit() {

    }

    /**
     * The adapter is created and attached here before getZing is called, so the reply always has
     * an adapter to refresh.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        title_tv.setText("扫码记录");
        Intent intent = getIntent();
        qrcode_id = intent.getStringExtra("qrcode_id");
        transfer_order_recycler.setVisibility(View.VISIBLE);
        transfer_order_recycler.setLayoutManager(new LinearLayoutManager(ZxingSweeprecordActivity.this));
        zxingSweeprecordAdapter = new ZxingSweeprecordAdapter();
        transfer_order_recycler.setAdapter(zxingSweeprecordAdapter);
        transfer_order_recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(ZxingSweeprecordActivity.this)
                .positionInsideItem(true)
                .colorResId(R.color.light_blue)
                .sizeResId(R.dimen.dp_1)
                .build());
        // Both callbacks post a 1000 ms delayed runnable that only ends the loading animation. No
        // request is made, so the list changes only when getZing runs.
        transfer_order_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                transfer_order_recycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        transfer_order_recycler.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                transfer_order_recycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        transfer_order_recycler.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        getZing();
    }

    /**
     * Queues codeDetail with the stored token, the application id, qrcode_id and device info. The
     * call is asynchronous, and on success the adapter receives the returned list.
     */
    private void getZing() {
        ApiService.newInstance()
                .getApiInterface()
                .codeDetail(SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(),
                        qrcode_id,
                        VersionCode.getsystemtype(),
                        VersionCode.getversion(ZxingSweeprecordActivity.this),
                        VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<CodeDetail>>>(ZxingSweeprecordActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<List<CodeDetail>> model) {
                        zxingSweeprecordAdapter.refresh(model.getInfo());
                        // The size check uses the same list just given to the adapter. A size of
                        // zero shows a short 暂无数据 (no data) toast.
                        if(model.getInfo().size()<=0){
                            ToastUtils.showToastShort(ZxingSweeprecordActivity.this,"暂无数据");
                        }
                    }
                });
    }
}
