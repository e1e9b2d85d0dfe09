/*
 * Connects the three text views of CarActivity to its fields by id, failing with the quoted field
 * name if any view is absent. unbind sets the same three fields back to null.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class CarActivity$$ViewBinder<T extends CarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_count, "field 'text_count'");
    target.text_count = finder.castView(view, R.id.text_count, "field 'text_count'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.text_count1, "field 'text_count1'");
    target.text_count1 = finder.castView(view, R.id.text_count1, "field 'text_count1'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.text_count = null;
    target.title_tv = null;
    target.text_count1 = null;
  }
}
