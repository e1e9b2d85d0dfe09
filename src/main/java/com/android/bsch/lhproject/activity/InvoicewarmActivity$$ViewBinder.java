/*
 * Connects the text_count view to InvoicewarmActivity: bind looks it up by ID in the source and
 * casts it into the activity's field, and unbind clears that field again.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class InvoicewarmActivity$$ViewBinder<T extends InvoicewarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_count, "field 'text_count'");
    target.text_count = finder.castView(view, R.id.text_count, "field 'text_count'");
  }

  @Override public void unbind(T target) {
    target.text_count = null;
  }
}
