/*
 * Shows the images of one car exam in a looping pager with a dot indicator. onInit takes the exam
 * id from the launching intent and requests the pictures. On success the returned list fills a
 * CartImageAdapter on the pager, and only then is the indicator attached to it.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.CartImageAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CartImages;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.ui.viewpager.LoopViewPager;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class CartBaoGaoImageActivity extends BaseActivity{
    @Bind(R.id.ViewFlipper1)
    LoopViewPager ViewFlipper1;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Exam id from the intent extra "id". It is sent with the picture request, and it is null when
     * the extra is absent.
     */
    String exam_id;
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        exam_id = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.cart_bao_gao_image;
    }

    protected void getData() {
        // The request carries the stored token, the user id, the exam id, and the device's system
        // type, app version and phone type.
        ApiService.newInstance()
                .getApiInterface()
                .userCarExamPic(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), exam_id,VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<CartImages>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<CartImages>> response) {
                        List<CartImages> cartImages = new ArrayList<>();
                        // The returned info is copied into a fresh list before it reaches the
                        // adapter.
                        cartImages.addAll(response.getInfo());
                        ViewFlipper1.setAdapter(new CartImageAdapter(CartBaoGaoImageActivity.this, cartImages));
                        // Attached after setAdapter so the indicator follows the pager that now
                        // holds the images.
                        indicator.setViewPager(ViewFlipper1);
                    }
                });
    }
}
