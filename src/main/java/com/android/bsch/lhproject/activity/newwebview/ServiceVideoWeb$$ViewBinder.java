/*
 * Binds the views of a ServiceVideoWeb activity. bind casts each required view into its field and
 * sends clicks on the error layout and the back button to onClick through a debouncing listener.
 * unbind clears the three view fields.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class ServiceVideoWeb$$ViewBinder<T extends ServiceVideoWeb>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    target.web = finder.castView(finder.findRequiredView(source, R.id.web, "field 'web'"), R.id.web, "field 'web'");
    View view;
    // One lookup fills the error field and attaches its click listener.
    view = finder.findRequiredView(source, R.id.error, "field 'error' and method 'onClick'");
    target.error = finder.castView(view, R.id.error, "field 'error'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back button only gets a listener and has no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.backbutton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title_tv = null;
    target.web = null;
    target.error = null;
  }
}
