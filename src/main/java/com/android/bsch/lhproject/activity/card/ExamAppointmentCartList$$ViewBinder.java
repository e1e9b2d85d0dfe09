/*
 * Connects ExamAppointmentCartList to its layout. bind looks up each required view in source and
 * stores the title text and the vehicle list in the activity's fields. Clicks on the back button
 * and on the vehicle-information button both go to the activity's single OnClick, which tells them
 * apart by view id.
 */
package com.android.bsch.lhproject.activity.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class ExamAppointmentCartList$$ViewBinder<T extends ExamAppointmentCartList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.vehicle_information_recycler, "field 'vehicleInformationRecycler'");
    target.vehicleInformationRecycler = finder.castView(view, R.id.vehicle_information_recycler, "field 'vehicleInformationRecycler'");
    // The back button gets no field; only its click is forwarded, through a debouncing listener so
    // a quick second tap is dropped.
    view = finder.findRequiredView(source, R.id.back_button, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_information_bt, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.vehicleInformationRecycler = null;
  }
}
