/*
 * ButterKnife binding for ZxingSweeprecordActivity: finds the title text and the XRecyclerView
 * list, casts them into their fields and fails if either id is missing.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ZxingSweeprecordActivity$$ViewBinder<T extends ZxingSweeprecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.transfer_order_recycler, "field 'transfer_order_recycler'");
    target.transfer_order_recycler = finder.castView(view, R.id.transfer_order_recycler, "field 'transfer_order_recycler'");
  }

  /**
   * Clears both fields so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.title_tv = null;
    target.transfer_order_recycler = null;
  }
}
