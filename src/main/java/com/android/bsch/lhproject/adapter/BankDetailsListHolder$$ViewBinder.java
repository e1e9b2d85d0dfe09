/*
 * Fills the four TextView fields of a BankDetailsListHolder from a row view and clears them again.
 * bind finds each id in source, casts the result and assigns the field. unbind nulls the same four
 * fields.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class BankDetailsListHolder$$ViewBinder<T extends BankDetailsListHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing one of these ids makes bind fail with the
    // quoted field name in its message.
    view = finder.findRequiredView(source, R.id.detalis_type_tv, "field 'detalisTypeTv'");
    target.detalisTypeTv = finder.castView(view, R.id.detalis_type_tv, "field 'detalisTypeTv'");
    view = finder.findRequiredView(source, R.id.treatment_status, "field 'treatmentStatus'");
    target.treatmentStatus = finder.castView(view, R.id.treatment_status, "field 'treatmentStatus'");
    view = finder.findRequiredView(source, R.id.detalis_time_tv, "field 'detalisTimeTv'");
    target.detalisTimeTv = finder.castView(view, R.id.detalis_time_tv, "field 'detalisTimeTv'");
    view = finder.findRequiredView(source, R.id.detalis_num_tv, "field 'detalisNumTv'");
    target.detalisNumTv = finder.castView(view, R.id.detalis_num_tv, "field 'detalisNumTv'");
  }

  @Override public void unbind(T target) {
    target.detalisTypeTv = null;
    target.treatmentStatus = null;
    target.detalisTimeTv = null;
    target.detalisNumTv = null;
  }
}
