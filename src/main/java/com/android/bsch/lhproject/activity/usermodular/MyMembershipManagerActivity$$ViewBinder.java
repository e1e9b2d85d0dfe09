/*
 * Looks up the seven views of MyMembershipManagerActivity by resource id and stores them in its
 * fields. bind fills them, and unbind sets them back to null so the activity no longer holds the
 * views.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyMembershipManagerActivity$$ViewBinder<T extends MyMembershipManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the source, naming the field in the
        // message. castView then casts to the field's declared type, so a layout whose view has a
        // different class fails here instead of at first use.
        target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
        target.userHeadImg = finder.castView((View) finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg'"), R.id.user_head_img, "field 'userHeadImg'");
        target.userNameTv = finder.castView((View) finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'"), R.id.user_name_tv, "field 'userNameTv'");
        target.userSexTv = finder.castView((View) finder.findRequiredView(source, R.id.user_sex_tv, "field 'userSexTv'"), R.id.user_sex_tv, "field 'userSexTv'");
        target.userPhoneTv = finder.castView((View) finder.findRequiredView(source, R.id.user_phone_tv, "field 'userPhoneTv'"), R.id.user_phone_tv, "field 'userPhoneTv'");
        target.userAddresssTv = finder.castView((View) finder.findRequiredView(source, R.id.user_addresss_tv, "field 'userAddresssTv'"), R.id.user_addresss_tv, "field 'userAddresssTv'");
        target.coude_img = finder.castView((View) finder.findRequiredView(source, R.id.coude_img, "field 'coude_img'"), R.id.coude_img, "field 'coude_img'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here, so a field added to bind must also be
        // cleared in this method.
        target.titleTv = null;
        target.userHeadImg = null;
        target.userNameTv = null;
        target.userSexTv = null;
        target.userPhoneTv = null;
        target.userAddresssTv = null;
        target.coude_img = null;
    }
}
