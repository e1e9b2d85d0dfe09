/*
 * Fills the three view fields of ChildOrderHolder from a row by id, and clears them again on
 * unbind.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChildOrderHolder$$ViewBinder<T extends ChildOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the row has no view with this id, using the quoted field name in
    // the message; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.child_img, "field 'childImg'");
    target.childImg = finder.castView(view, R.id.child_img, "field 'childImg'");
    view = finder.findRequiredView(source, R.id.chlid_title_tv, "field 'chlidTitleTv'");
    target.chlidTitleTv = finder.castView(view, R.id.chlid_title_tv, "field 'chlidTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_appoint, "field 'mAppoint'");
    target.mAppoint = finder.castView(view, R.id.tv_appoint, "field 'mAppoint'");
  }

  /**
   * Setting the fields to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.childImg = null;
    target.chlidTitleTv = null;
    target.mAppoint = null;
  }
}
