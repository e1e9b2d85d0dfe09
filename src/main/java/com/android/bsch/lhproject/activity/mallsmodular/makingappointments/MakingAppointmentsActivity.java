/*
 * Screen for choosing a delivery method. It shows a service time passed in by the caller, loads
 * the shop's address and phone from the server for the given shop id, and hands the possibly
 * edited time back. onInit reads the intent extras and starts the request, and the response
 * callback fills in the name and phone views. Clicks arrive in onClick: the time view opens a
 * picker that rewrites its text, and the confirm button returns the time with result code 1003 and
 * closes the screen.
 */
package com.android.bsch.lhproject.activity.mallsmodular.makingappointments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ServiceMethod;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.TimePopupWindowImpl;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

/**
 * Description:配送方式
 */
public class MakingAppointmentsActivity extends BaseActivity {


    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.edit_tv)
    TextView editTv;
    /**
     * Shop id from the launching intent. It is kept as text and parsed to an int only when the
     * request is built.
     */
    String shop_id;
    @Bind(R.id.linear_news)
    LinearLayout linearNews;
    @Bind(R.id.confirm_img_position)
    ImageView confirmImgPosition;
    @Bind(R.id.distribution_tv)
    TextView distributionTv;
    @Bind(R.id.service_selete)
    ToggleButton serviceSelete;
    @Bind(R.id.service_name_tv)
    TextView serviceNameTv;
    @Bind(R.id.service_phone_tv)
    TextView servicePhoneTv;
    @Bind(R.id.service_time_tv)
    TextView serviceTimeTv;
    @Bind(R.id.service_linear)
    LinearLayout serviceLinear;
    @Bind(R.id.new_address_bt)
    Button newAddressBt;
    @Bind(R.id.activity_making_appointments)
    LinearLayout activityMakingAppointments;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_making_appointments;
    }

    @Override
    protected void onInit() {
        titleTv.setText("选择配送方式");
        editTv.setVisibility(View.GONE);
        linearNews.setVisibility(View.GONE);
        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
         // shop_id must be a numeric string, because getOrderDistribution parses it with
         // Integer.parseInt, which throws on null or non-numeric input.
         shop_id = intent.getStringExtra("shop_id");
        // A missing time extra leaves the view empty, and the confirm button then returns an empty
        // string.
        serviceTimeTv.setText(time);
        getOrderDistribution();

    }

    //获取配送方式
    public void getOrderDistribution() {
        // Sends the session token, the user id, the parsed shop id and the device and version
        // fields. The listener is tied to this activity, and onSuccess is the only callback
        // overridden here.
        ApiService.newInstance().getApiInterface().getserviceMethod(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                Integer.parseInt(shop_id),
                VersionCode.getsystemtype(), VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<ServiceMethod>>(this) {
            @Override
            public void onSuccess(ResultModel<ServiceMethod> model) {
                // The shop address goes into the name view and the shop mobile number into the
                // phone view. Calling toString throws if either value is null.
                serviceNameTv.setText(model.getInfo().getShop_addr().toString());
                servicePhoneTv.setText(model.getInfo().getShop_mobile().toString());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields. They stay null until this call returns.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.new_address_bt, R.id.service_time_tv,R.id.service_selete})
    public void onClick(View view) {
        // service_selete is listed in the annotation but has no case, so its clicks do nothing
        // here.
        switch (view.getId()) {
            case R.id.new_address_bt:
                Intent intent = new Intent();
                intent.putExtra("time", serviceTimeTv.getText().toString());
                // The caller receives the current text of the time view, under the extra key time,
                // with result code 1003.
                setResult(1003, intent);
                finish();
                break;
            case R.id.service_time_tv:
                // A new picker and listener are created on every tap of the time view.
                TimePopupWindowImpl cityPopupWindow = new TimePopupWindowImpl(getWindow(), this);
                cityPopupWindow.showPopWindow3();
                cityPopupWindow.setOnAddressChangeListener(new TimePopupWindowImpl.OnAddressChangeListener() {
                    @Override
                    public void ondistrict(String string) {
                        // Turns the picker's year, month and day markers into a dashed form, so
                        // Y年M月D日 becomes Y-M-D.
                        string = string.replace("年", "-").replace("月", "-").replace("日", "");
                        serviceTimeTv.setText(string);
                    }
                });
                break;

        }
    }

}
