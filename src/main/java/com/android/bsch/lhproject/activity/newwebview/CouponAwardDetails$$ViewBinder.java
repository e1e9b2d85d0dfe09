/*
 * Connects a CouponAwardDetails to its layout through ButterKnife. bind finds the title text,
 * details text and WebView by id and casts each into the target's field. It routes taps on the
 * details text and the back button to the target's onClick through debouncing listeners. unbind
 * clears the three fields but leaves the listeners on the views.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class CouponAwardDetails$$ViewBinder<T extends CouponAwardDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // The details view is both a field and a click source, so a single lookup covers both.
    view = (View) finder.findRequiredView(source, R.id.details, "field 'details' and method 'onClick'");
    target.details = (TextView) finder.castView(view, R.id.details, "field 'details'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = (WebView) finder.castView(view, R.id.web, "field 'web'");
    view = (View) finder.findRequiredView(source, R.id.backbutton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title_tv = null;
    target.details = null;
    target.web = null;
  }
}
