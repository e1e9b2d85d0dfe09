/*
 * Binds the views of OfficialFlagshipActivity's layout into its fields, and routes clicks on
 * eleven of those views to the activity's single onClick method. bind must run after the layout is
 * in place, because every lookup is required and fails when its id is missing. unbind is its
 * counterpart. It clears each field that bind assigned, so the activity holds no view references
 * after it.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class OfficialFlagshipActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.mallsmodular.OfficialFlagshipActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the ids in a fixed order. For each one it finds the view in source, casts the
   * view to the field's declared type and stores it on target. Views that also take clicks get a
   * listener that forwards to target.onClick, and that method tells them apart by view id. The
   * description strings only label the field or method in the error raised when a lookup or cast
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Sets the pattern that the clickable views below all follow. The same found view is both
    // stored in the field and given the click listener.
    view = finder.findRequiredView(source, R.id.official_flagship, "field 'official_flagship' and method 'onClick'");
    target.official_flagship = finder.castView(view, R.id.official_flagship, "field 'official_flagship'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled. This keeps a fast double tap from running onClick twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast the same way but get no listener.
    view = finder.findRequiredView(source, R.id.shop_img, "field 'shopImg'");
    target.shopImg = finder.castView(view, R.id.shop_img, "field 'shopImg'");
    view = finder.findRequiredView(source, R.id.selete_type_1, "field 'seleteType1'");
    target.seleteType1 = finder.castView(view, R.id.selete_type_1, "field 'seleteType1'");
    view = finder.findRequiredView(source, R.id.selete_type_linear_1, "field 'seleteTypeLinear1' and method 'onClick'");
    target.seleteTypeLinear1 = finder.castView(view, R.id.selete_type_linear_1, "field 'seleteTypeLinear1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selete_type_2, "field 'seleteType2'");
    target.seleteType2 = finder.castView(view, R.id.selete_type_2, "field 'seleteType2'");
    view = finder.findRequiredView(source, R.id.selete_type_linear_2, "field 'seleteTypeLinear2' and method 'onClick'");
    target.seleteTypeLinear2 = finder.castView(view, R.id.selete_type_linear_2, "field 'seleteTypeLinear2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selete_type_3, "field 'seleteType3'");
    target.seleteType3 = finder.castView(view, R.id.selete_type_3, "field 'seleteType3'");
    view = finder.findRequiredView(source, R.id.selete_type_linear_3, "field 'seleteTypeLinear3' and method 'onClick'");
    target.seleteTypeLinear3 = finder.castView(view, R.id.selete_type_linear_3, "field 'seleteTypeLinear3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_sign, "field 'shopSign'");
    target.shopSign = finder.castView(view, R.id.shop_sign, "field 'shopSign'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.cart_num, "field 'cart_num'");
    target.cart_num = finder.castView(view, R.id.cart_num, "field 'cart_num'");
    view = finder.findRequiredView(source, R.id.go_next, "field 'go_next' and method 'onClick'");
    target.go_next = finder.castView(view, R.id.go_next, "field 'go_next'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_img, "field 'cart_img' and method 'onClick'");
    target.cart_img = finder.castView(view, R.id.cart_img, "field 'cart_img'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_amount, "field 'cart_amount'");
    target.cart_amount = finder.castView(view, R.id.cart_amount, "field 'cart_amount'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // back_bt is stored for the activity's own use, and no click handling is attached to it here.
    view = finder.findRequiredView(source, R.id.back_bt, "field 'back_bt'");
    target.back_bt = finder.castView(view, R.id.back_bt, "field 'back_bt'");
    view = finder.findRequiredView(source, R.id.search_right_btn, "field 'search_right_btn' and method 'onClick'");
    target.search_right_btn = finder.castView(view, R.id.search_right_btn, "field 'search_right_btn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cart, "field 'cart'");
    target.cart = finder.castView(view, R.id.cart, "field 'cart'");
    view = finder.findRequiredView(source, R.id.toprly, "field 'toprly'");
    target.toprly = finder.castView(view, R.id.toprly, "field 'toprly'");
    // relative_shop is looked up only to attach the click listener. No field receives it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.relative_shop, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // right_img is also bound for clicks only, with no field. This brings the click-bound views to
    // eleven, which matches the id list on the activity's @OnClick method.
    view = finder.findRequiredView(source, R.id.right_img, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears all twenty-one fields assigned in bind. The listeners set on the views themselves are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.official_flagship = null;
    target.shopImg = null;
    target.seleteType1 = null;
    target.seleteTypeLinear1 = null;
    target.seleteType2 = null;
    target.seleteTypeLinear2 = null;
    target.seleteType3 = null;
    target.seleteTypeLinear3 = null;
    target.shopSign = null;
    target.shopName = null;
    target.cart_num = null;
    target.go_next = null;
    target.phone = null;
    target.cart_img = null;
    target.cart_amount = null;
    target.searchEt = null;
    target.qq = null;
    target.back_bt = null;
    target.search_right_btn = null;
    target.cart = null;
    target.toprly = null;
  }
}
