/*
 * Connects ContactusDetailsActivity to its views: bind finds the required title_tv and text views
 * in source, casts each to TextView and stores it in the target's field, and unbind sets both
 * fields back to null.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ContactusDetailsActivity$$ViewBinder<T extends ContactusDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.title_tv = null;
    target.text = null;
  }
}
