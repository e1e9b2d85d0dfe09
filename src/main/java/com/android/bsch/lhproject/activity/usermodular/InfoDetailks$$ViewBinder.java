/*
 * Binds InfoDetailks' title, back button, content and time views. Clicks on the back button and on
 * the content text go to the activity's OnClick, which tells them apart by view id. Both click
 * listeners are debounced, so a quick repeat tap is not delivered. unbind nulls all four fields.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;

public class InfoDetailks$$ViewBinder<T extends InfoDetailks> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = finder.<BackButton>castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The content view is clickable so that a link found in the message can be opened.
    view = finder.findRequiredView(source, R.id.context, "field 'context' and method 'OnClick'");
    target.context = finder.<TextView>castView(view, R.id.context, "field 'context'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The time view is bound for display only and has no click handler.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.<TextView>castView(view, R.id.time, "field 'time'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.context = null;
    target.time = null;
  }
}
