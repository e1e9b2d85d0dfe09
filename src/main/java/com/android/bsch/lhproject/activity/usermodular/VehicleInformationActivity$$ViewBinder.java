/*
 * Binds the seven views of the vehicle information screen into the activity's fields and wires the
 * add-vehicle button to the activity's onClick method. bind looks up each id with findRequiredView
 * and casts it to the field's type. The quoted description is what the finder reports if an id is
 * absent or the cast fails. unbind clears the same fields, so the activity no longer references
 * its views after teardown.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.EditTextContent;

// Generated code from Butter Knife. Do not modify!
public class VehicleInformationActivity$$ViewBinder<T extends VehicleInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vehicle_information_recycler, "field 'vehicleInformationRecycler'");
    target.vehicleInformationRecycler = (RecyclerView) finder.castView(view, R.id.vehicle_information_recycler, "field 'vehicleInformationRecycler'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'back_button'");
    target.back_button = (BackButton) finder.castView(view, R.id.back_button, "field 'back_button'");
    view = finder.findRequiredView(source, R.id.car_lay, "field 'car_lay'");
    target.car_lay = (RelativeLayout) finder.castView(view, R.id.car_lay, "field 'car_lay'");
    // This id serves both a field and a click method, so one lookup feeds both the cast and the
    // listener attached below.
    view = finder.findRequiredView(source, R.id.vehicle_information_bt, "field 'vehicle_information_bt' and method 'onClick'");
    target.vehicle_information_bt = (Button) finder.castView(view, R.id.vehicle_information_bt, "field 'vehicle_information_bt'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_bound_bt, "field 'dialog_bound_bt'");
    target.dialog_bound_bt = (Button) finder.castView(view, R.id.dialog_bound_bt, "field 'dialog_bound_bt'");
    view = finder.findRequiredView(source, R.id.car_id_et, "field 'car_id_et'");
    target.car_id_et = (EditTextContent) finder.castView(view, R.id.car_id_et, "field 'car_id_et'");
  }

  /**
   * Nulls exactly the seven fields set in bind; the listener placed on the button is not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.vehicleInformationRecycler = null;
    target.titleTv = null;
    target.back_button = null;
    target.car_lay = null;
    target.vehicle_information_bt = null;
    target.dialog_bound_bt = null;
    target.car_id_et = null;
  }
}
