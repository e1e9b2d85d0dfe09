/*
 * Connects the back button in the target's view tree to its onClick method through a debouncing
 * click listener; unbind does nothing because this binder keeps no view fields on the target.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class RumengifeAtricty$$ViewBinder<T extends RumengifeAtricty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backbutton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
