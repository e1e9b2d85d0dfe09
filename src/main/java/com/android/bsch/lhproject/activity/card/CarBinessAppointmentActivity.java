/*
 * Shows the merchant appointment for one card voucher. onInit reads the voucher id from the
 * launching intent and requests its details. The response fills the image and the order, phone,
 * shop name, address and appointment-time texts. The on-screen back button and the hardware back
 * key both close this screen and open CardListActivity.
 */
package com.android.bsch.lhproject.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CarExamVoucherDtlModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

/**
 * 卡券：商家预约信息
 */

public class CarBinessAppointmentActivity extends BaseActivity {

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.orderid)
    TextView orderid;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.biness_tell)
    TextView phone;
    @Bind(R.id.biness)
    TextView biness;
    @Bind(R.id.biness_addr)
    TextView addr;

    /**
     * Comes from the "VOUCHERID" intent extra. It is null when the extra is absent and is sent
     * as-is.
     */
    String voucherId;
    @Override
    protected void onInit() {
        voucherId=getIntent().getStringExtra("VOUCHERID");
        search();
    }

    /**
     * The request carries the stored token, the application id, the voucher id, and the system
     * type, app version and phone type from VersionCode. It uses the same carExamVoucherDtl
     * endpoint and model as the car-exam appointment screen.
     */
    private void search() {
        ApiService.newInstance().getApiInterface().carExamVoucherDtl(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), voucherId,
                VersionCode.getsystemtype(), VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(
                new OnResponseListener<ResultModel<CarExamVoucherDtlModel>>(this) {
            @Override
            public void onSuccess(ResultModel<CarExamVoucherDtlModel> model) {
                // A null image URL is replaced with "", so Glide never receives a null model;
                // default_avatar is set as the placeholder for this load.
                Glide.with(image.getContext())
                        .load(model.getInfo().getEwm_image()!=null?model.getInfo().getEwm_image():"")
                        .asBitmap()
                        .placeholder(R.mipmap.default_avatar)
                        .into(image);
                        // Every text is read from getInfo() without a null check, so a response
                        // with no info object throws here.
                        orderid.setText(model.getInfo().getTradesn());
                        phone.setText(model.getInfo().getShop_tel());
                        biness.setText(model.getInfo().getShop_name());
                        addr.setText(model.getInfo().getShop_addr());
                        time.setText(model.getInfo().getAppointment_time());
            }
        });
    }

    @OnClick(R.id.back)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                // Finishing and then starting CardListActivity returns to the list as a fresh
                // launch, not by popping the back stack.
                finish();
                startActivity(new Intent(this,CardListActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key does the same as the back button. Returning true consumes the event so the
        // default back handling does not also run; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            startActivity(new Intent(this,CardListActivity.class));
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        // Layout that must contain every id the ViewBinder looks up.
        return R.layout.biness_car_appointment_activity;
    }
}
