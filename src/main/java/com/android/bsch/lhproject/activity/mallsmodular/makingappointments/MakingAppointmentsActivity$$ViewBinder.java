/*
 * Connects MakingAppointmentsActivity's view fields to the views in its layout and sends clicks
 * back to the activity, in ButterKnife's binder form. bind looks up each id in the source and
 * casts it into the matching field. For the service selector, the service time and the confirm
 * button, it also installs a debouncing click listener that forwards to the activity's single
 * onClick, which tells the views apart by id. unbind clears the same twelve fields so the activity
 * no longer holds the views.
 */
package com.android.bsch.lhproject.activity.mallsmodular.makingappointments;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class MakingAppointmentsActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.mallsmodular.makingappointments.MakingAppointmentsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with an exception that includes the quoted
   * description if the id is absent from the source, so every id here must exist in the bound
   * layout. castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv'");
    target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'");
    view = finder.findRequiredView(source, R.id.linear_news, "field 'linearNews'");
    target.linearNews = finder.castView(view, R.id.linear_news, "field 'linearNews'");
    view = finder.findRequiredView(source, R.id.confirm_img_position, "field 'confirmImgPosition'");
    target.confirmImgPosition = finder.castView(view, R.id.confirm_img_position, "field 'confirmImgPosition'");
    view = finder.findRequiredView(source, R.id.distribution_tv, "field 'distributionTv'");
    target.distributionTv = finder.castView(view, R.id.distribution_tv, "field 'distributionTv'");
    view = finder.findRequiredView(source, R.id.service_selete, "field 'serviceSelete' and method 'onClick'");
    target.serviceSelete = finder.castView(view, R.id.service_selete, "field 'serviceSelete'");
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.service_name_tv, "field 'serviceNameTv'");
    target.serviceNameTv = finder.castView(view, R.id.service_name_tv, "field 'serviceNameTv'");
    view = finder.findRequiredView(source, R.id.service_phone_tv, "field 'servicePhoneTv'");
    target.servicePhoneTv = finder.castView(view, R.id.service_phone_tv, "field 'servicePhoneTv'");
    // The description mentions both the field and the method because this one view is stored in
    // serviceTimeTv and also wired to onClick.
    view = finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv' and method 'onClick'");
    target.serviceTimeTv = finder.castView(view, R.id.service_time_tv, "field 'serviceTimeTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // All three listeners call the same onClick, so adding a clickable view here needs a
          // matching case in the activity's switch.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.service_linear, "field 'serviceLinear'");
    target.serviceLinear = finder.castView(view, R.id.service_linear, "field 'serviceLinear'");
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
    view = finder.findRequiredView(source, R.id.activity_making_appointments, "field 'activityMakingAppointments'");
    target.activityMakingAppointments = finder.castView(view, R.id.activity_making_appointments, "field 'activityMakingAppointments'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.editTv = null;
    target.linearNews = null;
    target.confirmImgPosition = null;
    target.distributionTv = null;
    target.serviceSelete = null;
    target.serviceNameTv = null;
    target.servicePhoneTv = null;
    target.serviceTimeTv = null;
    target.serviceLinear = null;
    target.newAddressBt = null;
    target.activityMakingAppointments = null;
  }
}
