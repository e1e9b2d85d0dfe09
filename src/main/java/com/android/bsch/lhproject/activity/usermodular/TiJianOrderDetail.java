/*
 * Order detail screen for a pickup appointment that fills its labels either from a response object
 * passed in the intent or from a network request keyed by the appointment id. The FLAG extra
 * chooses the path in onInit: the coupon value uses the serialized response directly, and every
 * other value fetches it through getData, whose success callback feeds the same showUI. showUI
 * writes the order fields and, only when the status is "0", shows a QR-code image loaded with
 * Glide along with a message chosen by the order type.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.newwebview.SteamRepairList;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.TiJianOrderDetailResponse;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

public class TiJianOrderDetail extends BaseActivity {
    /**
     * Intent extra keys read in onInit; callers must use these exact strings for the screen to
     * find its data.
     */
    public static final String EXTRA_RESPONSE = "extra_response";
    public static final String FLAG = "extra_flag";
    public static final String EXTRA_APPOINTMENT_ID = "extra_appointment_id";
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.order_number_tv)
    TextView orderNumberTv;
    @Bind(R.id.order_charging_number_tv)
    TextView orderChargingNumberTv;
    @Bind(R.id.server_company_name_tv)
    TextView serverCompanyNameTv;
    @Bind(R.id.server_company_phone_tv)
    TextView serverCompanyPhoneTv;
    @Bind(R.id.appointment_time_tv)
    TextView appointmentTimeTv;
    @Bind(R.id.commit_time_tv)
    TextView commitTimeTv;
    @Bind(R.id.server_company_addr_tv)
    TextView serverCompanyAddrTv;
    @Bind(R.id.oil_type_text)
    TextView oilTypeText;
    @Bind(R.id.oil_type)
    TextView oilType;
    @Bind(R.id.ewmimg)
    ImageView ewmimg;
    @Bind(R.id.ewm_rly)
    LinearLayout ewm_rly;
    @Bind(R.id.ewr_msg)
    TextView ewr_msg;
    private String mFlag; // 判断从哪里过来的
    private String mAppointmentId;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        titleTv.setText("预约取货订单");
        mAppointmentId = getIntent().getStringExtra(EXTRA_APPOINTMENT_ID);
        mFlag = getIntent().getStringExtra(FLAG);

        // Finishes the repair list screen if it is still open, so it is no longer on the back
        // stack under this one.
        if (SteamRepairList.mSteamRepairList!=null){
            SteamRepairList.mSteamRepairList.finish();
        }
        // With the coupon flag the full response arrives in the intent, so no request is made. Its
        // title then overrides the oil type label, but only when the title is non-empty.
        if ("保养券".equals(mFlag)){
            TiJianOrderDetailResponse response = (TiJianOrderDetailResponse) getIntent().getSerializableExtra(EXTRA_RESPONSE);
            if (response != null) {
                showUI(response);
            }

            if (response != null && !TextUtils.isEmpty(response.getTitle())){
                oilType.setText(response.getTitle()+"");
            }

        }else if (("体检订单").equals(mFlag)) {
            // For inspection orders the oil type label comes from the LUBU extra, when one is
            // present, and the rest of the details are fetched.
            String flag = getIntent().getStringExtra("LUBU");
            if (!TextUtils.isEmpty(flag)) {
                oilType.setText(flag + "");
            }
            getData();
        }else {
            // For any other flag, including a missing one, both oil type rows are hidden before
            // fetching.
            oilType.setVisibility(View.GONE);
            oilTypeText.setVisibility(View.GONE);
            getData();
        }
    }

    void getData() {
        System.out.println("++++++++mAppointmentId+++++++" + mAppointmentId);

        // Sends the stored token, the application id, the appointment id and the device system
        // type, app version and phone type. The response is delivered asynchronously to onSuccess.
        ApiService.newInstance().getApiInterface().getAppointInfo(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                mAppointmentId,
                VersionCode.getsystemtype(),
                VersionCode.getversion(TiJianOrderDetail.this),
                VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<TiJianOrderDetailResponse>>(TiJianOrderDetail.this) {
            @Override
            public void onSuccess(ResultModel<TiJianOrderDetailResponse> response) {
                TiJianOrderDetailResponse info = response.getInfo();
                // A successful reply without info leaves the labels as they are.
                if (info != null) {
                    showUI(info);
                }
            }

        });

    }

    /**
     * 预约取货订单UI展示
     */
    private void showUI(TiJianOrderDetailResponse response) {
        if (response != null) {
            orderNumberTv.setText(response.getTradesn());
            // An empty licence shows a fixed no-vehicle message instead of a blank label.
            if (TextUtils.isEmpty(response.getLicence())){
                orderChargingNumberTv.setText("暂无车辆");
            }else {
                orderChargingNumberTv.setText(response.getLicence());
            }

            serverCompanyNameTv.setText(response.getShop_name());
            serverCompanyPhoneTv.setText(response.getContacts());
            commitTimeTv.setText(response.getAdd_time());
            // Area and address are joined with no separator between them.
            serverCompanyAddrTv.setText(response.getCompany_area() + response.getCompany_addr());
            // Status "0" shows the QR block: type "1" gets the service-finished message, and any
            // other type gets the scan-to-start message. Any other status hides both the image and
            // its container.
            if ("0".equals(response.getStatus())) {
                if (response.getType().equals("1")) {
                    ewr_msg.setText("您好，您的车辆保养已完成，很高兴为您服务。");
                } else {
                    ewr_msg.setText("出示下方二维码，扫码完成后，即可进行车辆保养。");
                }
                ewmimg.setVisibility(View.VISIBLE);
                ewm_rly.setVisibility(View.VISIBLE);
                // Concatenating with the empty string turns the URL into a String, and the
                // placeholder image is shown until the bitmap has loaded.
                Glide.with(ewmimg.getContext())
                        .load("" + response.getEwm_image())
                        .asBitmap()
                        .placeholder(R.drawable.forum_default_img)
                        .into(ewmimg);
            } else {
                ewmimg.setVisibility(View.GONE);
                ewm_rly.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_ti_jian_order_detail;
    }
}
