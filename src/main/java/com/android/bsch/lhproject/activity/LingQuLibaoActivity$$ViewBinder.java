/*
 * Binds the title text view and the XRecyclerView list of LingQuLibaoActivity by ID, casting each
 * into its field. unbind nulls both fields again.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LingQuLibaoActivity$$ViewBinder<T extends LingQuLibaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // castView targets the field's declared type, so the view with this ID in the layout has to be
    // an XRecyclerView.
    view = finder.findRequiredView(source, R.id.imdor_center_xrecycler, "field 'imdor_center_xrecycler'");
    target.imdor_center_xrecycler = finder.castView(view, R.id.imdor_center_xrecycler, "field 'imdor_center_xrecycler'");
  }

  @Override public void unbind(T target) {
    target.title_tv = null;
    target.imdor_center_xrecycler = null;
  }
}
