/*
 * Displays one gift pack's details and its QR code. onCreateView reads the pack id from the
 * intent. onInit sets the title and calls getId, which asks the server for that pack. On success
 * it writes the specification, shop name, phone and area into four text views and loads the QR
 * image with Glide.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ChanLibaoModle;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

/**
 * 礼包详情
 */
public class LibaoXiangqActivity extends BaseActivity {
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.lm_name)
    TextView lm_name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.dizhi)
    TextView dizhi;
    @Bind(R.id.img_code)
    ImageView img_code;
    @Bind(R.id.title_tv)
    TextView title_tv;
    /**
     * Holds the intent's "id" extra as text. It has to be set before onInit runs, because getId
     * parses it to an int for the request.
     */
    private String id;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_receive_aspree;
    }

    @Override
    protected void onInit() {
        title_tv.setText("礼包详情");
        getId();
    }

    /**
     * 获取礼包详情及二维码
     */
    private void getId() {
        // The request carries the stored token, BaseApplication's id, the parsed pack id and the
        // device details from VersionCode. The OnResponseListener is built with this activity, and
        // only its onSuccess is overridden here.
        ApiService.newInstance().getApiInterface().applyInfo(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                Integer.parseInt(id), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<ChanLibaoModle>>(this) {
                    @Override
                    public void onSuccess(ResultModel<ChanLibaoModle> model) {
                        // All four text views and the image come from the same getInfo() object of
                        // a single reply.
                        tv_2.setText(model.getInfo().getSpecification());
                        lm_name.setText(model.getInfo().getShop_name());
                        phone.setText(model.getInfo().getCmobile());
                        dizhi.setText(model.getInfo().getCompany_area());
                        // The placeholder drawable shows until the QR image finishes loading as a
                        // bitmap into img_code.
                        Glide.with(LibaoXiangqActivity.this)
                                .load(model.getInfo().getEwm_image())
                                .asBitmap()
                                .placeholder(R.drawable.forum_default_img)
                                .into(img_code);

                    }
                });
    }
}
