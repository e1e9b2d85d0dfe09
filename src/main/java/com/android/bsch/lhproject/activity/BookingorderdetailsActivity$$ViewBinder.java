/*
 * Connects the six views of the booking details screen to the matching fields of
 * BookingorderdetailsActivity, and sends clicks on the button to its onClick. unbind clears the
 * same six fields again, so the activity stops holding the views.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class BookingorderdetailsActivity$$ViewBinder<T extends BookingorderdetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source by id and then cast to the field's type. If an id is missing,
   * the lookup fails here with the quoted description, before onInit touches any of the fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_id, "field 'name_id'");
    target.name_id = finder.castView(view, R.id.name_id, "field 'name_id'");
    view = finder.findRequiredView(source, R.id.phone_id, "field 'phone_id'");
    target.phone_id = finder.castView(view, R.id.phone_id, "field 'phone_id'");
    view = finder.findRequiredView(source, R.id.time_id, "field 'time_id'");
    target.time_id = finder.castView(view, R.id.time_id, "field 'time_id'");
    view = finder.findRequiredView(source, R.id.cenumber_id, "field 'cenumber_id'");
    target.cenumber_id = finder.castView(view, R.id.cenumber_id, "field 'cenumber_id'");
    view = finder.findRequiredView(source, R.id.zt_id, "field 'zt_id'");
    target.zt_id = finder.castView(view, R.id.zt_id, "field 'zt_id'");
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // The debouncing listener suppresses rapid repeat clicks before it passes the clicked view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.name_id = null;
    target.phone_id = null;
    target.time_id = null;
    target.cenumber_id = null;
    target.zt_id = null;
    target.button = null;
  }
}
