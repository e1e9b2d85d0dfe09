/*
 * Sends clicks on the btn view to the activity's onClick. No field is assigned, so unbind has
 * nothing to clear.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class PersonalintegralruleActivity$$ViewBinder<T extends PersonalintegralruleActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives while another one is still being
    // dispatched, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
