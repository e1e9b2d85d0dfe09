/*
 * Lists the user's bound vehicles so that one can be picked for an order. onCreateView builds the
 * lists and the adapter. onInit then fetches the vehicles and listens for the adapter's selection
 * callback, which stores the chosen name and car id. Vehicles whose licence equals the "type"
 * extra are flagged. The confirm button returns the selection as result 1005, or closes when
 * nothing was picked.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.confirmorder.ConfirmOrderActivity;
import com.android.bsch.lhproject.adapter.Vehiclelisadapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.Velistmodle;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class Vehiclelistactivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.vehicle_information_recycler)
    RecyclerView vehicle_information_recycler;
    Vehiclelisadapter vehiclelisadapter;
    private List<Velistmodle> velistmodleList ;
    private String name;
    /**
     * Empty until the adapter reports a selection; onClick treats empty as no choice made.
     */
    private String carid = "";
    /**
     * Holds the "type" intent extra, which is compared against each vehicle's licence.
     */
    private String id="";
    /**
     * Second copy of the fetched list; this is the one handed to the adapter.
     */
    private List<Velistmodle> velistmodleList2;

    @Override
    protected int getRootViewId() {
        return R.layout.vehicelist_item;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        velistmodleList=new ArrayList<>();
        velistmodleList2=new ArrayList<>();
        id=getIntent().getStringExtra("type");
        title_tv.setText("车辆列表");
        vehicle_information_recycler.setLayoutManager(new LinearLayoutManager(this));
       vehiclelisadapter=new Vehiclelisadapter();
        vehicle_information_recycler.setAdapter(vehiclelisadapter);
    }

    @Override
    protected void onInit() {
        // Uses the adapter created in onCreateView, so that method must run before this one.
        getBoundVehicle();
        vehiclelisadapter.setVehiclelisonclic1(new Vehiclelisadapter.Vehiclelisonclic() {
            @Override
            public void vehiclelisonclic(String name, String carid) {

                Vehiclelistactivity.this.name = name;
                Vehiclelistactivity.this.carid = carid;
            }
        });
    }

    public void getBoundVehicle() {
        System.out.println("++++++++++++++"+ BaseApplication.getId());
        ApiService.newInstance().getApiInterface().carDestion(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<Velistmodle>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<Velistmodle>> data) {

                // Appends rather than replaces, so each response adds to whatever the list already
                // holds.
                velistmodleList.addAll(data.getInfo());
                for (int i = 0; i <velistmodleList.size() ; i++) {
                   // Flag "1" marks each vehicle whose licence matches the passed value, e.g. id
                   // "A1" flags only rows with licence "A1"; other rows keep their flag.
                   if(id.equals(velistmodleList.get(i).getLicence())){
                       velistmodleList.get(i).setFlagType("1");
                   }
                }
                velistmodleList2.addAll(velistmodleList);
                vehiclelisadapter.refresh(velistmodleList2);

            }
        });
    }

    @OnClick(R.id.vehicle_information_bt)
    public void onClick() {
        // No selection yet: close without setting a result.
        if (carid.equals("")) {
            finish();

        } else if (vehiclelisadapter.isDefault()) {

                Intent intent = new Intent(Vehiclelistactivity.this, ConfirmOrderActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("carid", carid);
                // Result code 1005 carries the name and carid extras back to the activity that
                // started this one for a result.
                setResult(1005,intent);
                System.out.println("+++++++namename++++++++++" + name);

             finish();
        } else {
            // A stored car id with isDefault false counts as not chosen and keeps the screen open.
            Toast.makeText(this, "您还没有选择车辆", Toast.LENGTH_LONG).show();
        }

    }
}
