/*
 * Shows the logged-in member's profile. onInit sets the title and requests the profile, and the
 * response callback fills the name, sex, phone, address, avatar and a second image. The view
 * fields are filled by ButterKnife.bind in onCreate and must be bound before onInit or the
 * callback touches them. fullScreen, getRootViewId and onCreateView are hooks overridden from
 * BaseActivity.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.AdminInfo;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 我的会员(车主个人信息)
 */

public class MyMembershipManagerActivity extends BaseActivity {


    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.user_head_img)
    RoundedImageView userHeadImg;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.user_sex_tv)
    TextView userSexTv;
    @Bind(R.id.user_phone_tv)
    TextView userPhoneTv;
    @Bind(R.id.user_addresss_tv)
    TextView userAddresssTv;
    @Bind(R.id.coude_img)
    ImageView coude_img;


    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.my_membership_manager));
        getMYMembership();
    }

    public void getMYMembership(){
        // The request is built from the saved token, the app id and device details (system type,
        // app version, phone type). The result arrives asynchronously in onSuccess, so the views
        // are still unfilled when this method returns.
        String token = SharedPreferenceUtil.getInstance().getToken();
        ApiService.newInstance().getApiInterface().getMYMembership(token,
                BaseApplication.getId(),VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<AdminInfo>>(this) {
            @Override
            public void onSuccess(ResultModel<AdminInfo> model) {
                // A null name becomes empty text, so the view never receives null.
                userNameTv.setText(model.getInfo().getTrue_name() != null?model.getInfo().getTrue_name():"");
                // Sex is a code string: "1" shows 男 and "2" shows 女. Null or any other value, such
                // as "0", shows 未设置.
                if(model.getInfo().getSex() != null && model.getInfo().getSex().equals("1")){
                    userSexTv.setText("男");
                }else if(model.getInfo().getSex() != null && model.getInfo().getSex().equals("2")){
                    userSexTv.setText("女");
                }else {
                    userSexTv.setText("未设置");
                }

                userPhoneTv.setText(model.getInfo().getMobile() != null?model.getInfo().getMobile():"");
                userAddresssTv.setText(model.getInfo().getAddr() != null?model.getInfo().getAddr():"");

                // A null avatar URL is passed as an empty string, and default_avatar fills the
                // view until a bitmap is loaded.
                Glide.with(getBaseContext()).load(model.getInfo().getHead_img_url() != null?model.getInfo().getHead_img_url()
                        : "").asBitmap().placeholder(R.mipmap.default_avatar)
                        .into(userHeadImg);

                // The concatenation turns the value into a string before loading, and
                // forum_default_img is shown until the image arrives.
                Glide.with(getBaseContext()).load("" + model.getInfo().getEwm_img())
                        .asBitmap().placeholder(R.drawable.forum_default_img)
                        .into(coude_img);

            }
        });
    }

    @Override
    protected boolean fullScreen() {
        return  true;
    }

    @Override
    protected int getRootViewId() {
        return  R.layout.activity_my_membership_manager;
    }

    /**
     * This override does no work, because the screen is filled by onInit and its network callback.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up in the activity's content, so the layout must already be in
        // place when this runs. Any missing id throws.
        ButterKnife.bind(this);
    }

}
