/*
 * Binds AddAddressActivity's views for ButterKnife. bind looks up five required views in the
 * source and casts them into the target's fields. It then attaches debouncing click listeners to
 * the back image, the region selector and the submit button, and each listener forwards to
 * target.onClick. unbind clears the five fields so the target no longer holds views from the
 * layout; the click listeners stay attached to their views.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class AddAddressActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.ordrerconfir.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView checks the view's type, so a layout that drops or retypes one of these views fails
    // at bind time rather than later.
    target.recepic_region_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recepic_region_tv, "field 'recepic_region_tv'"), R.id.recepic_region_tv, "field 'recepic_region_tv'");
    target.txt_hint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_hint, "field 'txt_hint'"), R.id.txt_hint, "field 'txt_hint'");
    target.recepic_name_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.recepic_name_et, "field 'recepic_name_et'"), R.id.recepic_name_et, "field 'recepic_name_et'");
    target.recepic_phone_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.recepic_phone_et, "field 'recepic_phone_et'"), R.id.recepic_phone_et, "field 'recepic_phone_et'");
    target.recepic_detailed_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.recepic_detailed_et, "field 'recepic_detailed_et'"), R.id.recepic_detailed_et, "field 'recepic_detailed_et'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.new_back_img, "method 'onClick'");
    // DebouncingOnClickListener filters out rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick (clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.address_selecter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick (clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.new_address_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick (clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recepic_region_tv = null;
    target.txt_hint = null;
    target.recepic_name_et = null;
    target.recepic_phone_et = null;
    target.recepic_detailed_et = null;
  }
}
