/*
 * Shows a member's profile for one chosen car and lets the user switch cars from a drop-down.
 * getCallingIntent packs a car id and plate number into extras, and onInit reads them back and
 * calls getMYMembership1, whose callback fills the profile views and the plate text. Tapping
 * layout_choose builds menu entries from numbersList through getData and shows them in a
 * TopRightMenu anchored on mImgXiala. Picking an entry calls getMYMembership1 again with that
 * car's id and plate, reading the shared items list by position.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.AdminInfo;
import com.android.bsch.lhproject.model.CarNumbers;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.pop.MenuItem;
import com.android.bsch.lhproject.ui.pop.TopRightMenu;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员(车主个人信息)
 */

public class MyMembershipManagerActivity1 extends BaseActivity {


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
    @Bind(R.id.img_xiala)
    ImageView mImgXiala;
    @Bind(R.id.layout_choose)
    RelativeLayout mChoose;
    @Bind(R.id.tv_car_number)
    TextView mCarNumber;
    /**
     * This is the source for the drop-down entries. When it is null, getData yields an empty list.
     */
    private List<CarNumbers> numbersList;
    private TopRightMenu mTopRightMenu;
    /**
     * This list is reused across menu openings and read by the item listener, so its order must
     * match the list given to the menu.
     */
    private ArrayList<MenuItem> items;
    /**
     * These extra keys are shared by getCallingIntent and onInit. A caller building its own Intent
     * must use the same keys, or onInit reads null.
     */
    public static String CAR_ID = "carId";
    public static String NUMBER = "number";

    public static Intent getCallingIntent(Context context, String carId, String number) {
        Intent callingIntent = new Intent(context, MyMembershipManagerActivity1.class);
        callingIntent.putExtra(CAR_ID, carId);
        callingIntent.putExtra(NUMBER, number);
        return callingIntent;
    }


    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.my_membership_manager));
        // Missing extras come back as null and are passed on unchanged into the request.
        String carId = getIntent().getStringExtra(CAR_ID);
        String number = getIntent().getStringExtra(NUMBER);
        getMYMembership1(carId, number);
    }

    /**
     * Loads the profile without a car id. The address comes from getArea with every '/' removed,
     * so "A/B/C" becomes "ABC".
     */
    public void getMYMembership() {
        String token = SharedPreferenceUtil.getInstance().getToken();
        ApiService.newInstance().getApiInterface().getMYMembership(token,
                BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<AdminInfo>>(this) {
                    @Override
                    public void onSuccess(ResultModel<AdminInfo> model) {
                        userNameTv.setText(model.getInfo().getTrue_name() != null ? model.getInfo().getTrue_name() : "");

                        if (model.getInfo().getSex() != null && model.getInfo().getSex().equals("1")) {
                            userSexTv.setText("男");
                        } else if (model.getInfo().getSex() != null && model.getInfo().getSex().equals("2")) {
                            userSexTv.setText("女");
                        } else {
                            userSexTv.setText("未设置");
                        }

                        userPhoneTv.setText(model.getInfo().getMobile() != null ? model.getInfo().getMobile() : "");
                        userAddresssTv.setText(model.getInfo().getArea().replace("/", ""));

                        Glide.with(getBaseContext()).load(model.getInfo().getHead_img_url() != null ? model.getInfo().getHead_img_url()
                                : "").asBitmap().placeholder(R.mipmap.default_avatar)
                                .into(userHeadImg);

                        Glide.with(getBaseContext()).load("" + model.getInfo().getEwm_img())
                                .asBitmap().placeholder(R.drawable.forum_default_img)
                                .into(coude_img);
                    }
                });
    }

    /**
     * number is final because the anonymous callback reads it. It is shown as the plate text only
     * after a successful response, so a failed request leaves the previously shown plate in place.
     */
    public void getMYMembership1(String carId, final String number) {
        String token = SharedPreferenceUtil.getInstance().getToken();
        ApiService.newInstance().getApiInterface().getMemberWithNumber(token,
                BaseApplication.getId(), carId, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<AdminInfo>>(this) {
                    @Override
                    public void onSuccess(ResultModel<AdminInfo> model) {
                        AdminInfo info = model.getInfo();
                        String true_name = info.getTrue_name();
                        // isEmpty treats both null and "" as empty, and either case clears the
                        // name.
                        if (!TextUtils.isEmpty(true_name)) {
                            userNameTv.setText(true_name);
                        } else {
                            userNameTv.setText("");
                        }

                        if (info.getSex() != null && info.getSex().equals("1")) {
                            userSexTv.setText("男");
                        } else if (info.getSex() != null && info.getSex().equals("2")) {
                            userSexTv.setText("女");
                        } else {
                            userSexTv.setText("未设置");
                        }

                        userPhoneTv.setText(info.getMobile() != null ? info.getMobile() : "");
                        // Here a null area is checked and shown as empty text. Otherwise every '/'
                        // is removed, as in getMYMembership.
                        userAddresssTv.setText(info.getArea() != null ? info.getArea().replace("/", "") : "");

                        Glide.with(getBaseContext()).load(info.getHead_img_url() != null ? info.getHead_img_url()
                                : "").asBitmap().placeholder(R.mipmap.default_avatar)
                                .into(userHeadImg);

                        Glide.with(getBaseContext()).load("" + info.getEwm_img())
                                .asBitmap().placeholder(R.drawable.forum_default_img)
                                .into(coude_img);
                        mCarNumber.setText(number);
                    }

                    // This only delegates to the default error handling, and no views change on
                    // failure.
                    @Override
                    protected void dealError(ResultModel<AdminInfo> model) {
                        super.dealError(model);
                    }
                });
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_membership_manager1;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_choose)
    public void onClick(View view) {
        // Only layout_choose is handled. Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.layout_choose:
                showPop(getData());
                break;
        }
    }

    private List<MenuItem> getData() {
        // The same list object is kept and cleared instead of replaced, because the menu listener
        // reads items by position after showPop returns.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        if (numbersList != null) {
            for (CarNumbers number : numbersList) {
                // Each entry shows the licence text and carries the car id, and R.id.te is given
                // as the item id for every entry.
                MenuItem item = new MenuItem(R.id.te, number.getLicence(), number.getId());
                items.add(item);
            }
        }
        return items;
    }

    private void showPop(List<MenuItem> list) {
        // A new menu is built on every tap, replacing the previous reference.
        mTopRightMenu = new TopRightMenu(this);
        // The menu is anchored on mImgXiala with a width of 350 and an x offset of -245, both
        // passed as raw numbers. Icons, background dimming and the built-in animation are turned
        // off.
        mTopRightMenu
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(350)
                .showIcon(false)
                .dimBackground(false)
                .needAnimationStyle(false)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(list)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // position indexes items, which is the same list handed to addMenuList.
                        // The chosen licence text becomes the new plate label once the reload
                        // succeeds.
                        MenuItem item = items.get(position);
                        getMYMembership1(item.getCarId(), item.getText());
                    }
                })
                .showAsDropDown(mImgXiala, -245, 0);
    }
}
