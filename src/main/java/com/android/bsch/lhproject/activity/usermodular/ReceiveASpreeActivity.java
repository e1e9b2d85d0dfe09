/*
 * Shows the result of a successful gift claim, filled from the ReceivespreeLi that the launching
 * activity puts into the intent under "ReceivespreeLi". onCreate binds the views, and onInit then
 * writes the gift specification, shop name, mobile number and area into text views and loads an
 * image into img_code with Glide.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ReceivespreeLi;
import com.bumptech.glide.Glide;

public class ReceiveASpreeActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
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

    /**
     * Set once in onInit from the intent and only read there.
     */
    private ReceivespreeLi receivespreeLi;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.receive_successfully));
        // The caller must supply this extra as a ReceivespreeLi; SelectThePackageActivity puts the
        // info of a successful claim response here.
        receivespreeLi = (ReceivespreeLi) getIntent().getSerializableExtra("ReceivespreeLi");
        // Takes the specification from the nested gift info, so getGift_info must be non-null.
        tv_2.setText(receivespreeLi.getGift_info().getSpecification());
        lm_name.setText(receivespreeLi.getShop_name());
        phone.setText(receivespreeLi.getCmobile());
        dizhi.setText(receivespreeLi.getCompany_area());
        // Turning the value into a String with + "" gives Glide a string to load; asBitmap decodes
        // it as a still image and the placeholder shows until it arrives.
        Glide.with(img_code.getContext()).load(receivespreeLi.getEwm_img() + "").asBitmap().placeholder(R.drawable.forum_default_img).into(img_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_receive_aspree;
    }
}
