/*
 * Fills the title, web view and submit text fields of WalletDetailActivity from required views in
 * the source, and routes clicks on the backbutton view to the activity's OnClick method. The click
 * goes through a debouncing listener, which ignores further clicks that arrive right after one has
 * been handled. unbind clears the three fields but leaves that listener in place.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class WalletDetailActivity$$ViewBinder<T extends WalletDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.sumbit_tv, "field 'sumbitTv'");
    target.sumbitTv = finder.castView(view, R.id.sumbit_tv, "field 'sumbitTv'");
    view = finder.findRequiredView(source, R.id.backbutton, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.OnClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.webview = null;
    target.sumbitTv = null;
  }
}
