/*
 * ButterKnife binder for CarBinessAppointmentActivity. bind looks up each required view by id in
 * source, casts it into the matching field of the target, and wires the back view to
 * target.OnClick through a debouncing listener. unbind clears the same fields. The ids biness_tell
 * and biness_addr feed the fields phone and addr.
 */
package com.android.bsch.lhproject.activity.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class CarBinessAppointmentActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.card.CarBinessAppointmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.orderid, "field 'orderid'");
    target.orderid = finder.castView(view, R.id.orderid, "field 'orderid'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.biness_tell, "field 'phone'");
    target.phone = finder.castView(view, R.id.biness_tell, "field 'phone'");
    view = finder.findRequiredView(source, R.id.biness, "field 'biness'");
    target.biness = finder.castView(view, R.id.biness, "field 'biness'");
    view = finder.findRequiredView(source, R.id.biness_addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.biness_addr, "field 'addr'");
    // The back view is looked up only to attach the click listener; no field keeps it.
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
   * Only the six view fields are set to null; the listener attached to the back view is left in
   * place.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.orderid = null;
    target.time = null;
    target.phone = null;
    target.biness = null;
    target.addr = null;
  }
}
