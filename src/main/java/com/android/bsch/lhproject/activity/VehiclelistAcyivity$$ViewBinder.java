/*
 * Binds VehiclelistAcyivity's title text view and check-list recycler from its layout through
 * ButterKnife, and sets both fields back to null on unbind.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class VehiclelistAcyivity$$ViewBinder<T extends VehiclelistAcyivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing either view stops binding.
    target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    target.vehicle_details_recycler = finder.castView((View) finder.findRequiredView(source, R.id.vehicle_details_recycler, "field 'vehicle_details_recycler'"), R.id.vehicle_details_recycler, "field 'vehicle_details_recycler'");
  }

  @Override
  public void unbind(T target) {
    target.title_tv = null;
    target.vehicle_details_recycler = null;
  }
}
