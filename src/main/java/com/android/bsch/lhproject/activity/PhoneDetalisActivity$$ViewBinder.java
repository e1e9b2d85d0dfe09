/*
 * Binds the Preview view with id pre to mPreviewLayout and nulls it on unbind; binding fails if
 * the layout lacks that id.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.seeviewpager.Preview;

public class PhoneDetalisActivity$$ViewBinder<T extends PhoneDetalisActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pre, "field 'mPreviewLayout'");
    target.mPreviewLayout = finder.castView(view, R.id.pre, "field 'mPreviewLayout'");
  }

  @Override public void unbind(T target) {
    target.mPreviewLayout = null;
  }
}
