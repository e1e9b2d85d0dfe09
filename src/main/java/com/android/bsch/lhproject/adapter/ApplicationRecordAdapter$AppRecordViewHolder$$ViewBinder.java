/*
 * Copies five TextView references from a row view into an AppRecordViewHolder and clears them
 * again. bind looks up each id in source through the finder, casts the result and assigns it to
 * the matching holder field. unbind sets those same fields to null, so the holder stops referring
 * to the row's views.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ApplicationRecordAdapter$AppRecordViewHolder$$ViewBinder<T extends ApplicationRecordAdapter.AppRecordViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the row
    // layout must contain all five ids before bind can finish.
    view = finder.findRequiredView(source, R.id.tv_apprecord_time, "field 'tv_apprecord_time'");
    target.tv_apprecord_time = finder.castView(view, R.id.tv_apprecord_time, "field 'tv_apprecord_time'");
    view = finder.findRequiredView(source, R.id.tv_apprecord_name, "field 'tv_apprecord_name'");
    target.tv_apprecord_name = finder.castView(view, R.id.tv_apprecord_name, "field 'tv_apprecord_name'");
    view = finder.findRequiredView(source, R.id.tv_apprecord_count, "field 'tv_apprecord_count'");
    target.tv_apprecord_count = finder.castView(view, R.id.tv_apprecord_count, "field 'tv_apprecord_count'");
    view = finder.findRequiredView(source, R.id.tv_apprecord_remark, "field 'tv_apprecord_remark'");
    target.tv_apprecord_remark = finder.castView(view, R.id.tv_apprecord_remark, "field 'tv_apprecord_remark'");
    view = finder.findRequiredView(source, R.id.tv_apprecord_state, "field 'tv_apprecord_state'");
    target.tv_apprecord_state = finder.castView(view, R.id.tv_apprecord_state, "field 'tv_apprecord_state'");
  }

  @Override public void unbind(T target) {
    target.tv_apprecord_time = null;
    target.tv_apprecord_name = null;
    target.tv_apprecord_count = null;
    target.tv_apprecord_remark = null;
    target.tv_apprecord_state = null;
  }
}
