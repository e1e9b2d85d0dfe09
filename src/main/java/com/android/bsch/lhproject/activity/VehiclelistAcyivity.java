/*
 * Shows one vehicle's inspection report list. The car id from the launching intent is sent with
 * the user's token and device details to fetch a DrivingInfo, and its check lists fill an
 * XRecyclerView. Tapping a row opens PhysicalExaminationDetailsActivity with the owner, engine
 * mode, licence, formatted time and report id, unless the row's status is "2", which only shows a
 * toast. Pull-to-refresh and load-more just end their indicators without loading anything.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.PhysicalExaminationDetailsActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.SpaceItemDecoration;
import com.android.bsch.lhproject.adapter.VehicleDetailsAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CheckLists;
import com.android.bsch.lhproject.model.DrivingInfo;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TimeUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VehiclelistAcyivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.vehicle_details_recycler)
    XRecyclerView vehicle_details_recycler;
    private VehicleDetailsAdapter vehicleDetailsAdapter;
    /**
     * Set only by the fetch response; the item click reads owner, engine mode and licence from it.
     */
    private DrivingInfo drivingInfo;
    private String carid;

    @Override
    public void onCreateView(Bundle bundle) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_vehicle_details;
    }

    @Override
    protected void onInit() {
        title_tv.setText("车辆体检报告");
        // Null when the launcher put no "carid" extra; it is sent as-is with the request.
        carid = getIntent().getStringExtra("carid");
        vehicle_details_recycler.setLayoutManager(new LinearLayoutManager(this));
        vehicle_details_recycler.setRefreshProgressStyle(22);
        vehicle_details_recycler.setLoadingMoreProgressStyle(7);//设置Item加载样式
        vehicle_details_recycler.setArrowImageView(R.drawable.iconfont_downgrey);
        // The gap between rows comes from the R.dimen.space resource, converted to whole pixels.
        final int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        vehicle_details_recycler.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        vehicleDetailsAdapter = new VehicleDetailsAdapter();
        vehicle_details_recycler.setAdapter(vehicleDetailsAdapter);
        getDate();
        vehicleDetailsAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CheckLists checkLists = vehicleDetailsAdapter.getItem(position);
                // Status "2" marks a report not yet reviewed, which cannot be opened; every other
                // status, including unknown ones, opens the details screen.
                if (checkLists.getStatus().equals("2")) {
                    Toast.makeText(VehiclelistAcyivity.this, "该体检报告尚未审核，不可以查看", Toast.LENGTH_SHORT).show();
                } else {
                    // add_time is concatenated with "000", which multiplies its numeric value by
                    // 1000 before it is formatted as year-month-day, e.g. 42 becomes "42000".
                    startActivity(new Intent(VehiclelistAcyivity.this, PhysicalExaminationDetailsActivity.class).putExtra("username", drivingInfo.getUsername()).putExtra("engine_mode", drivingInfo.getEngine_mode()).putExtra("licence", drivingInfo.getLicence())
                            .putExtra("time", TimeUtils.timeStamp2Date(checkLists.getAdd_time() + "000", "yyyy-MM-dd")).putExtra("id",checkLists.getId()));
                }
            }
        });
        vehicle_details_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Nothing is reloaded; refreshComplete only hides the pull-down indicator so the
                // list does not stay in the refreshing state.
                vehicle_details_recycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                vehicle_details_recycler.loadMoreComplete();
            }
        });
    }

    /**
     * Fetches the check lists for carid; on success it stores the DrivingInfo and hands its check
     * lists to the adapter's refresh. Failures are left to OnResponseListener.
     */
    private void getDate() {
        System.out.println("++++++carid++++++++++" + carid);
        ApiService.newInstance().getApiInterface().getPhysicalLists(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), carid, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<DrivingInfo>>(this) {
            @Override
            public void onSuccess(ResultModel<DrivingInfo> data) {
                drivingInfo = data.getInfo();
                vehicleDetailsAdapter.refresh(data.getInfo().getCheckLists());
            }
        });
    }
}
