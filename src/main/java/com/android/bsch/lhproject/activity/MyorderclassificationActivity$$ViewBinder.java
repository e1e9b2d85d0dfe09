/*
 * Binds six view fields of MyorderclassificationActivity from the layout and sends back_img clicks
 * to its onClick. Each lookup is required, so bind fails if an id is missing, and each view is
 * cast to its field's declared type. unbind nulls those six fields but leaves the back_img
 * listener attached.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class MyorderclassificationActivity$$ViewBinder<T extends MyorderclassificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_news, "field 'linear_news'");
    target.linear_news = finder.castView(view, R.id.linear_news, "field 'linear_news'");
    view = finder.findRequiredView(source, R.id.release_bt, "field 'release_bt'");
    target.release_bt = finder.castView(view, R.id.release_bt, "field 'release_bt'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'edit_tv'");
    target.edit_tv = finder.castView(view, R.id.edit_tv, "field 'edit_tv'");
    // back_img gets no field, only a click listener. The debouncing wrapper passes the clicked
    // view to target.onClick, where the id switch picks the back case.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.linear_news = null;
    target.release_bt = null;
    target.pager = null;
    target.tabs = null;
    target.titleTv = null;
    target.edit_tv = null;
  }
}
