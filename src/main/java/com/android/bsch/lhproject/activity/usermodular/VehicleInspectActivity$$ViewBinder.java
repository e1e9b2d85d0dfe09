/*
 * Binds the inspect screen's list, title and back button into the activity's fields. Each id is
 * looked up as required and then cast, and a missing id or wrong type fails with the quoted field
 * description. No click methods are wired here. unbind nulls the same three fields, so the
 * activity stops referencing its views.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;

// Generated code from Butter Knife. Do not modify!
public class VehicleInspectActivity$$ViewBinder<T extends VehicleInspectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is found under vehicle_information_recycler because this screen inflates the
    // vehicle information layout.
    view = finder.findRequiredView(source, R.id.vehicle_information_recycler, "field 'vehicleInformationRecycler'");
    target.vehicleInformationRecycler = (RecyclerView) finder.castView(view, R.id.vehicle_information_recycler, "field 'vehicleInformationRecycler'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'back_button'");
    target.back_button = (BackButton) finder.castView(view, R.id.back_button, "field 'back_button'");
  }

  @Override public void unbind(T target) {
    target.vehicleInformationRecycler = null;
    target.titleTv = null;
    target.back_button = null;
  }
}
