/*
 * Connects the five TextView fields of a CarIllegalHolder to views in its row. bind looks up each
 * id with findRequiredView, casts the view with castView and writes it straight into the holder's
 * field. unbind sets the same five fields back to null. Because the fields are assigned directly,
 * they must stay non-private in this package.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class CarIllegalHolder$$ViewBinder<T extends com.android.bsch.lhproject.adapter.CarIllegalHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the row layout the adapter inflates.
    view = finder.findRequiredView(source, R.id.illregal_address_tv, "field 'illregalAddressTv'");
    target.illregalAddressTv = finder.castView(view, R.id.illregal_address_tv, "field 'illregalAddressTv'");
    view = finder.findRequiredView(source, R.id.illregal_time_tv, "field 'illregalTimeTv'");
    target.illregalTimeTv = finder.castView(view, R.id.illregal_time_tv, "field 'illregalTimeTv'");
    view = finder.findRequiredView(source, R.id.illregal_behavior_tv, "field 'illregalBehaviorTv'");
    target.illregalBehaviorTv = finder.castView(view, R.id.illregal_behavior_tv, "field 'illregalBehaviorTv'");
    view = finder.findRequiredView(source, R.id.fine_tv, "field 'fineTv'");
    target.fineTv = finder.castView(view, R.id.fine_tv, "field 'fineTv'");
    view = finder.findRequiredView(source, R.id.treatment_status, "field 'treatmentStatus'");
    target.treatmentStatus = finder.castView(view, R.id.treatment_status, "field 'treatmentStatus'");
  }

  @Override
  public void unbind(T target) {
    target.illregalAddressTv = null;
    target.illregalTimeTv = null;
    target.illregalBehaviorTv = null;
    target.fineTv = null;
    target.treatmentStatus = null;
  }
}
