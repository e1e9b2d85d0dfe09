/*
 * Connects ForumFragment to its layout for ButterKnife. bind looks up each id in the source, casts
 * the view into the matching fragment field, and gives six of the views a debounced click listener
 * that forwards to the fragment's single onClick. unbind clears the ten fields again.
 * ForumFragment calls bind from onCreateView and unbind from onDestroyView, so the fields are only
 * usable between those two calls.
 */
package com.android.bsch.lhproject.frament;

import android.view.View;

import com.android.bsch.lhproject.R;

public class ForumFragment$$ViewBinder<T extends com.android.bsch.lhproject.frament.ForumFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so a layout without
    // ll_bar fails here rather than leaving the field null; the quoted description names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.ll_bar, "field 'll_bar'");
    target.ll_bar = finder.castView(view, R.id.ll_bar, "field 'll_bar'");
    // Views that get no listener are looked up and cast in one expression because the looked-up
    // view is not needed again.
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.pager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
    // The description mentions both the field and the method, since this one lookup serves the
    // field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.pop_menue, "field 'pop_menue' and method 'onClick'");
    target.pop_menue = finder.castView(view, R.id.pop_menue, "field 'pop_menue'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so rapid taps reach onClick once; all six listeners call the same method,
    // which tells them apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.back_bt, "field 'back_bt' and method 'onClick'");
    target.back_bt = finder.castView(view, R.id.back_bt, "field 'back_bt'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    target.search_et = finder.castView(finder.findRequiredView(source, R.id.search_et, "field 'search_et'"), R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.pop_check, "field 'pop_check' and method 'onClick'");
    target.pop_check = finder.castView(view, R.id.pop_check, "field 'pop_check'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.release_bt, "field 'release_bt' and method 'onClick'");
    target.release_bt = finder.castView(view, R.id.release_bt, "field 'release_bt'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // This field is declared as a plain View, so it is assigned without a cast.
    target.mdzz = finder.findRequiredView(source, R.id.mdzz, "field 'mdzz'");
    view = finder.findRequiredView(source, R.id.menue_more, "field 'menue_more' and method 'onClick'");
    target.menue_more = finder.castView(view, R.id.menue_more, "field 'menue_more'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // search_right_btn is bound only for its click; ForumFragment has no field for it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_right_btn, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ll_bar = null;
    target.tabs = null;
    target.pager = null;
    target.pop_menue = null;
    target.back_bt = null;
    target.search_et = null;
    target.pop_check = null;
    target.release_bt = null;
    target.mdzz = null;
    target.menue_more = null;
  }
}
