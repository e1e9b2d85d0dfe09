/*
 * Binds the ten views of MyMembershipManagerActivity1 into its fields and wires the car-choice row
 * to the activity's onClick, and unbind clears every field. layout_choose is the only view that
 * also gets a listener, while mImgXiala is bound so the activity can anchor its drop-down menu on
 * it.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyMembershipManagerActivity1$$ViewBinder<T extends MyMembershipManagerActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
        target.userHeadImg = finder.castView((View) finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg'"), R.id.user_head_img, "field 'userHeadImg'");
        target.userNameTv = finder.castView((View) finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'"), R.id.user_name_tv, "field 'userNameTv'");
        target.userSexTv = finder.castView((View) finder.findRequiredView(source, R.id.user_sex_tv, "field 'userSexTv'"), R.id.user_sex_tv, "field 'userSexTv'");
        target.userPhoneTv = finder.castView((View) finder.findRequiredView(source, R.id.user_phone_tv, "field 'userPhoneTv'"), R.id.user_phone_tv, "field 'userPhoneTv'");
        target.userAddresssTv = finder.castView((View) finder.findRequiredView(source, R.id.user_addresss_tv, "field 'userAddresssTv'"), R.id.user_addresss_tv, "field 'userAddresssTv'");
        target.coude_img = finder.castView((View) finder.findRequiredView(source, R.id.coude_img, "field 'coude_img'"), R.id.coude_img, "field 'coude_img'");
        target.mImgXiala = finder.castView((View) finder.findRequiredView(source, R.id.img_xiala, "field 'mImgXiala'"), R.id.img_xiala, "field 'mImgXiala'");
        // The view is held in a local so the same instance can be both stored in mChoose and given
        // the click listener below.
        View view = finder.findRequiredView(source, R.id.layout_choose, "field 'mChoose' and method 'onClick'");
        target.mChoose = finder.castView(view, R.id.layout_choose, "field 'mChoose'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so rapid taps do not open several menus. The clicked view is passed through so
        // onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
        target.mCarNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_number, "field 'mCarNumber'"), R.id.tv_car_number, "field 'mCarNumber'");
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.userHeadImg = null;
        target.userNameTv = null;
        target.userSexTv = null;
        target.userPhoneTv = null;
        target.userAddresssTv = null;
        target.coude_img = null;
        target.mImgXiala = null;
        // Once these fields are null, any later access to them in the activity throws, so no
        // callback should touch the views after unbind.
        target.mChoose = null;
        target.mCarNumber = null;
    }
}
