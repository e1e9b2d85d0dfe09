/*
 * Wires the phone-login screen's widgets to an activity at runtime. bind looks up each view by
 * resource id in the given source, stores six of them in the activity's fields and gives eight
 * views a click listener that forwards to the activity's single onClick(View). unbind clears those
 * six fields again. The ids, field names and click targets here must stay in step with the
 * matching @Bind fields and @OnClick ids in the activity.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.ForgetTimeButton;

public class LoginPhoneActivity$$ViewBinder<T extends LoginPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a layout missing any of these ids fails while binding rather
   * than later at use. The view variable is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field and method for the error message raised if the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.register_time_bt, "field 'register_time_bt' and method 'onClick'");
    target.register_time_bt = finder.castView(view, R.id.register_time_bt, "field 'register_time_bt'");
    // DebouncingOnClickListener passes clicks on to doClick, and every bound view ends up in the
    // same target.onClick, which switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
    view = finder.findRequiredView(source, R.id.code, "field 'code2'");
    target.code2 = finder.castView(view, R.id.code, "field 'code2'");
    view = finder.findRequiredView(source, R.id.id_login_bt, "field 'id_login_bt' and method 'onClick'");
    target.id_login_bt = finder.castView(view, R.id.id_login_bt, "field 'id_login_bt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.squared_img, "field 'squared_img' and method 'onClick'");
    target.squared_img = finder.castView(view, R.id.squared_img, "field 'squared_img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // From here on the views get a click listener only, with no field, because the activity
    // declares no field for these ids.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.pwd_login, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.wx_login, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.qq_login, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.wb_login, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the six fields set in bind are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.register_time_bt = null;
    target.phone = null;
    target.edit_code = null;
    target.code2 = null;
    target.id_login_bt = null;
    target.squared_img = null;
  }
}
