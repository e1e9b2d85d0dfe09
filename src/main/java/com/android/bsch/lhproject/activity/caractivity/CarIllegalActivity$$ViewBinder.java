/*
 * Connects the activity's annotated fields and click handler to its layout. bind looks up each
 * view by id in source through the Finder, casts it to the field's type and stores it on the
 * target. The query button and img1 also get a listener that forwards to target.onClick. unbind
 * clears the same eight fields that bind filled.
 */
package com.android.bsch.lhproject.activity.caractivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CarIllegalActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.caractivity.CarIllegalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.car_et_hphm, "field 'carEtHphm'");
    target.carEtHphm = finder.castView(view, R.id.car_et_hphm, "field 'carEtHphm'");
    view = finder.findRequiredView(source, R.id.car_et_engineno, "field 'carEtEngineno'");
    target.carEtEngineno = finder.castView(view, R.id.car_et_engineno, "field 'carEtEngineno'");
    view = finder.findRequiredView(source, R.id.car_et_classno, "field 'carEtClassno'");
    target.carEtClassno = finder.castView(view, R.id.car_et_classno, "field 'carEtClassno'");
    view = finder.findRequiredView(source, R.id.car_bt_Illegall, "field 'carBtIllegall' and method 'onClick'");
    target.carBtIllegall = finder.castView(view, R.id.car_bt_Illegall, "field 'carBtIllegall'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg'");
    target.userHeadImg = finder.castView(view, R.id.user_head_img, "field 'userHeadImg'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.carEtHphm = null;
    target.carEtEngineno = null;
    target.carEtClassno = null;
    target.carBtIllegall = null;
    target.userHeadImg = null;
    target.userNameTv = null;
    target.titleTv = null;
    target.img1 = null;
  }
}
