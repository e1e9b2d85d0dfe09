/*
 * Binds the two tab buttons and two list views of PuTongYueActivity. Both buttons also forward
 * their clicks to onClick, so the switch in onClick must cover the ids button and button2. The
 * list views get fields only. unbind nulls the four fields.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.MyListView;

public class PuTongYueActivity$$ViewBinder<T extends PuTongYueActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the field and the click listener, which is why the description
    // names both; a missing button id fails with that text.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // The debouncing listener drops a tap made while another click is still being handled, so a
    // double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.button2, "field 'button2' and method 'onClick'");
    target.button2 = finder.castView(view, R.id.button2, "field 'button2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.list_view1, "field 'list_view1'");
    target.list_view1 = finder.castView(view, R.id.list_view1, "field 'list_view1'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the buttons.
   */
  @Override public void unbind(T target) {
    target.button = null;
    target.button2 = null;
    target.list_view = null;
    target.list_view1 = null;
  }
}
