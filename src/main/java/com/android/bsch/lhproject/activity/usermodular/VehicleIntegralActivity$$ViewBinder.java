/*
 * Binds the VehicleIntegralActivity's view fields by looking up each resource id in the given
 * source and casting it to the field's declared type. ButterKnife.bind(this) in that activity runs
 * bind, and unbind clears the same six fields.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VehicleIntegralActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.VehicleIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // This field is declared as plain View, so it needs no castView step.
    target.view = view;
    view = finder.findRequiredView(source, R.id.vehicle_integral_racycler, "field 'vehicleIntegralRacycler'");
    target.vehicleIntegralRacycler = (XRecyclerView) finder.castView(view, R.id.vehicle_integral_racycler, "field 'vehicleIntegralRacycler'");
    view = finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'");
    target.activitySetting = (RelativeLayout) finder.castView(view, R.id.activity_setting, "field 'activitySetting'");
    view = finder.findRequiredView(source, R.id.title_tv1, "field 'title_tv1'");
    target.title_tv1 = (TextView) finder.castView(view, R.id.title_tv1, "field 'title_tv1'");
    view = finder.findRequiredView(source, R.id.img_id, "field 'img_id'");
    target.img_id = (ImageView) finder.castView(view, R.id.img_id, "field 'img_id'");
  }

  /**
   * Each field assigned in bind is nulled here, so a field added to one method must also be added
   * to the other.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.view = null;
    target.vehicleIntegralRacycler = null;
    target.activitySetting = null;
    target.title_tv1 = null;
    target.img_id = null;
  }
}
