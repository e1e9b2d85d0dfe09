/*
 * Collects an applicant's name, id card, phone, region and address, checks them in a fixed order,
 * and sends one request. On success it shows the server's message and closes. onInit binds the
 * fields and prepares the region picker, and submit reads the picker's current province, city and
 * district only when the button is tapped. The title depends on whether the INTENT_FLAG extra is
 * "apply".
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CityLinkageView;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

/**
 * Application to become a member manager (公益使者), opened with INTENT_FLAG "apply" after the
 * gift-package check booking; PHONE fills the phone field. Name, id card, phone, region and
 * address go to user/applyHuiji; the parts this form has no field for are sent empty.
 */
public class ApplyForMembershipManagerActivity extends BaseActivity {
    private EditText nameEdit;
    private EditText idCardEdit;
    private EditText phoneEdit;
    private EditText addrEdit;
    private CityLinkageView city;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_apply_membership;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        ((TextView) findViewById(R.id.title_tv)).setText("apply".equals(getIntent().getStringExtra("INTENT_FLAG")) ? "申请公益使者" : "公益使者");
        nameEdit = (EditText) findViewById(R.id.apply_name);
        idCardEdit = (EditText) findViewById(R.id.apply_id_card);
        phoneEdit = (EditText) findViewById(R.id.apply_phone);
        addrEdit = (EditText) findViewById(R.id.apply_addr);
        city = (CityLinkageView) findViewById(R.id.apply_city);
        // Loads the picker's province data with this window; submit later reads the selection from
        // this view.
        city.initProvinceDatas(getWindow());
        // A missing PHONE extra gives null, which leaves the field empty.
        phoneEdit.setText(getIntent().getStringExtra("PHONE"));
        findViewById(R.id.apply_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks run in order and only the first failing one shows a toast; for example, an empty name
     * together with a bad phone reports only the name. The request is sent only when every check
     * passes.
     */
    private void submit() {
        String name = nameEdit.getText().toString().trim();
        String idCard = idCardEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String addr = addrEdit.getText().toString().trim();
        if (name.length() == 0) {
            ToastUtils.showToastShort(this, "请输入真实姓名");
        } else if (!TextValidate.ValidateIdNum(idCard)) {
            ToastUtils.showToastShort(this, "请输入正确的身份证号");
        } else if (!TextValidate.ValidatePhone(phone)) {
            ToastUtils.showToastShort(this, "请输入正确的手机号");
        } else if (city.getmCurrentProviceName() == null || city.getmCurrentProviceName().length() == 0) {
            ToastUtils.showToastShort(this, "请选择所在地区");
        } else if (addr.length() == 0) {
            ToastUtils.showToastShort(this, "请输入详细地址");
        } else {
            // Arguments are positional, so their order must match putApplyHuiji's declaration; the
            // fixed "1" and the empty strings sit in slots this form has no input for.
            ApiService.newInstance().getApiInterface().putApplyHuiji(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                    "", name, "", "", idCard, "", "", addr, phone,
                    city.getmCurrentProviceName(), city.getmCurrentCityName(), city.getmCurrentDistrictName(),
                    "1", "", "", "", "", "", "", "",
                    VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                    .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                        @Override
                        public void onSuccess(ResultModel<Object> result) {
                            // A null server message falls back to a fixed text before the screen
                            // closes. Failures are not handled here, so on a failed request the
                            // form stays open with its input.
                            ToastUtils.showToastShort(ApplyForMembershipManagerActivity.this,
                                    result.getMessage() != null ? result.getMessage() : "申请已提交");
                            finish();
                        }
                    });
        }
    }
}
