/*
 * Fills the about screen. The title and version text come from local values. A request with the
 * token, user id and device fields then fetches the QR image, which Glide loads only when both the
 * info and its ewm_img are present.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.AboutCodeModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

/**
 * 关于我们: logo, app name and version, and the app's download QR code from user/aboutewm.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getRootViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        ((TextView) findViewById(R.id.title_tv)).setText("关于我们");
        ((TextView) findViewById(R.id.about_version)).setText("版本号：" + VersionCode.getversion(this));
        // Final so the anonymous callback below can load into it.
        final ImageView ewm = (ImageView) findViewById(R.id.about_ewm);
        ApiService.newInstance().getApiInterface().about(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<AboutCodeModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<AboutCodeModel> result) {
                        // If either value is null the image view keeps whatever the layout gives
                        // it.
                        if (result.getInfo() != null && result.getInfo().getEwm_img() != null) {
                            // Glide.with ties this load to the activity's lifecycle.
                            Glide.with(AboutActivity.this).load(result.getInfo().getEwm_img()).into(ewm);
                        }
                    }
                });
    }
}
