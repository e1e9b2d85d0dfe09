/*
 * Lists the user's records from the server in a pull-to-refresh recycler view and routes taps from
 * it. onInit sets up the adapter, item spacing, layout manager and loading indicators, then
 * changlist requests the list. The request uses the stored token, the user id and device and
 * version details, and hands the result to the adapter. onResume requests the list again so it
 * reflects changes made on other screens. Tapping an item opens PhysicalExaminationActivity with
 * that item's fields; tapping the image opens LingQuLibaoActivity.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.PhysicalExaminationActivity;
import com.android.bsch.lhproject.adapter.PhysicalexaminatAdapter;
import com.android.bsch.lhproject.adapter.SpaceItemDecoration;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ChanceList;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class PhysicalexaminationandmaintenancerecordActivity extends BaseActivity {
    /**
     * Set in onCreateView. onDestroy clears it only if it still points to this activity, so a
     * newer instance created before the old one is destroyed keeps its reference.
     */
    public static PhysicalexaminationandmaintenancerecordActivity instance;
    @Bind(R.id.recive_id)
    XRecyclerView recive_id;
    @Bind(R.id.user_lb_img)
    ImageView user_lb_img;
    PhysicalexaminatAdapter physicalexaminatAdapter;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        instance = this;
        user_lb_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhysicalexaminationandmaintenancerecordActivity.this, LingQuLibaoActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onInit() {
        physicalexaminatAdapter = new PhysicalexaminatAdapter();
        recive_id.setAdapter(physicalexaminatAdapter);
        // R.dimen.space converted to whole pixels for this screen's density, used as the gap
        // between items.
        int spaceInPixel = this.getResources().getDimensionPixelSize(R.dimen.space);
//        设置代码设置分割线
        recive_id.addItemDecoration(new SpaceItemDecoration(spaceInPixel));
//        设置布局管理器
        recive_id.setLayoutManager(new LinearLayoutManager(this));
//        自定义加载时进度条
        recive_id.setRefreshProgressStyle(22);
        recive_id.setLoadingMoreProgressStyle(7);
        recive_id.setArrowImageView(R.drawable.iconfont_downgrey);
        physicalexaminatAdapter.setInformationCentre(new PhysicalexaminatAdapter.InformationCentre() {
            @Override
            public void getInformationCentre(ChanceList chanceList) {
                Intent intent = new Intent(PhysicalexaminationandmaintenancerecordActivity.this, PhysicalExaminationActivity.class);
                // Intent extras are matched by exact key string, so any rename of these keys,
                // including PHONR and Id, must be mirrored wherever they are read.
                intent.putExtra("FLAG", "成长树");
                intent.putExtra("NAME", chanceList.getUsername());
                intent.putExtra("PHONR", chanceList.getPhone());
                intent.putExtra("CARDID", chanceList.getCar_licence());
                intent.putExtra("CAR_ID", chanceList.getCar_id());
                intent.putExtra("Id", chanceList.getId());
                startActivity(intent);
            }
        });
//        部分监听
        recive_id.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and load-more only end their indicators at once; the list
                // content comes from changlist alone.
                recive_id.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                recive_id.loadMoreComplete();
            }
        });
        changlist();
    }


    @Override
    protected void onResume() {
        super.onResume();
        changlist();
    }

    private void changlist() {
        // The request is enqueued, so it runs without blocking the caller. onSuccess gets the
        // parsed body and passes its info list to the adapter's refresh.
        ApiService.newInstance().getApiInterface().chanceList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<ChanceList>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<ChanceList>> body) {
                physicalexaminatAdapter.refresh(body.getInfo());
            }
        });
    }

    @Override
    protected int getRootViewId() {
        // This layout must hold recive_id and user_lb_img for the binder to succeed.
        return R.layout.tijian_baoyang_item;
    }
}
