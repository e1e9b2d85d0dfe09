/*
 * Connects the activity's annotated view fields and its single onClick handler to the inflated
 * layout, as the ButterKnife binder for ServiceOfficialFlagshipActivity. bind looks up each id in
 * the source, casts it into the matching field and, for ids with a click binding, attaches a
 * debouncing listener that forwards to target.onClick, where a switch on the view id decides what
 * happens. unbind clears the fields again; it must come after bind, and it leaves the click
 * listeners on the views.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class ServiceOfficialFlagshipActivity$$ViewBinder<T extends ServiceOfficialFlagshipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast result is stored in its field before the
    // next findRequiredView overwrites the variable.
    View view;
    // findRequiredView throws when the id is absent from the source, so every id listed here must
    // exist in the inflated layout; the string only names the field or method in that error.
    view = finder.findRequiredView(source, R.id.official_flagship, "field 'official_flagship' and method 'onClick'");
    target.official_flagship = finder.castView(view, R.id.official_flagship, "field 'official_flagship'");
    // Every listener in this method forwards to the same target.onClick, so the activity tells the
    // views apart by id; DebouncingOnClickListener drops repeated clicks that arrive before the
    // first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_img, "field 'shopImg'");
    target.shopImg = finder.castView(view, R.id.shop_img, "field 'shopImg'");
    view = finder.findRequiredView(source, R.id.selete_type_1, "field 'seleteType1'");
    target.seleteType1 = finder.castView(view, R.id.selete_type_1, "field 'seleteType1'");
    view = finder.findRequiredView(source, R.id.selete_type_linear_1, "field 'seleteTypeLinear1' and method 'onClick'");
    target.seleteTypeLinear1 = finder.castView(view, R.id.selete_type_linear_1, "field 'seleteTypeLinear1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selete_type_2, "field 'seleteType2'");
    target.seleteType2 = finder.castView(view, R.id.selete_type_2, "field 'seleteType2'");
    view = finder.findRequiredView(source, R.id.selete_type_linear_2, "field 'seleteTypeLinear2' and method 'onClick'");
    target.seleteTypeLinear2 = finder.castView(view, R.id.selete_type_linear_2, "field 'seleteTypeLinear2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selete_type_3, "field 'seleteType3'");
    target.seleteType3 = finder.castView(view, R.id.selete_type_3, "field 'seleteType3'");
    view = finder.findRequiredView(source, R.id.selete_type_linear_3, "field 'seleteTypeLinear3' and method 'onClick'");
    target.seleteTypeLinear3 = finder.castView(view, R.id.selete_type_linear_3, "field 'seleteTypeLinear3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_sign, "field 'shopSign'");
    target.shopSign = finder.castView(view, R.id.shop_sign, "field 'shopSign'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_bt, "field 'back_bt'");
    target.back_bt = finder.castView(view, R.id.back_bt, "field 'back_bt'");
    // relative_shop and right_img are looked up only for their click listener and never stored in
    // a field, which is why unbind does not reset them.
    view = finder.findRequiredView(source, R.id.relative_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are nulled; rv_frag and the other fields the activity sets
    // itself are left untouched.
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
    target.phone = null;
    target.searchEt = null;
    target.qq = null;
    target.back_bt = null;
  }
}
