/*
 * Binds an ExamAppointHolder's default_select image and car_num text through ButterKnife's Finder,
 * which throws naming the field if either view is missing.
 */
package com.android.bsch.lhproject.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ExamAppointHolder$$ViewBinder<T extends ExamAppointHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.default_select, "field 'defaultSelect'");
    target.defaultSelect = (ImageView) finder.castView(view, R.id.default_select, "field 'defaultSelect'");
    view = finder.findRequiredView(source, R.id.car_num, "field 'car_num'");
    target.car_num = (TextView) finder.castView(view, R.id.car_num, "field 'car_num'");
  }

  /**
   * Clears both references so the holder no longer keeps the row views.
   */
  @Override public void unbind(T target) {
    target.defaultSelect = null;
    target.car_num = null;
  }
}
