/*
 * Fills and clears the single image field of a ForunImgHolder from the R.id.squared_img view found
 * under the source.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ForunImgHolder$$ViewBinder<T extends ForunImgHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Fails with the quoted field name if the id is absent or the view does not fit the field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.squared_img, "field 'squaredImg'");
    target.squaredImg = finder.castView(view, R.id.squared_img, "field 'squaredImg'");
  }

  @Override public void unbind(T target) {
    target.squaredImg = null;
  }
}
