/*
 * Sets up a vehicle list screen on the vehicle information layout. It attaches a
 * VehicleInspectAdapter to the recycler and sets a fixed title. onCreate binds the views with
 * ButterKnife after the base class's onCreate, and onCreateView and onInit then use those bound
 * views. Nothing in this class loads items into the adapter.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.VehicleInspectAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.VehicleInformationModel;
import com.android.bsch.lhproject.ui.BackButton;

import java.util.ArrayList;
import java.util.List;

public class VehicleInspectActivity extends BaseActivity {
    @Bind(R.id.vehicle_information_recycler)
    RecyclerView vehicleInformationRecycler;
    @Bind(R.id.title_tv)
    TextView    titleTv;
    @Bind(R.id.back_button)
    BackButton  back_button;
    private VehicleInspectAdapter vehicleInspectAdapter;
    private List<VehicleInformationModel> list = new ArrayList<>();

    /**
     * Creates the adapter here and attaches it with a vertical LinearLayoutManager, so the
     * recycler has an adapter from its first layout.
     */
    @Override public void onCreateView(Bundle savedInstanceState) {

        vehicleInformationRecycler.setLayoutManager(new LinearLayoutManager(this));
        vehicleInspectAdapter = new VehicleInspectAdapter();
        vehicleInformationRecycler.setAdapter(vehicleInspectAdapter);
    }

    @Override protected void onInit() {
        titleTv.setText("车辆列表");

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });

    }

    /**
     * Back key handling is passed straight to the superclass.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }



    @Override protected void onResume() {
        super.onResume();

    }

    public VehicleInspectActivity() {
    }

    @Override protected int getRootViewId() {
        // Same layout as VehicleInformationActivity, which is why the binder looks up the same
        // recycler, title and back button ids.
        return R.layout.activity_vehicle_information;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
