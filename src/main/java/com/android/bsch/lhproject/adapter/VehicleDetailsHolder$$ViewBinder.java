/*
 * Links the time_tv view to the timeTv field of a VehicleDetailsHolder when a view is bound, and
 * sets the field back to null on unbind.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class VehicleDetailsHolder$$ViewBinder<T extends VehicleDetailsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming field 'timeTv', if the view has no time_tv child.
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) finder.castView(view, R.id.time_tv, "field 'timeTv'");
  }

  @Override
  public void unbind(T target) {
    target.timeTv = null;
  }
}
