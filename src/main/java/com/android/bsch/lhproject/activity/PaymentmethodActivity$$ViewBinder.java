/*
 * Connects the three text views that PaymentmethodActivity fills in to the views in its layout,
 * and releases them again. bind looks up each id in source through finder and casts the view to
 * the field's type. unbind nulls the same three fields.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.android.bsch.lhproject.R;

public class PaymentmethodActivity$$ViewBinder<T extends PaymentmethodActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.text_count, "field 'text_count'");
    target.text_count = finder.castView(view, R.id.text_count, "field 'text_count'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.text_count1, "field 'text_count1'");
    target.text_count1 = finder.castView(view, R.id.text_count1, "field 'text_count1'");
  }

  @Override public void unbind(T target) {
    target.text_count = null;
    target.title_tv = null;
    target.text_count1 = null;
  }
}
