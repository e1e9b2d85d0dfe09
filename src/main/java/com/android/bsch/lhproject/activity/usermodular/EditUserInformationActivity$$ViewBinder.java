/*
 * Connects an EditUserInformationActivity's views and click handlers to its fields when
 * ButterKnife binds it. bind looks up each required view in source, casts it and stores it in the
 * matching field of target. It then attaches a debouncing click listener to thirteen button and
 * row ids, and every one forwards to the single target.onClick, which tells them apart by view id.
 * unbind clears the twelve view fields again but leaves the listeners on the views. The ids and
 * field names here must match the @Bind and @OnClick annotations in the activity, or the lookups
 * and assignments below will not line up.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

/**
 * 个人信息
 */


public class EditUserInformationActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.EditUserInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, before the activity uses any bound field; in the activity this must happen
   * before onInit, which writes to titleTv. Each findRequiredView throws instead of returning null
   * when the id is absent from source, and the quoted text names the field or method in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView only performs an unchecked cast to the field's declared type, so a layout view of
    // the wrong class fails here or at assignment, not later when the field is used.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.wx_status, "field 'wx_status'");
    target.wx_status = finder.castView(view, R.id.wx_status, "field 'wx_status'");
    view = finder.findRequiredView(source, R.id.qq_status, "field 'qq_status'");
    target.qq_status = finder.castView(view, R.id.qq_status, "field 'qq_status'");
    view = finder.findRequiredView(source, R.id.wb_status, "field 'wb_status'");
    target.wb_status = finder.castView(view, R.id.wb_status, "field 'wb_status'");
    view = finder.findRequiredView(source, R.id.user_pwd_tv, "field 'user_pwd_tv'");
    target.user_pwd_tv = finder.castView(view, R.id.user_pwd_tv, "field 'user_pwd_tv'");
    view = finder.findRequiredView(source, R.id.user_paypwd_tv, "field 'user_paypwd_tv'");
    target.user_paypwd_tv = finder.castView(view, R.id.user_paypwd_tv, "field 'user_paypwd_tv'");
    view = finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg'");
    target.userHeadImg = finder.castView(view, R.id.user_head_img, "field 'userHeadImg'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.user_sex_tv, "field 'userSexTv'");
    target.userSexTv = finder.castView(view, R.id.user_sex_tv, "field 'userSexTv'");
    view = finder.findRequiredView(source, R.id.user_birthday_tv, "field 'userBirthdayTv'");
    target.userBirthdayTv = finder.castView(view, R.id.user_birthday_tv, "field 'userBirthdayTv'");
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'userPhoneTv'");
    target.userPhoneTv = finder.castView(view, R.id.user_phone_tv, "field 'userPhoneTv'");
    view = finder.findRequiredView(source, R.id.user_carnum_tv, "field 'user_carnum_tv'");
    target.user_carnum_tv = finder.castView(view, R.id.user_carnum_tv, "field 'user_carnum_tv'");
    // From here on, view is reused only to attach listeners; no field keeps these thirteen views,
    // so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.back_bt, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post has run on the
    // main thread, so a fast double tap on one of these rows reaches target.onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_tv, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.wx_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.qq_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.wb_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_head_linear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_name_linear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_sex_linear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_birthday_linear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_phone_linear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_carnum_linear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_paypwd_linear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.user_pwd_linear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls exactly the twelve fields that bind assigned, so the activity must not touch them after
   * unbinding; the click listeners are left attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.wx_status = null;
    target.qq_status = null;
    target.wb_status = null;
    target.user_pwd_tv = null;
    target.user_paypwd_tv = null;
    target.userHeadImg = null;
    target.userNameTv = null;
    target.userSexTv = null;
    target.userBirthdayTv = null;
    target.userPhoneTv = null;
    target.user_carnum_tv = null;
  }
}
