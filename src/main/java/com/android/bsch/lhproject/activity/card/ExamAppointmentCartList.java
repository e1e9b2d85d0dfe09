/*
 * Shows the user's bound vehicles so one can be picked for an exam appointment tied to a voucher.
 * onCreateView must run before onInit, because onInit registers the tap listener on the adapter
 * created there. onInit then reads the voucher id from the starting intent and fetches the vehicle
 * list. A tap records the chosen car id and marks that row. The confirm button sends the voucher
 * id and car id to the server and, on success, opens CarExamAppointmentActivity with the same
 * voucher id.
 */
package com.android.bsch.lhproject.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.VehicleInformationModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class ExamAppointmentCartList extends BaseActivity {

    @Bind(R.id.vehicle_information_recycler)
    RecyclerView vehicleInformationRecycler;
    @Bind(R.id.title_tv)
    TextView titleTv;

    ExamAppointmentAdapter vehicleInformationAdapter;

    /**
     * Holds the rows in the same order the adapter shows them, so a tapped position indexes it
     * directly.
     */
    List<VehicleInformationModel> vehicleInformationModelList = new ArrayList<>();
    String voucherId;
    /**
     * Stays null until a row is tapped; the confirm button checks it before booking.
     */
    String carId;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        vehicleInformationRecycler.setLayoutManager(new LinearLayoutManager(this));
        vehicleInformationAdapter = new ExamAppointmentAdapter();
        vehicleInformationRecycler.setAdapter(vehicleInformationAdapter);

    }

    @Override
    protected void onInit() {
        titleTv.setText("车辆列表");
        // May be null when the starting intent lacks this extra; it is passed as is to the booking
        // call and to the next screen.
        voucherId = getIntent().getStringExtra("VOUCHERID");
        search();
        vehicleInformationAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The last tap wins: carId is overwritten on each tap, and setDefault is given the
                // new position.
                carId = vehicleInformationModelList.get(position).getCar_id();
                vehicleInformationAdapter.setDefault(position);

            }
        });
    }
    /**
     * Asks the server for the vehicles bound to the current user, sending the stored token, the id
     * from BaseApplication and the device details. Each returned vehicle is reset to select "0"
     * before it is appended and handed to the adapter.
     */
    private void search() {
        ApiService.newInstance().getApiInterface().getBoundVehicle(
                SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(ExamAppointmentCartList.this)
                , VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<VehicleInformationModel>>>(ExamAppointmentCartList.this){
            @Override
            public void onSuccess(ResultModel<List<VehicleInformationModel>> resultModel) {
                List<VehicleInformationModel> list = new ArrayList<>();
                for (VehicleInformationModel vehicleInformationModel : resultModel.getInfo()) {
                    vehicleInformationModel.setSelect("0");
                    list.add(vehicleInformationModel);
                }
                // Appends rather than replaces. search runs once from onInit, so the list holds a
                // single fetch.
                vehicleInformationModelList.addAll(list);
                vehicleInformationAdapter.refresh(vehicleInformationModelList);
            }
        });
    }
    @OnClick({R.id.back_button, R.id.vehicle_information_bt})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.vehicle_information_bt:
                // With no vehicle tapped, only a toast asking for a selection is shown and no
                // request is sent.
                if (TextUtils.isEmpty(carId) || carId == null || carId.equals("")) {
                    Toast.makeText(this, "请选择预约车辆", Toast.LENGTH_SHORT).show();
                } else {
                    ApiService.newInstance().getApiInterface().carExamAppointment(
                            SharedPreferenceUtil.getInstance().getToken(),
                            BaseApplication.getId(),voucherId, carId, VersionCode.getsystemtype(),
                            VersionCode.getversion(ExamAppointmentCartList.this), VersionCode.getphonetype())
                            .enqueue(new OnResponseListener<ResultModel<Object>>(ExamAppointmentCartList.this) {
                                @Override
                                public void onSuccess(ResultModel<Object> resultModel) {
                                    // The next screen starts only after the server accepts the
                                    // booking; no finish call follows, so this activity stays open
                                    // underneath.
                                    Intent intent = new Intent(ExamAppointmentCartList.this, CarExamAppointmentActivity.class);
                                    intent.putExtra("VOUCHERID", voucherId);
                                    startActivity(intent);

                                }
                            });
                }
                break;
        }
    }
    @Override
    protected int getRootViewId() {
        return R.layout.exam_appointment_cartlist;
    }
}
