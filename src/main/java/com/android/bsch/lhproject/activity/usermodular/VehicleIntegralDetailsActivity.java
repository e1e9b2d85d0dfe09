/*
 * Shows the point breakdown for one vehicle chosen on VehicleIntegralActivity. The car id, name
 * and total points come from that screen's Intent extras. The car id is sent with the user's
 * token, the user id and the device info to fetch a VehicleIntegralMode2. The response's details
 * list fills the adapter. A header row inflated from its own layout shows the name, the passed
 * total, and the act and unact totals from the response.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.VehicleIntegralDetailsAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VehicleIntegralDetailsActivity extends BaseActivity {

    @Bind(R.id.vehicle_integral_detalis_racycler)
    XRecyclerView vehicleIntegralDetalisRacycler;

    VehicleIntegralDetailsAdapter vehicleIntegralDetailsAdapter;
    @Bind(R.id.title_tv)
    TextView titleTv;
    /**
     * Parsed from the "carid" extra in onInit and sent with the detail request, so it must be set
     * before the fetch starts.
     */
    private int car_id;
    private String name;
    /**
     * Holds the total exactly as passed by the list screen; the header shows this value rather
     * than the response's total_point.
     */
    private String annPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        vehicleIntegralDetailsAdapter=new VehicleIntegralDetailsAdapter();
        vehicleIntegralDetalisRacycler.setLayoutManager(new LinearLayoutManager(this));
        vehicleIntegralDetalisRacycler.setRefreshProgressStyle(22);
        vehicleIntegralDetalisRacycler.setLoadingMoreProgressStyle(7);
        vehicleIntegralDetalisRacycler.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.vehicle_integral_details_title));
        annPoint = getIntent().getStringExtra("ALL_POINT");
        // Integer.parseInt throws NumberFormatException when the extra is missing or not a whole
        // number. The list screen sends it as a decimal string, e.g. "42".
        car_id = Integer.parseInt(getIntent().getStringExtra("carid"));
        name = getIntent().getStringExtra("name");
        // Runs only after car_id is assigned on the line above, because the request reads that
        // field.
        getVehicleintegraldetaillist();

        vehicleIntegralDetalisRacycler.setAdapter(vehicleIntegralDetailsAdapter);

        vehicleIntegralDetalisRacycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Only stops the refresh indicator; the details are not fetched again.
                vehicleIntegralDetalisRacycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                vehicleIntegralDetalisRacycler.loadMoreComplete();
            }
        });


    }

    private void getVehicleintegraldetaillist() {

        ApiService.newInstance().getApiInterface().getjfmx(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),car_id, VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype()).enqueue(
                new OnResponseListener<ResultModel<VehicleIntegralMode2>>(this) {
                    @Override
                    public void onSuccess(ResultModel<VehicleIntegralMode2> resultModel) {

                        // getInfo() must be non-null here; otherwise this line throws before any
                        // header is built.
                        vehicleIntegralDetailsAdapter.refresh(resultModel.getInfo().getDetails());
                        RelativeLayout header = (RelativeLayout) LayoutInflater.from(VehicleIntegralDetailsActivity.this)
                                .inflate(R.layout.header_vehicle_integral_details, null);
                        TextView carname = (TextView) header.findViewById(R.id.car_name);
                        TextView jihuo = (TextView) header.findViewById(R.id.ji_huo);
                        TextView all_carjifen = (TextView) header.findViewById(R.id.car_integral);
                        TextView wei_ji = (TextView) header.findViewById(R.id.wei_ji);
                        // For example, an ALL_POINT extra of "120" makes this read "总计120积分".
                        all_carjifen.setText("总计"+annPoint+"积分");
                        carname.setText(name);
                        jihuo.setText("总计"+resultModel.getInfo().getAct_poin()+"积分");
                        wei_ji.setText("总计"+resultModel.getInfo().getUnact_point()+"积分");
                        // A header is added on every successful response, and onInit makes exactly
                        // one request, so the list gets one header.
                        vehicleIntegralDetalisRacycler.addHeaderView(header);

                    }
                });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_vehicle_integral_details;
    }
}
