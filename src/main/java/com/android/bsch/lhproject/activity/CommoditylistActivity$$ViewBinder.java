/*
 * Binds CommoditylistActivity's header TextView and its list view by id, failing if either is
 * absent, and clears both fields in unbind. The list field is named recyclerView although its id
 * is xrecycler_view.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class CommoditylistActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.CommoditylistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.xrecycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.xrecycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.text = null;
    target.recyclerView = null;
  }
}
