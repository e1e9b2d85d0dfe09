/*
 * Shows the appointment details of one car-exam voucher. onInit takes the voucher id from the
 * intent extra and requests the details. The response fills the image and the order, licence,
 * phone and appointment-time texts. The back button and the hardware back key both finish this
 * screen and start CardListActivity.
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
 * 卡券：车检的预约信息
 */
public class CarExamAppointmentActivity extends BaseActivity {

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.orderid)
    TextView orderid;
    @Bind(R.id.licence)
    TextView licence;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.time)
    TextView time;

    /**
     * Read from the "VOUCHERID" extra in onInit. It is null when the extra is missing and is
     * passed to the request unchanged.
     */
    String voucherId;
    @Override
    protected void onInit() {
        voucherId=getIntent().getStringExtra("VOUCHERID");
        search();
    }

    /**
     * Same endpoint, model and device parameters as the merchant appointment screen. Only the
     * fields shown below differ.
     */
    private void search() {
        ApiService.newInstance().getApiInterface().carExamVoucherDtl(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),voucherId,
                VersionCode.getsystemtype(), VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(
                new OnResponseListener<ResultModel<CarExamVoucherDtlModel>>(this) {
            @Override
            public void onSuccess(ResultModel<CarExamVoucherDtlModel> model) {
                // An empty string stands in for a null image URL, so Glide never gets a null
                // model, and default_avatar is set as the placeholder.
                Glide.with(image.getContext())
                        .load(model.getInfo().getEwm_image()!=null?model.getInfo().getEwm_image():"")
                        .asBitmap()
                        .placeholder(R.mipmap.default_avatar)
                        .into(image);
                orderid.setText(model.getInfo().getTradesn());
                // Licence and phone come from the voucher itself, whereas the merchant screen
                // shows the shop's phone and address.
                licence.setText(model.getInfo().getLicence());
                phone.setText(model.getInfo().getPhone());
                time.setText(model.getInfo().getAppointment_time());
            }
        });
    }

    @OnClick(R.id.back)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                // The list is started again after finishing, so the user lands on a new
                // CardListActivity.
                finish();
                startActivity(new Intent(this,CardListActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true stops the default back handling, so the finish-and-open-list path is the
        // only one taken; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            startActivity(new Intent(this,CardListActivity.class));
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getRootViewId() {
        // Layout that must hold the ids bound by CarExamAppointmentActivity$$ViewBinder.
        return R.layout.car_exam_appointment_activity;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

}
