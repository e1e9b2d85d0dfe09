/*
 * Binds ViewWebView's views once its layout is inflated. bind looks up each required view by
 * resource id and casts it into the matching field on the target. Clicks on the error panel, the
 * submit text and the back button go through debouncing listeners to the activity's single onClick
 * method, and unbind nulls the four fields again.
 */
package com.android.bsch.lhproject;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ViewWebView$$ViewBinder<T extends ViewWebView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // The description names both uses of this id, so a missing view is reported as breaking both
    // the field and the click handler.
    view = (View) finder.findRequiredView(source, R.id.error, "field 'error' and method 'onClick'");
    target.error = (RelativeLayout) finder.castView(view, R.id.error, "field 'error'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
    view = (View) finder.findRequiredView(source, R.id.sumbit_tv, "field 'sumbit_tv' and method 'onClick'");
    target.sumbit_tv = (TextView) finder.castView(view, R.id.sumbit_tv, "field 'sumbit_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back button has no field; it is looked up only so the click listener can be attached.
    view = (View) finder.findRequiredView(source, R.id.backbutton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.error = null;
    target.webView = null;
    target.sumbit_tv = null;
  }
}
