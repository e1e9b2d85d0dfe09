/*
 * Wires BindEmailActivity's six views by id: the title, the code button, the bind button and the
 * phone, email and code inputs. The code and bind buttons share the target's OnClick, which tells
 * them apart by view id, and unbind nulls all six fields.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.ForgetTimeButton;

public class BindEmailActivity$$ViewBinder<T extends BindEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // The quoted description names both the field and the method, so a missing btn_getCode view is
    // reported with both of its uses.
    view = finder.findRequiredView(source, R.id.btn_getCode, "field 'mGetCode' and method 'OnClick'");
    target.mGetCode = finder.castView(view, R.id.btn_getCode, "field 'mGetCode'");
    // Debounced in the same way as the bind button, so a rapid double tap requests only one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bind_email, "field 'mBindEmail' and method 'OnClick'");
    target.mBindEmail = finder.castView(view, R.id.btn_bind_email, "field 'mBindEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_phonenumber_edit, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.id_phonenumber_edit, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.email_edit, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.email_edit, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.et_code, "field 'mCode'");
  }

  /**
   * Clears the field references only; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.title_tv = null;
    target.mGetCode = null;
    target.mBindEmail = null;
    target.mEtPhone = null;
    target.mEmail = null;
    target.mCode = null;
  }
}
