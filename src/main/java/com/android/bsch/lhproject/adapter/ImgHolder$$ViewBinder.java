/*
 * Finds the chlid_order_img view in a row, casts it and stores it in ImgHolder.chlidOrderImg;
 * unbind sets that field back to null.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ImgHolder$$ViewBinder<T extends ImgHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from the row, and the message string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.chlid_order_img, "field 'chlidOrderImg'");
    target.chlidOrderImg = finder.castView(view, R.id.chlid_order_img, "field 'chlidOrderImg'");
  }

  @Override
  public void unbind(T target) {
    target.chlidOrderImg = null;
  }
}
