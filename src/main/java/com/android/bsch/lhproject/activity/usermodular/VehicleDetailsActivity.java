/*
 * Shows one vehicle's details in a list header above its inspection records, and opens a report
 * screen or an image screen for the record the user taps. getAdapter reads the "id" and "states"
 * extras, inflates and wires the header, and installs the adapter. getData fetches a DrivingInfo
 * for that id, fills the header, loads both pictures, and hands the records to the adapter.
 * drivingInfo is the state these parts share: getData writes it, and the header picture clicks and
 * the record clicks read it. getAdapter must run before getData and onInit, since both use the
 * adapter and the header views it creates.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.newwebview.PhysicalExaminationDetailsActivity2;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.VehicleDetailsAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.CheckLists;
import com.android.bsch.lhproject.model.DrivingInfo;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.IntentUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TimeUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class VehicleDetailsActivity extends BaseListActivity {


    @Bind(R.id.title_tv)
    TextView titleTv;

    /**
     * These header views are found by hand in the inflated header rather than bound, and they stay
     * null until getAdapter runs.
     */
    private TextView car_name;
    private TextView no_physical_examination_tv;
    private TextView mileage_num_tv;
    private TextView frame_number_tv;
    private TextView car_xh_tv;
    private TextView car_num_tv;
    private TextView phone_tv;
    private TextView car_name_tv;
    private TextView four_level;
    private ImageView driving_license_picture_img;
    private ImageView driving_ybp_picture_img;


    private VehicleDetailsAdapter vehicleDetailsAdapter;
    /**
     * The record id from the "id" extra, sent with every getPhysicalLists request.
     */
    private String id;
    /**
     * Only the value "1" hides the no-inspection notice in the header.
     */
    private String states;
    /**
     * Null until the first successful load. Each later load replaces it, so clicks always read the
     * latest response.
     */
    private DrivingInfo drivingInfo;
    /**
     * One listener serves the package row and both pictures and branches on the clicked view's id;
     * a click on the package row does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.package_linear:

                    break;
                case R.id.driving_license_picture_img:
                    // Returns before any data has loaded or when there is no licence image.
                    // Otherwise the single URL is wrapped in a one-item list and opened at index
                    // 0.
                    if (drivingInfo == null || drivingInfo.getDriving_image_url() == null) return;
                    List<String> arrayList = new ArrayList<>();
                    arrayList.add(drivingInfo.getDriving_image_url().getUrl());
                    IntentUtils.startPhoneDetails(VehicleDetailsActivity.this, arrayList, 0, view);
                    break;
                case R.id.driving_ybp_picture_img:
                    if (drivingInfo == null || drivingInfo.getDash_board_url() == null) return;
                    List<String> dashBoardUrls = new ArrayList<>();
                    dashBoardUrls.add(drivingInfo.getDash_board_url());
                    IntentUtils.startPhoneDetails(VehicleDetailsActivity.this, dashBoardUrls, 0, view);
                    break;
            }
        }
    };

    @Override
    protected void getAdapter(XRecyclerView xRecyclerView) {
        id = getIntent().getStringExtra("id");
        states = getIntent().getStringExtra("states");
        vehicleDetailsAdapter = new VehicleDetailsAdapter();
        xRecyclerView.setAdapter(vehicleDetailsAdapter);
        // The whole record list comes back in one response, so paging is turned off.
        xRecyclerView.setLoadingMoreEnabled(false);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_vehicle_details, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.package_linear);

        car_name = (TextView) view.findViewById(R.id.car_name);
        no_physical_examination_tv = (TextView) view.findViewById(R.id.no_physical_examination_tv);
        mileage_num_tv = (TextView) view.findViewById(R.id.mileage_num_tv);
        frame_number_tv = (TextView) view.findViewById(R.id.frame_number_tv);
        car_xh_tv = (TextView) view.findViewById(R.id.car_xh_tv);
        car_num_tv = (TextView) view.findViewById(R.id.car_num_tv);
        phone_tv = (TextView) view.findViewById(R.id.phone_tv);
        car_name_tv = (TextView) view.findViewById(R.id.car_name_tv);
        driving_license_picture_img = (ImageView) view.findViewById(R.id.driving_license_picture_img);
        driving_ybp_picture_img = (ImageView) view.findViewById(R.id.driving_ybp_picture_img);
        linearLayout.setOnClickListener(onClickListener);

        // "1".equals also handles a null extra, so a missing state shows the notice just like any
        // value other than "1".
        if (!"1".equals(states)) {
            no_physical_examination_tv.setVisibility(View.VISIBLE);

        } else {
            no_physical_examination_tv.setVisibility(View.GONE);
        }
        driving_license_picture_img.setOnClickListener(onClickListener);
        driving_ybp_picture_img.setOnClickListener(onClickListener);
        // Added as a header so the vehicle details scroll together with the records.
        xRecyclerView.addHeaderView(view);
    }

    @Override
    protected void getData(int type, final XRecyclerView xRecyclerView) {
        ApiService.newInstance().getApiInterface().getPhysicalLists(SharedPreferenceUtil.getInstance().getToken()
                , BaseApplication.getId(), id, VersionCode.getsystemtype(), VersionCode.getversion(this)
                , VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<DrivingInfo>>(this) {
                    @Override
                    public void onFailure(Call<ResultModel<DrivingInfo>> call, Throwable t) {
                        // refreshComplete is called on failure as well, so a pull-to-refresh
                        // indicator does not keep spinning.
                        super.onFailure(call, t);
                        xRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onSuccess(ResultModel<DrivingInfo> returnContent) {
                        // Stored before the views are updated, so the click handlers see this
                        // response.
                        drivingInfo = returnContent.getInfo();
                        xRecyclerView.refreshComplete();
                        car_name.setText(returnContent.getInfo().getName());
                        // The value is joined as text with a unit suffix; for example, a mileage
                        // of 12000 shows as "12000Km".
                        mileage_num_tv.setText(returnContent.getInfo().getMileage() + "Km");
                        frame_number_tv.setText(returnContent.getInfo().getEngine_mode());
                        car_num_tv.setText(returnContent.getInfo().getLicence());
                        phone_tv.setText(returnContent.getInfo().getPhone());
                        car_name_tv.setText(returnContent.getInfo().getUsername());
                        car_xh_tv.setText(returnContent.getInfo().getModel());
                        // Each picture loads only when its field is present. If the licence
                        // picture's URL is null, an empty string is passed to Glide instead.
                        if (returnContent.getInfo().getDriving_image_url() != null) {
                            Glide.with(getBaseContext()).load(returnContent.getInfo().getDriving_image_url().getUrl() != null ? returnContent.getInfo().getDriving_image_url().getUrl() : "").asBitmap().placeholder(R.drawable.forum_default_img).into(driving_license_picture_img);
                        }
                        if (returnContent.getInfo().getDash_board_url() != null) {
                            Glide.with(getBaseContext()).load(returnContent.getInfo().getDash_board_url() != null ? returnContent.getInfo().getDash_board_url() : "").asBitmap().placeholder(R.drawable.forum_default_img).into(driving_ybp_picture_img);
                        }
                        // After this call, adapter positions line up with
                        // drivingInfo.getCheckLists(), which the record click depends on.
                        vehicleDetailsAdapter.refresh(returnContent.getInfo().getCheckLists());
                    }
                });
    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.vehicle_details_title));
        vehicleDetailsAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The same position indexes both the adapter item and drivingInfo's record list.
                CheckLists checkLists = vehicleDetailsAdapter.getItem(position);
                // An empty exam_img opens the report screen with the car details. Appending "000"
                // scales add_time by 1000 as text, so 1500000000 becomes 1500000000000 before it
                // is formatted as yyyy-MM-dd.
                if (drivingInfo.getCheckLists().get(position).getExam_img().equals("")) {
                    startActivity(new Intent(VehicleDetailsActivity.this, PhysicalExaminationDetailsActivity2.class)
                            .putExtra("username", drivingInfo.getUsername())
                            .putExtra("engine_mode", drivingInfo.getEngine_mode())
                            .putExtra("licence", drivingInfo.getLicence())
                            .putExtra("model", drivingInfo.getModel())
                            .putExtra("time", TimeUtils.timeStamp2Date(checkLists.getAdd_time() + "000", "yyyy-MM-dd"))
                            .putExtra("id", checkLists.getId()));
                } else {
                    // A record with an image opens the image screen, which receives only the
                    // record id.
                    Intent intent = new Intent(VehicleDetailsActivity.this, CartBaoGaoImageActivity.class);
                    intent.putExtra("id", checkLists.getId());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected int getxRecyclerView() {
        // Tells the base list activity which recycler view to pass to getAdapter and getData.
        return R.id.vehicle_details_recycler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only titleTv is bound here; the header views are assigned in getAdapter.
        ButterKnife.bind(this);
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_vehicle_details;
    }
}
