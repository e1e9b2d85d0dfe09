/*
 * Shows one vehicle inspection order, picked by the "orderid" intent extra. onInit sets the title,
 * hides the oil section and the scan hint, then search asks the API for the order details, sending
 * the saved token, the user id and the device version values. When the reply carries a model,
 * Glide loads the order's code as an image into ewmimg and six text views receive the order's
 * fields; without a model the screen stays as laid out.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.OrderDetailsModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

//年检订单详情
public class ConfirmAppointmentResult extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.oil_ly)
    LinearLayout oil_ly;
    @Bind(R.id.ewr_msg)
    TextView ewr_msg;
    @Bind(R.id.ewmimg)
    ImageView ewmimg;
    @Bind(R.id.order_number_tv)
    TextView order_number_tv;
    @Bind(R.id.order_charging_number_tv)
    TextView order_charging_number_tv;
    @Bind(R.id.server_company_name_tv)
    TextView server_company_name_tv;
    @Bind(R.id.server_company_phone_tv)
    TextView server_company_phone_tv;
    @Bind(R.id.commit_time_tv)
    TextView commit_time_tv;
    @Bind(R.id.server_company_addr_tv)
    TextView server_company_addr_tv;
    /**
     * Set once from the intent in onInit and sent unchanged with the details request; it is null
     * when the starting intent had no "orderid" extra.
     */
    String  orderId;
    @Override
    protected void onInit() {
        titleTv.setText("车检订单");
        oil_ly.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("orderid");
        ewr_msg.setText("出示下方二维码，扫码完成后，即可进行车检。");
        // The hint text is filled in but hidden straight away, so it stays off screen unless its
        // visibility is changed later.
        ewr_msg.setVisibility(View.GONE);
        // search runs only after orderId has been read, because it passes orderId to the request.
        search();
    }

    private void search() {
        ApiService.newInstance().getApiInterface().orderDetails(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                orderId,
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<OrderDetailsModel>>(this) {

                    // Runs when OnResponseListener reports success; a reply whose info is null
                    // leaves every view unchanged.
                    @Override
                    public void onSuccess(ResultModel<OrderDetailsModel> response) {
                        OrderDetailsModel model = response.getInfo();
                        if (model != null) {
                            // Appending "" turns the code into a String for Glide, so a null code
                            // becomes the text "null". The placeholder image is shown while the
                            // bitmap loads.
                            Glide.with(ewmimg.getContext())
                                    .load(model.getCode() + "")
                                    .asBitmap()
                                    .placeholder(R.drawable.forum_default_img)
                                    .into(ewmimg);
                            order_number_tv.setText(model.getTrade_sn());
                            order_charging_number_tv.setText(model.getLicence());
                            server_company_name_tv.setText(model.getShop_name());
                            server_company_phone_tv.setText(model.getCtel());
                            commit_time_tv.setText(model.getAppointment_time());
                            server_company_addr_tv.setText(model.getAddr());
                        }
                    }
                });
    }

    /**
     * Layout resource for this screen; ConfirmAppointmentResult$$ViewBinder needs all ten of its
     * ids to be present in it.
     */
    @Override
    protected int getRootViewId() {
        return R.layout.activity_ti_jian_order_detail;
    }

    /**
     * Empty because all of this screen's setup happens in onInit.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }
}
