/*
 * Binds the views of a SuggestionDetailsActivity layout to that activity's fields and sends their
 * clicks to its single OnClick method. bind looks up each view by id, casts it to the field's type
 * and stores it on the target. The nine clickable views (tj_text, the seven type checkboxes and
 * record) also get a debouncing listener that passes the tapped view on. unbind clears the same
 * eighteen fields again.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.NoScrollGridView;

/**
 * The bound type T may be SuggestionDetailsActivity or a subclass, because the binder only touches
 * fields declared on SuggestionDetailsActivity.
 */
public class SuggestionDetailsActivity$$ViewBinder<T extends SuggestionDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view: it holds the view found by id, and the listener is then set
    // on that view.
    View view;
    // findRequiredView throws when the id is absent from source, and its message includes the
    // description string. A layout missing any of these ids therefore fails at bind time rather
    // than later with a null field.
    view = finder.findRequiredView(source, R.id.tj_text, "field 'tj_text' and method 'OnClick'");
    // castView throws if the found view is not assignable to the field's declared type, for
    // example a TextView bound to a CheckBox field.
    target.tj_text = finder.castView(view, R.id.tj_text, "field 'tj_text'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicks on
    // its next posted message. A fast double tap on a checkbox therefore reaches OnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same OnClick, which tells the views apart by v.getId().
        target.OnClick(v);
      }
    });
    // The views from here to email_id only receive a field and no listener.
    target.photoGrid = finder.castView(finder.findRequiredView(source, R.id.photo_grid, "field 'photoGrid'"), R.id.photo_grid, "field 'photoGrid'");
    target.non_complaint = finder.castView(finder.findRequiredView(source, R.id.non_complaint, "field 'non_complaint'"), R.id.non_complaint, "field 'non_complaint'");
    target.complaint = finder.castView(finder.findRequiredView(source, R.id.complaint, "field 'complaint'"), R.id.complaint, "field 'complaint'");
    target.phone_id = finder.castView(finder.findRequiredView(source, R.id.phone_id, "field 'phone_id'"), R.id.phone_id, "field 'phone_id'");
    target.email_id = finder.castView(finder.findRequiredView(source, R.id.email_id, "field 'email_id'"), R.id.email_id, "field 'email_id'");
    view = finder.findRequiredView(source, R.id.kf_ts, "field 'kf_ts' and method 'OnClick'");
    target.kf_ts = finder.castView(view, R.id.kf_ts, "field 'kf_ts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gy_ts, "field 'gy_ts' and method 'OnClick'");
    target.gy_ts = finder.castView(view, R.id.gy_ts, "field 'gy_ts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fs_ts, "field 'fs_ts' and method 'OnClick'");
    target.fs_ts = finder.castView(view, R.id.fs_ts, "field 'fs_ts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bug, "field 'bug' and method 'OnClick'");
    target.bug = finder.castView(view, R.id.bug, "field 'bug'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gn_yj, "field 'gn_yj' and method 'OnClick'");
    target.gn_yj = finder.castView(view, R.id.gn_yj, "field 'gn_yj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sn_yh, "field 'sn_yh' and method 'OnClick'");
    target.sn_yh = finder.castView(view, R.id.sn_yh, "field 'sn_yh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qita, "field 'qita' and method 'OnClick'");
    target.qita = finder.castView(view, R.id.qita, "field 'qita'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The description box and the contact and model inputs are bound without click handling; the
    // activity reads their text when the user submits.
    target.recepic_content_et = finder.castView(finder.findRequiredView(source, R.id.recepic_content_et, "field 'recepic_content_et'"), R.id.recepic_content_et, "field 'recepic_content_et'");
    target.mobile_type = finder.castView(finder.findRequiredView(source, R.id.mobile_type, "field 'mobile_type'"), R.id.mobile_type, "field 'mobile_type'");
    target.lianxi = finder.castView(finder.findRequiredView(source, R.id.lianxi, "field 'lianxi'"), R.id.lianxi, "field 'lianxi'");
    target.wenti_id = finder.castView(finder.findRequiredView(source, R.id.wenti_id, "field 'wenti_id'"), R.id.wenti_id, "field 'wenti_id'");
    view = finder.findRequiredView(source, R.id.record, "field 'record' and method 'OnClick'");
    target.record = finder.castView(view, R.id.record, "field 'record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tj_text = null;
    target.photoGrid = null;
    target.non_complaint = null;
    target.complaint = null;
    target.phone_id = null;
    target.email_id = null;
    target.kf_ts = null;
    target.gy_ts = null;
    target.fs_ts = null;
    target.bug = null;
    target.gn_yj = null;
    target.sn_yh = null;
    target.qita = null;
    target.recepic_content_et = null;
    target.mobile_type = null;
    target.lianxi = null;
    target.wenti_id = null;
    target.record = null;
  }
}
