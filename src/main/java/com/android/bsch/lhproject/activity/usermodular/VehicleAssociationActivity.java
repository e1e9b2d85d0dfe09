/*
 * Collects an owner name, a phone number and a plate number, validates them, and sends them to the
 * server to link them to the car passed in by the caller. The submit click goes to onClick, which
 * calls verificationCar and then getBoundVehicleEdit only if every check passes. On success, both
 * this screen and the physical examination screen are closed.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CarIdModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

/**
 * 功能：车务 关联车辆
 */
public class VehicleAssociationActivity extends BaseActivity {

    @Bind(R.id.user_name_et)
    EditTextContent userNameEt;
    @Bind(R.id.user_phone_et)
    EditTextContent userPhoneEt;
    @Bind(R.id.user_car_num_et)
    EditTextContent userCarNumEt;
    @Bind(R.id.title_tv)
    TextView titleTv;


    /**
     * Set from the "car_id" extra in onCreateView. getBoundVehicleEdit dereferences it, so
     * submitting needs that extra to be present.
     */
    CarIdModel mCarIdModel;


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mCarIdModel = (CarIdModel) getIntent().getSerializableExtra("car_id");
        String mCardId = getIntent().getStringExtra("mCardId");
        // A plate number that arrives pre-filled is locked, neither clickable nor focusable, so
        // the user submits that plate; a null or empty extra leaves the field editable.
        if (!TextUtils.isEmpty(mCardId)) {
            userCarNumEt.setText(mCardId);
            userCarNumEt.setClickable(false);
            userCarNumEt.setFocusable(false);
        }
    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.vehicle_association));
    }

    /**
     * 验证
     */
    public boolean verificationCar() {
        // The checks run in order: name, then phone, then plate. The first failure shows its own
        // toast and returns false, so only one message appears. Because of trimming, a name of
        // only spaces counts as empty.
        if (userNameEt.getText().toString().trim().isEmpty()) {
            ToastUtils.showToastShort(this, getString(R.string.user_name_null));
            return false;
        }
        if (!TextValidate.ValidatePhone(userPhoneEt.getText().toString().trim())) {
            ToastUtils.showToastShort(this, getString(R.string.phone_confirm));
            return false;
        }
        if (!TextValidate.ValidateCarNum(userCarNumEt.getText().toString().trim())) {
            ToastUtils.showToastShort(this, getString(R.string.car_num));
            return false;
        }
        return true;
    }

    /**
     * 关联车辆
     */
    public void getBoundVehicleEdit() {
        // Sends the stored token, the user id, the car id and the trimmed field values, plus the
        // device system type, app version and phone type.
        ApiService.newInstance().getApiInterface().putrelCa(SharedPreferenceUtil.getInstance().getToken()
                , BaseApplication.getId(), mCarIdModel.getCat_id(), userNameEt.getText().toString().trim()
                , userPhoneEt.getText().toString().trim(), userCarNumEt.getText().toString().trim()
                , VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())

                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> obj) {
                        // The static instance is dereferenced without a check, so it must hold a
                        // live activity whenever a response succeeds.
                        PhysicalExaminationActivity.instance.finish();
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the submit button through the view binder.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.btn_sumbit)
    public void onClick() {
        // Nothing is sent when validation fails; the toast from verificationCar is the only
        // feedback.
        if (verificationCar()) {
            getBoundVehicleEdit();
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_vehicle_association;
    }
}
