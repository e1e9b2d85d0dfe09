/*
 * Lists the starter gift packs and opens the detail screen for the one tapped. onCreateView
 * creates the shared lbModles list. onInit sets up the XRecyclerView with LbModleAdapter, requests
 * the list, and registers the tap and pull-to-refresh listeners. Each successful reply replaces
 * the contents of lbModles and hands the list to the adapter. A tap at a position reads the id
 * from that same list and passes it to LibaoXiangqActivity as the "id" extra.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.LbModleAdapter;
import com.android.bsch.lhproject.adapter.SpaceItemDecoration;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.LbModle;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 入门大礼包
 */
public class LingQuLibaoActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.imdor_center_xrecycler)
    XRecyclerView imdor_center_xrecycler;
    LbModleAdapter lbModleAdapter;
    /**
     * The reply handler and the tap listener share this list, so a tapped position is looked up
     * here. It is created in onCreateView because the callbacks registered in onInit use it.
     */
    List<LbModle> lbModles;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        lbModles = new ArrayList<>();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.lingqu_item_xml;
    }

    @Override
    protected void onInit() {
        title_tv.setText("入门大礼包");
        imdor_center_xrecycler.setLayoutManager(new LinearLayoutManager(this));
        imdor_center_xrecycler.setRefreshProgressStyle(22);
        imdor_center_xrecycler.setLoadingMoreProgressStyle(7);
        imdor_center_xrecycler.setArrowImageView(R.drawable.iconfont_downgrey);
        // The dimension resource is converted to whole pixels and passed to SpaceItemDecoration as
        // the item spacing.
        int spacing = getResources().getDimensionPixelSize(R.dimen.space);
        imdor_center_xrecycler.addItemDecoration(new SpaceItemDecoration(spacing));
        lbModleAdapter = new LbModleAdapter();
        imdor_center_xrecycler.setAdapter(lbModleAdapter);

        getApplyList();

        lbModleAdapter.setOnSelectDefaultListener(new LbModleAdapter.OnSelectDefaultListener() {
            @Override
            public void defaultItrm(int position) {
                Intent intent = new Intent(LingQuLibaoActivity.this, LibaoXiangqActivity.class);
                intent.putExtra("id", lbModles.get(position).getId());
                startActivity(intent);
            }
        });
        imdor_center_xrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The request is only queued at this point, and refreshComplete is called straight
                // away rather than from onSuccess.
                getApplyList();
                imdor_center_xrecycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // No paging. Load-more fetches nothing and only calls loadMoreComplete.
                imdor_center_xrecycler.loadMoreComplete();

            }
        });
    }

    /**
     * 大礼包列表
     */
    private void getApplyList() {
        ApiService.newInstance().getApiInterface().applyLists(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<LbModle>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<LbModle>> model) {
                        // Clearing before addAll makes each reply replace the list rather than
                        // append to it. A refresh that returns the same 3 packs still shows 3
                        // rows, not 6.
                        lbModles.clear();
                        lbModles.addAll(model.getInfo());
                        lbModleAdapter.refresh(lbModles);
                    }
                });
    }
}
