/*
 * Binds NewAddressActivity's address form fields to their views. It sends clicks on the region
 * view, the default switch, the save button and the back image to the activity's onClick. bind
 * finds each id, casts it into its field and attaches a debouncing listener where a click handler
 * is wanted, and unbind nulls the seven fields.
 */
package com.android.bsch.lhproject.activity.mallsmodular.newaddress;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class NewAddressActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.mallsmodular.newaddress.NewAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails binding with an
   * exception that names the quoted field or method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recepic_name_et, "field 'recepicNameEt'");
    target.recepicNameEt = finder.castView(view, R.id.recepic_name_et, "field 'recepicNameEt'");
    view = finder.findRequiredView(source, R.id.recepic_phone_et, "field 'recepicPhoneEt'");
    target.recepicPhoneEt = finder.castView(view, R.id.recepic_phone_et, "field 'recepicPhoneEt'");
    view = finder.findRequiredView(source, R.id.recepic_region_tv, "field 'recepicRegionTv' and method 'onClick'");
    target.recepicRegionTv = finder.castView(view, R.id.recepic_region_tv, "field 'recepicRegionTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recepic_detailed_et, "field 'recepicDetailedEt'");
    target.recepicDetailedEt = finder.castView(view, R.id.recepic_detailed_et, "field 'recepicDetailedEt'");
    // The switch has both a field and a click listener, so its clicks also reach onClick.
    view = finder.findRequiredView(source, R.id.sb_custom, "field 'sbCustom' and method 'onClick'");
    target.sbCustom = finder.castView(view, R.id.sb_custom, "field 'sbCustom'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.new_address_bt, "field 'newAddressBt' and method 'onClick'");
    target.newAddressBt = finder.castView(view, R.id.new_address_bt, "field 'newAddressBt'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_address, "field 'activityNewAddress'");
    target.activityNewAddress = finder.castView(view, R.id.activity_new_address, "field 'activityNewAddress'");
    // The back image has a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.new_back_img, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are dropped; the listeners stay on the views after unbind.
   */
  @Override public void unbind(T target) {
    target.recepicNameEt = null;
    target.recepicPhoneEt = null;
    target.recepicRegionTv = null;
    target.recepicDetailedEt = null;
    target.sbCustom = null;
    target.newAddressBt = null;
    target.activityNewAddress = null;
  }
}
