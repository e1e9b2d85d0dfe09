/*
 * Binds the title and edit text views of a BankCardServiceActivity to its fields and sends clicks
 * on both to its onClick method through debouncing listeners that drop rapid repeat taps. unbind
 * clears both fields, so the views are usable only between bind and unbind.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class BankCardServiceActivity$$ViewBinder<T extends BankCardServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title view is both stored in a field and made clickable.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onClick'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onClick'");
    target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'");
    // The edit view's taps reach onClick, which opens the delete window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.editTv = null;
  }
}
