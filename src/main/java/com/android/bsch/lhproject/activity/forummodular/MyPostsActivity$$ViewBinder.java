/*
 * Connects MyPostsActivity's view fields to its layout and routes taps on edit_tv and linear_news
 * to target.onClick. bind looks up each view by id, casts it into the target's field and attaches
 * a click listener; unbind nulls the same three fields.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class MyPostsActivity$$ViewBinder<T extends MyPostsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onClick'");
    target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_news, "field 'linearNews' and method 'onClick'");
    target.linearNews = finder.castView(view, R.id.linear_news, "field 'linearNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.editTv = null;
    target.linearNews = null;
  }
}
