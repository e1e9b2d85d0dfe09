/*
 * Binds the detail screen's title TextView and its XRecyclerView by resource id, casting each view
 * to its field type. unbind nulls both fields.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VehicleIntegralDetailsActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.VehicleIntegralDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.vehicle_integral_detalis_racycler, "field 'vehicleIntegralDetalisRacycler'");
    target.vehicleIntegralDetalisRacycler = (XRecyclerView) finder.castView(view, R.id.vehicle_integral_detalis_racycler, "field 'vehicleIntegralDetalisRacycler'");
  }

  /**
   * Clears both fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.vehicleIntegralDetalisRacycler = null;
  }
}
