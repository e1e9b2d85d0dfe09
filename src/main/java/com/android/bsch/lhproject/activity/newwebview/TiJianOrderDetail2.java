/*
 * Loads a voucher order by its "CARD_ID" extra and, on success, fills one text block, a status
 * message and an optional QR image. The request starts in onInit, and show runs only when the
 * reply carries info. Every text value goes through text, so a missing field prints as empty
 * rather than as "null".
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.TiJianOrderDetailResponse;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

/**
 * Order of a service voucher ("CARD_ID", the voucher id) after it was bought or booked: the
 * details from mywallet/vocherStatus, and while it is unused (status "0") the QR code the service
 * provider scans; type "1" means the service is done.
 */
public class TiJianOrderDetail2 extends BaseActivity {

    @Override
    protected int getRootViewId() {
        return R.layout.activity_tijian_order_detail2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        ((TextView) findViewById(R.id.title_tv)).setText("订单详情");
        ApiService.newInstance().getApiInterface().getVoucherStatus(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                getIntent().getStringExtra("CARD_ID"), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<TiJianOrderDetailResponse>>(this) {
                    @Override
                    public void onSuccess(ResultModel<TiJianOrderDetailResponse> result) {
                        // A reply without info leaves the screen showing only its title.
                        if (result.getInfo() != null) {
                            show(result.getInfo());
                        }
                    }
                });
    }

    private void show(TiJianOrderDetailResponse r) {
        ((TextView) findViewById(R.id.tijian2_info)).setText(text(r.getTitle())
                + "\n订单编号：" + text(r.getTradesn())
                + "\n车牌号码：" + (TextUtils.isEmpty(r.getLicence()) ? "暂无车辆" : r.getLicence())
                + "\n服务商：" + text(r.getShop_name())
                + "\n联系电话：" + text(r.getContacts())
                + "\n服务地址：" + text(r.getCompany_area()) + text(r.getCompany_addr())
                + "\n下单时间：" + text(r.getAdd_time()));
        TextView msg = (TextView) findViewById(R.id.tijian2_msg);
        ImageView ewm = (ImageView) findViewById(R.id.tijian2_ewm);
        // Only status "0" shows the QR code; any other value, null included, hides it and shows
        // the used message. Within "0", type "1" changes only the message, and the code is still
        // shown.
        if ("0".equals(r.getStatus())) {
            msg.setText("1".equals(r.getType()) ? "您好，您的车辆服务已完成，很高兴为您服务。" : "出示下方二维码，扫码完成后，即可享受服务。");
            ewm.setVisibility(View.VISIBLE);
            // A missing image URL is passed as ""; the placeholder drawable is set for the time
            // before an image is shown.
            Glide.with(this).load(text(r.getEwm_image())).placeholder(R.drawable.forum_default_img).into(ewm);
        } else {
            msg.setText("该订单已使用");
            ewm.setVisibility(View.GONE);
        }
    }

    private static String text(String s) {
        return s != null ? s : "";
    }
}
