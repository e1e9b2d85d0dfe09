/*
 * Finds the title and the two text views by id in the source view and stores them in the target's
 * fields, failing through ButterKnife if any of them is missing.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ShoppingDirectoryActivity$$ViewBinder<T extends ShoppingDirectoryActivity> implements ButterKnife.ViewBinder<T> {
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
   * unbind clears all three fields so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.text_count = null;
    target.title_tv = null;
    target.text_count1 = null;
  }
}
