/*
 * ButterKnife binder for CarExamAppointmentActivity. bind resolves each required view by id, casts
 * it into the target's field of the same name, and routes clicks on the back view to
 * target.OnClick through a debouncing listener. unbind sets the view fields back to null.
 */
package com.android.bsch.lhproject.activity.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class CarExamAppointmentActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.card.CarExamAppointmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, so each of these ids must exist in
    // the layout that the activity inflates.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.orderid, "field 'orderid'");
    target.orderid = finder.castView(view, R.id.orderid, "field 'orderid'");
    view = finder.findRequiredView(source, R.id.licence, "field 'licence'");
    target.licence = finder.castView(view, R.id.licence, "field 'licence'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // The back view is not stored; it only receives the click listener.
    view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.OnClick(clicked);
        }
      });
  }

  /**
   * The five view fields are cleared; the back view's listener stays attached.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.orderid = null;
    target.licence = null;
    target.phone = null;
    target.time = null;
  }
}
