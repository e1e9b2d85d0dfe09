/*
 * Binds the change-password screen's three input fields, its confirm button and its title text
 * into the activity's fields, and sends confirm-button clicks to the activity's OnClick method.
 * Each view is required, so a layout missing any of these ids fails at bind time with a message
 * naming the field; unbind clears all five fields.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;

public class PassawadSetingActivity$$ViewBinder<T extends PassawadSetingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phonenumber_edit, "field 'id_phonenumber_edit'");
    target.id_phonenumber_edit = finder.castView(view, R.id.id_phonenumber_edit, "field 'id_phonenumber_edit'");
    view = finder.findRequiredView(source, R.id.pad_edit, "field 'pad_edit'");
    target.pad_edit = finder.castView(view, R.id.pad_edit, "field 'pad_edit'");
    view = finder.findRequiredView(source, R.id.register_confirm_pasd_edit, "field 'register_confirm_pasd_edit'");
    target.register_confirm_pasd_edit = finder.castView(view, R.id.register_confirm_pasd_edit, "field 'register_confirm_pasd_edit'");
    view = finder.findRequiredView(source, R.id.id_login_bt, "field 'id_login_bt' and method 'OnClick'");
    target.id_login_bt = finder.castView(view, R.id.id_login_bt, "field 'id_login_bt'");
    // Wrapping OnClick in a debouncing listener ignores a second tap until the main thread
    // re-enables clicks, so a double tap does not send two password changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  /**
   * Only the field references are cleared; the listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.id_phonenumber_edit = null;
    target.pad_edit = null;
    target.register_confirm_pasd_edit = null;
    target.id_login_bt = null;
    target.title_tv = null;
  }
}
