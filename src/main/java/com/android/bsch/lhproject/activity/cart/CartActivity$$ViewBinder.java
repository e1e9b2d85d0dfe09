/*
 * Connects CartActivity's layout to its fields and its click handler. bind looks up each view by
 * resource id from the given source and casts it into the matching field on the target. For the
 * four clickable views it also installs a debouncing listener that forwards the click to
 * target.onClick, and unbind later clears the same six fields.
 */
package com.android.bsch.lhproject.activity.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class CartActivity$$ViewBinder<T extends CartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails the bind when the id is absent, naming the quoted field in the error,
    // so each of these views must exist in the layout.
    target.cart_list = finder.castView((View) finder.findRequiredView(source, R.id.cart_list, "field 'cart_list'"), R.id.cart_list, "field 'cart_list'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'onClick'");
    target.select_all = finder.castView(view, R.id.select_all, "field 'select_all'");
    // The anonymous listener captures target, so every wired click reaches the activity's single
    // onClick, which then switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.cart_img = finder.castView((View) finder.findRequiredView(source, R.id.cart_img, "field 'cart_img'"), R.id.cart_img, "field 'cart_img'");
    target.cart_amount = finder.castView((View) finder.findRequiredView(source, R.id.cart_amount, "field 'cart_amount'"), R.id.cart_amount, "field 'cart_amount'");
    view = (View) finder.findRequiredView(source, R.id.manage, "field 'manage' and method 'onClick'");
    target.manage = finder.castView(view, R.id.manage, "field 'manage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.go_next, "field 'go_next' and method 'onClick'");
    target.go_next = finder.castView(view, R.id.go_next, "field 'go_next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back image binds no field, only its click, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.new_back_img, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are set to null here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.cart_list = null;
    target.select_all = null;
    target.cart_img = null;
    target.cart_amount = null;
    target.manage = null;
    target.go_next = null;
  }
}
