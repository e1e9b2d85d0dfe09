/*
 * Wires the profile edit screen's views into ApplayForMembershiaXiugaiActivity. bind looks up each
 * view by id in source, casts it to the field's type and stores it on the target, and unbind
 * clears the same ten fields. Only is_sf and submit_bt get a click listener, and both forward to
 * the target's single onClick, which tells them apart by view id. bind must run before the
 * activity touches any of these fields.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.CityLinkageView;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.cropimageview.CropImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ApplayForMembershiaXiugaiActivity$$ViewBinder<T extends ApplayForMembershiaXiugaiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so a renamed or removed view is reported here rather than turning up later as a null field.
    view = finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg'");
    target.userHeadImg = finder.castView(view, R.id.user_head_img, "field 'userHeadImg'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.user_phone_et, "field 'user_phone_et'");
    target.user_phone_et = finder.castView(view, R.id.user_phone_et, "field 'user_phone_et'");
    view = finder.findRequiredView(source, R.id.city_linkage, "field 'cityLinkage'");
    target.cityLinkage = finder.castView(view, R.id.city_linkage, "field 'cityLinkage'");
    view = finder.findRequiredView(source, R.id.user_address_et, "field 'userAddressEt'");
    target.userAddressEt = finder.castView(view, R.id.user_address_et, "field 'userAddressEt'");
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'userPhoneTv'");
    target.userPhoneTv = finder.castView(view, R.id.user_phone_tv, "field 'userPhoneTv'");
    view = finder.findRequiredView(source, R.id.user_address_tv, "field 'userAddressTv'");
    target.userAddressTv = finder.castView(view, R.id.user_address_tv, "field 'userAddressTv'");
    view = finder.findRequiredView(source, R.id.is_sf, "field 'is_sf' and method 'onClick'");
    target.is_sf = finder.castView(view, R.id.is_sf, "field 'is_sf'");
    // DebouncingOnClickListener ignores further clicks until a re-enable step it posts to the main
    // thread has run, so a quick double tap on is_sf reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_bt, "field 'submit_bt' and method 'onClick'");
    target.submit_bt = finder.castView(view, R.id.submit_bt, "field 'submit_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.car_num_img, "field 'car_num_img'");
    target.car_num_img = finder.castView(view, R.id.car_num_img, "field 'car_num_img'");
  }

  /**
   * Clears only the field references; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.userHeadImg = null;
    target.title_tv = null;
    target.user_phone_et = null;
    target.cityLinkage = null;
    target.userAddressEt = null;
    target.userPhoneTv = null;
    target.userAddressTv = null;
    target.is_sf = null;
    target.submit_bt = null;
    target.car_num_img = null;
  }
}
