/*
 * Finds the activity's views in the given source, stores four of them in its fields, and sends
 * clicks on the error panel and the back button to the activity's one OnClick method through
 * debouncing listeners; unbind clears the fields again.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // findRequiredView is expected to fail with the given description when the id is not in the
      // layout, so each of these views must exist for binding to succeed.
      target.titleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
      target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
      target.sumbitTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sumbit_tv, "field 'sumbitTv'"), R.id.sumbit_tv, "field 'sumbitTv'");
      View view;
      // The error panel is looked up once, and that one view serves as both the field and the
      // click source.
      view = (View) finder.findRequiredView(source, R.id.errors, "field 'errors' and method 'OnClick'");
      target.errors = (RelativeLayout) finder.castView(view, R.id.errors, "field 'errors'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      // The back button gets a click listener but no field, so the activity can only reach it
      // through the View passed to OnClick.
      view = (View) finder.findRequiredView(source, R.id.backbutton, "method 'OnClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
      // Only the four fields are cleared; the click listeners set in bind stay attached to their
      // views.
      target.titleTv = null;
      target.webview = null;
      target.sumbitTv = null;
      target.errors = null;
  }
}
