/*
 * Binds the edit-profile screen's views to EditUserActivity's fields and routes their clicks to
 * the activity, using ButterKnife's generated-binder contract. bind looks up each view by resource
 * id in the source, casts it to the field's declared type and stores it on the target. Eight
 * views, the back button among them, also get a debounced click listener that forwards to
 * target.onClick, which tells the views apart by id. unbind clears the same fields again. Calling
 * bind again overwrites the fields and adds fresh listeners.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * The type parameter lets one binder serve EditUserActivity and any subclass, since every
 * assignment goes through the target's package-visible fields.
 */
public class EditUserActivity$$ViewBinder<T extends EditUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, so a listener must be attached before the next
    // lookup replaces it, as each click block below does.
    View view;
    // findRequiredView fails with an exception, not null, when the id is absent from the layout.
    // The quoted description ends up in that message, so every id listed here must exist in
    // activity_edit_user.
    view = finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
    target.llBar = finder.castView(view, R.id.ll_bar, "field 'llBar'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // The description names both the field and onClick because this view is stored and also gets a
    // click listener from the same lookup.
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onClick'");
    target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'");
    // DebouncingOnClickListener drops a second click that arrives before the first one's frame has
    // finished, which keeps double taps from starting two pickers or saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg'");
    target.userHeadImg = finder.castView(view, R.id.user_head_img, "field 'userHeadImg'");
    view = finder.findRequiredView(source, R.id.user_head_linear, "field 'userHeadLinear' and method 'onClick'");
    target.userHeadLinear = finder.castView(view, R.id.user_head_linear, "field 'userHeadLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.user_name_linear, "field 'userNameLinear' and method 'onClick'");
    target.userNameLinear = finder.castView(view, R.id.user_name_linear, "field 'userNameLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_sex_tv, "field 'userSexTv'");
    target.userSexTv = finder.castView(view, R.id.user_sex_tv, "field 'userSexTv'");
    view = finder.findRequiredView(source, R.id.user_sex_linear, "field 'userSexLinear' and method 'onClick'");
    target.userSexLinear = finder.castView(view, R.id.user_sex_linear, "field 'userSexLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_birthday_tv, "field 'userBirthdayTv'");
    target.userBirthdayTv = finder.castView(view, R.id.user_birthday_tv, "field 'userBirthdayTv'");
    view = finder.findRequiredView(source, R.id.user_birthday_linear, "field 'userBirthdayLinear' and method 'onClick'");
    target.userBirthdayLinear = finder.castView(view, R.id.user_birthday_linear, "field 'userBirthdayLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'userPhoneTv'");
    target.userPhoneTv = finder.castView(view, R.id.user_phone_tv, "field 'userPhoneTv'");
    view = finder.findRequiredView(source, R.id.user_phone_linear, "field 'userPhoneLinear' and method 'onClick'");
    target.userPhoneLinear = finder.castView(view, R.id.user_phone_linear, "field 'userPhoneLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_email_tv, "field 'userEmailTv'");
    target.userEmailTv = finder.castView(view, R.id.user_email_tv, "field 'userEmailTv'");
    view = finder.findRequiredView(source, R.id.user_email_linear, "field 'userEmailLinear' and method 'onClick'");
    target.userEmailLinear = finder.castView(view, R.id.user_email_linear, "field 'userEmailLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_car_tv, "field 'userCarTv'");
    target.userCarTv = finder.castView(view, R.id.user_car_tv, "field 'userCarTv'");
    view = finder.findRequiredView(source, R.id.user_car_linear, "field 'userCarLinear' and method 'onClick'");
    target.userCarLinear = finder.castView(view, R.id.user_car_linear, "field 'userCarLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to the wb_status binding the views are stored only, with no listener; their
    // behaviour is set up by the activity itself.
    view = finder.findRequiredView(source, R.id.activity_edit_user, "field 'activityEditUser'");
    target.activityEditUser = finder.castView(view, R.id.activity_edit_user, "field 'activityEditUser'");
    view = finder.findRequiredView(source, R.id.coude_img, "field 'coude_img'");
    target.coude_img = finder.castView(view, R.id.coude_img, "field 'coude_img'");
    // The field code1 is bound to the view with id R.id.code, so the field name and the id differ
    // here.
    view = finder.findRequiredView(source, R.id.code, "field 'code1'");
    target.code1 = finder.castView(view, R.id.code, "field 'code1'");
    view = finder.findRequiredView(source, R.id.wx_status, "field 'wx_status'");
    target.wx_status = finder.castView(view, R.id.wx_status, "field 'wx_status'");
    view = finder.findRequiredView(source, R.id.qq_status, "field 'qq_status'");
    target.qq_status = finder.castView(view, R.id.qq_status, "field 'qq_status'");
    view = finder.findRequiredView(source, R.id.wb_status, "field 'wb_status'");
    target.wb_status = finder.castView(view, R.id.wb_status, "field 'wb_status'");
    // back_bt is looked up only so it can get a click listener; no field keeps it, and unbind
    // therefore has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llBar = null;
    target.titleTv = null;
    target.editTv = null;
    target.userHeadImg = null;
    target.userHeadLinear = null;
    target.userNameTv = null;
    target.userNameLinear = null;
    target.userSexTv = null;
    target.userSexLinear = null;
    target.userBirthdayTv = null;
    target.userBirthdayLinear = null;
    target.userPhoneTv = null;
    target.userPhoneLinear = null;
    target.userEmailTv = null;
    target.userEmailLinear = null;
    target.userCarTv = null;
    target.userCarLinear = null;
    target.activityEditUser = null;
    target.coude_img = null;
    target.code1 = null;
    target.wx_status = null;
    target.qq_status = null;
    target.wb_status = null;
  }
}
