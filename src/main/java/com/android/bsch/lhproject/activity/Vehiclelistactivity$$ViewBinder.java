/*
 * Binds Vehiclelistactivity's title view and vehicle recycler, and routes taps on the
 * vehicle_information_bt button to the activity's onClick.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class Vehiclelistactivity$$ViewBinder<T extends Vehiclelistactivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.vehicle_information_recycler, "field 'vehicle_information_recycler'");
    target.vehicle_information_recycler = finder.castView(view, R.id.vehicle_information_recycler, "field 'vehicle_information_recycler'");
    view = finder.findRequiredView(source, R.id.vehicle_information_bt, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listener stays on the button view.
    target.title_tv = null;
    target.vehicle_information_recycler = null;
  }
}
