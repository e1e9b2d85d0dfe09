/*
 * Lists the user's vehicles with their point totals and opens a per-vehicle detail screen on tap.
 * One request fills both the adapter and the list field, and an item click reads the list field at
 * the clicked position. The id, name and total points of that entry go to
 * VehicleIntegralDetailsActivity as Intent extras. The title-bar text opens CarActivity.
 * Pull-to-refresh and load-more only stop their indicators and do not refetch.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.CarActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.VehicleIntegralAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.VehicleIntegralModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VehicleIntegralActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.view)
    View view;
    @Bind(R.id.activity_setting)
    RelativeLayout activitySetting;

    VehicleIntegralAdapter vehicleIntegralAdapter;

    @Bind(R.id.vehicle_integral_racycler)
    XRecyclerView vehicleIntegralRacycler;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_tv1)
    TextView title_tv1;
    @Bind(R.id.img_id)
    ImageView img_id;

    /**
     * Starts empty and is replaced on each successful response. Item clicks index into it, so it
     * must hold the same entries, in the same order, as the adapter.
     */
    List<VehicleIntegralModel> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call returns, and every later use of them depends
        // on it.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The adapter is created here and attached in onInit, and getDate's callback refreshes
        // this same instance.
        vehicleIntegralAdapter=new VehicleIntegralAdapter();
        vehicleIntegralRacycler.setLayoutManager(new LinearLayoutManager(this));
        vehicleIntegralRacycler.setRefreshProgressStyle(22);
        vehicleIntegralRacycler.setLoadingMoreProgressStyle(7);
        vehicleIntegralRacycler.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void onInit() {
        title_tv1.setVisibility(View.VISIBLE);
        title_tv1.setText("积分规则");
        titleTv.setText(getString(R.string.vehicle_integral_title));
        // The request is only enqueued here, and its result reaches the adapter through the
        // callback in getDate.
        getDate();

        vehicleIntegralRacycler.setAdapter(vehicleIntegralAdapter);
        vehicleIntegralAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(VehicleIntegralActivity.this,VehicleIntegralDetailsActivity.class);
                // The id is turned into a String by concatenation because the detail screen reads
                // "carid" with getStringExtra and then Integer.parseInt. For example, id 42 is
                // sent as "42".
                intent.putExtra("carid",""+list.get(position).getId());
                intent.putExtra("name",list.get(position).getName());
                // The detail screen reads this extra with getStringExtra and shows it in its
                // header.
                intent.putExtra("ALL_POINT",list.get(position).getTotal_point());
                startActivity(intent);
            }
        });

        vehicleIntegralRacycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // No data is reloaded here; the call only ends the pull-to-refresh indicator.
                vehicleIntegralRacycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                vehicleIntegralRacycler.loadMoreComplete();
            }
        });

        // Both views share this activity's onClick, which branches on the view id.
        title_tv1.setOnClickListener(this);
        img_id.setOnClickListener(this);
    }


    private void getDate() {

        ApiService.newInstance().getApiInterface().puttcejf(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),  VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype()).enqueue(
                new OnResponseListener<ResultModel<List<VehicleIntegralModel>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<VehicleIntegralModel>> resultModel) {
                        // The same list object is given to the adapter on the next line, so click
                        // positions line up with the rows shown.
                        list=resultModel.getInfo();
                        vehicleIntegralAdapter.refresh(resultModel.getInfo());

                    }
                });


    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_vehicle_integral;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Tapping the title-bar text opens CarActivity through BaseActivity.launch.
            case R.id.title_tv1:
                launch(CarActivity.class);
                break;
            case R.id.img_id:
                break;
        }
    }
}
