/*
 * Lets the signed-in user edit their saved member profile. search loads the record from huijiInfo
 * into the form, and the submit button sends the edited fields through saveEditHuiji and closes
 * the screen on success. The record's id and its is_send code are held in the id and IS_SEND
 * fields between the load and the save, and a choice in the is_sf popup overwrites IS_SEND. Once
 * data arrives, submit starts disabled, and the three text watchers re-enable it on any later
 * edit. A static activeInstance exposes the live screen to other code.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.HuijiInfoModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CityLinkageView;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.cropimageview.CropImageView;
import com.android.bsch.lhproject.utils.BitamaPat;
import com.android.bsch.lhproject.utils.Ispeisongmodle;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

public class ApplayForMembershiaXiugaiActivity extends BaseActivity {
    /**
     * Popup for the is_sf choice, created on the first click and reused afterwards.
     */
    private Ispeisongmodle sexWindow;
    public static ApplayForMembershiaXiugaiActivity activeInstance = null;
    @Bind(R.id.user_address_et)
    EditTextContent userAddressEt;
    @Bind(R.id.city_linkage)
    CityLinkageView cityLinkage;
    @Bind(R.id.user_phone_et)
    EditTextContent user_phone_et;
    @Bind(R.id.user_head_img)
    RoundedImageView userHeadImg;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.user_phone_tv)
    TextView userPhoneTv;
    @Bind(R.id.user_address_tv)
    TextView userAddressTv;
    @Bind(R.id.is_sf)
    EditTextContent is_sf;
    @Bind(R.id.submit_bt)
    public Button submit_bt;
    @Bind(R.id.car_num_img)
    CropImageView car_num_img;
    /**
     * Code sent as the is_send value: "0" or "1" from the popup, or whatever the loaded record
     * held.
     */
    private String IS_SEND;
    /**
     * Record id from huijiInfo, which saveEditHuiji needs; it stays null if submit is pressed
     * before the load succeeds.
     */
    private String id;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        activeInstance = this;
        title_tv.setText("公益使者资料修改");
        // Colours only the first character of each label (span 0 to 1), so each label's text must
        // be at least one character long or setSpan throws.
        SpannableStringBuilder builder1 = new SpannableStringBuilder(userPhoneTv.getText());
        ForegroundColorSpan phoneSpan = new ForegroundColorSpan(getResources().getColor(R.color.apply_for_membership_manager_color));
        builder1.setSpan(phoneSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userPhoneTv.setText(builder1);
        SpannableStringBuilder builder2 = new SpannableStringBuilder(userAddressTv.getText());
        ForegroundColorSpan addressSpan = new ForegroundColorSpan(getResources().getColor(R.color.apply_for_membership_manager_color));
        builder2.setSpan(addressSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAddressTv.setText(builder2);
        cityLinkage.initProvinceDatas(getWindow());

    }

    @Override
    protected void onInit() {
        car_num_img.setImageBitmap(BitamaPat.readBitMap(this, R.mipmap.shengqigysz));
        // The request is asynchronous, so its callback runs after the watchers below are
        // registered; that is why the step in search that disables the button has to come after
        // its setText calls.
        search();
       user_phone_et.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               // Any edit re-enables submit, including the setText calls made while loading;
               // search disables the button again after those calls.
               submit_bt.setClickable(true);
               submit_bt.setBackgroundResource(R.drawable.bt_membership_manager_selector);
           }
       });

       userAddressEt.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               submit_bt.setClickable(true);
               submit_bt.setBackgroundResource(R.drawable.bt_membership_manager_selector);
           }
       });
       is_sf.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               submit_bt.setClickable(true);
               submit_bt.setBackgroundResource(R.drawable.bt_membership_manager_selector);
           }
       });
    }
    @OnClick({R.id.is_sf, R.id.submit_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.is_sf:
                // The popup is created once, and the selection callback is set on every click
                // after the popup is shown.
                if (sexWindow == null) {
                    sexWindow = new Ispeisongmodle(getWindow(),this);
                }
                sexWindow.showPopWindow();
                sexWindow.setSexSelect(new Ispeisongmodle.SexSelect() {
                    @Override
                    public void sexBoys(String Sex) {
                        // The first choice stores "0" and the second stores "1"; when a record is
                        // loaded, "1" is shown as 是 and any other value as 否.
                        IS_SEND = "0";
                        is_sf.setText(Sex);
                        is_sf.setTextColor(getResources().getColor(R.color.user_tv_color));
                    }
                    @Override
                    public void sexGirl(String Sex) {
                        IS_SEND = "1";
                        is_sf.setText(Sex);
                        is_sf.setTextColor(getResources().getColor(R.color.user_tv_color));
                    }
                });
                break;
            case R.id.submit_bt:
                // Both fields must be non-empty before saving; no format check is made here.
                if (user_phone_et.getText().length()==0){
                    ToastUtils.showToastShort(this,"");
                    return;
                }
                if(userAddressEt.getText().length()==0){
                    ToastUtils.showToastShort(this,"请输入详细地址");
                    return;
                }
                // Sends the record id, the address, the phone, IS_SEND and the province, city and
                // district currently picked in cityLinkage, plus the device fields from
                // VersionCode.
                ApiService.newInstance().getApiInterface().saveEditHuiji(SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(),id,userAddressEt.getText().toString(),user_phone_et.getText().toString()
                        ,IS_SEND,cityLinkage.getmCurrentProviceName(),cityLinkage.getmCurrentCityName(),cityLinkage.getmCurrentDistrictName(),
                        VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<HuijiInfoModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<HuijiInfoModel> resultModel) {
                        ToastUtils.showToastShort(ApplayForMembershiaXiugaiActivity.this, resultModel.getMessage());
                        // Only onSuccess is overridden, so the screen closes on success alone and
                        // every other outcome goes to OnResponseListener's own handling.
                        finish();
                    }
                });
                break;
        }
    }
    @Override
    protected int getRootViewId() {
        return R.layout.activity_apply_xgai;
    }

    @Override
    protected void onDestroy() {
        // The guard stops an older instance that is being destroyed from clearing a newer one that
        // has already replaced it.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }
    private void search() {
        ApiService.newInstance().getApiInterface().huijiInfo(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<HuijiInfoModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<HuijiInfoModel> resultModel) {
                        // IS_SEND takes the raw value even when it is null, so is_sf shows 是 or 否
                        // only when a code was returned.
                        IS_SEND=resultModel.getInfo().getIs_send();
                        if(resultModel.getInfo().getIs_send()!=null){
                            if (resultModel.getInfo().getIs_send().equals("1")){
                                is_sf.setText("是");
                            }else {
                                is_sf.setText("否");
                            }
                        }
                        id=resultModel.getInfo().getId();
                        userAddressEt.setText(resultModel.getInfo().getAddr());
                        // The region is applied only when province, city and area are all present;
                        // otherwise cityLinkage keeps its initial selection.
                        if(resultModel.getInfo().getProvince()!=null && resultModel.getInfo().getCity()!=null &&resultModel.getInfo().getArea()!=null){
                            cityLinkage.setmCurrentProviceName(resultModel.getInfo().getProvince(), resultModel.getInfo().getCity(),resultModel.getInfo().getArea());
                        }
                        user_phone_et.setText(resultModel.getInfo().getMobile());
                        // With no url object, or a url object with no url string, the default
                        // avatar placeholder is shown.
                        if(resultModel.getInfo().getUrl()!=null) {
                            Glide.with(ApplayForMembershiaXiugaiActivity.this).load(resultModel.getInfo().getUrl().getUrl() == null ?
                                    "" : resultModel.getInfo().getUrl().getUrl())
                                    .asBitmap().placeholder(R.mipmap.default_avatar).into(userHeadImg);
                        }else {
                            Glide.with(ApplayForMembershiaXiugaiActivity.this).load("")
                                    .asBitmap().placeholder(R.mipmap.default_avatar).into(userHeadImg);
                        }
                        // Runs after every setText above, whose watchers re-enabled the button, so
                        // the form starts disabled until the user changes a field.
                        submit_bt.setClickable(false);
                        submit_bt.setBackgroundColor(getResources().getColor(R.color.hint_text));
                    }
                });
    }
}
