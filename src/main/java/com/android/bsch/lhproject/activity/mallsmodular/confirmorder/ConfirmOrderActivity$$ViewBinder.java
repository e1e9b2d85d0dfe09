/*
 * Wires the confirm-order activity's four view fields to views found by id in the source, and
 * nulls them on unbind. bind must run before the activity reads those fields, and findRequiredView
 * throws when an id is missing from the layout.
 */
package com.android.bsch.lhproject.activity.mallsmodular.confirmorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class ConfirmOrderActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.mallsmodular.confirmorder.ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm_recyclerview, "field 'confirmRecyclerview'");
    target.confirmRecyclerview = finder.castView(view, R.id.confirm_recyclerview, "field 'confirmRecyclerview'");
    view = finder.findRequiredView(source, R.id.immediate_order_button, "field 'immediateOrderButton' and method 'onClick'");
    target.immediateOrderButton = finder.castView(view, R.id.immediate_order_button, "field 'immediateOrderButton'");
    // The debouncing listener ignores clicks that follow one already handled in the same frame,
    // then calls the activity's no-argument onClick that submits the order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.Current_lump_sum_tv, "field 'CurrentLumpSumTv'");
    target.CurrentLumpSumTv = finder.castView(view, R.id.Current_lump_sum_tv, "field 'CurrentLumpSumTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listener set in bind stays on the button view.
    target.confirmRecyclerview = null;
    target.immediateOrderButton = null;
    target.CurrentLumpSumTv = null;
    target.titleTv = null;
  }
}
