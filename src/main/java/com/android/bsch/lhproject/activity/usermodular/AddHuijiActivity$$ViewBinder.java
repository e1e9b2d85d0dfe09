/*
 * Wires the views of an AddHuijiActivity layout into the activity's fields and routes its clicks.
 * bind looks up each id in source through the finder, which fails when a required view is absent.
 * It then casts the view to the field's declared type and stores it on target. Five ids, including
 * comit_btn, get a DebouncingOnClickListener that forwards to target.onClick, so a single handler
 * switches on the view id. unbind only nulls the stored fields; the click listeners set in bind
 * stay on the views.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.MultiLineRadioGroup;
import com.android.bsch.lhproject.ui.OrderCityLinkage;

public class AddHuijiActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.AddHuijiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is cast into a field, given a listener, or
    // both.
    View view;
    view = finder.findRequiredView(source, R.id.rg_callout_add, "field 'rg_callout_add'");
    target.rg_callout_add = (MultiLineRadioGroup) finder.castView(view, R.id.rg_callout_add, "field 'rg_callout_add'");
    view = finder.findRequiredView(source, R.id.gongyi, "field 'gongyi'");
    target.gongyi = (RadioButton) finder.castView(view, R.id.gongyi, "field 'gongyi'");
    view = finder.findRequiredView(source, R.id.qvyu, "field 'qvyu'");
    target.qvyu = (RadioButton) finder.castView(view, R.id.qvyu, "field 'qvyu'");
    view = finder.findRequiredView(source, R.id.ly_gongyi, "field 'ly_gongyi'");
    target.ly_gongyi = (LinearLayout) finder.castView(view, R.id.ly_gongyi, "field 'ly_gongyi'");
    view = finder.findRequiredView(source, R.id.ly_qvyu, "field 'ly_qvyu'");
    target.ly_qvyu = (LinearLayout) finder.castView(view, R.id.ly_qvyu, "field 'ly_qvyu'");
    view = finder.findRequiredView(source, R.id.gy_phone, "field 'gy_phone'");
    target.gy_phone = (EditText) finder.castView(view, R.id.gy_phone, "field 'gy_phone'");
    view = finder.findRequiredView(source, R.id.qvyu_sele, "field 'qvyu_sele'");
    target.qvyu_sele = (Spinner) finder.castView(view, R.id.qvyu_sele, "field 'qvyu_sele'");
    // comit_btn is both stored and clickable, so the view found here also receives the listener
    // set just below.
    view = finder.findRequiredView(source, R.id.comit_btn, "field 'comit_btn' and method 'onClick'");
    target.comit_btn = (TextView) finder.castView(view, R.id.comit_btn, "field 'comit_btn'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on submit does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_linkage, "field 'cityLinkage'");
    target.cityLinkage = (OrderCityLinkage) finder.castView(view, R.id.city_linkage, "field 'cityLinkage'");
    // back_button, order_scan, order_qv_scan and qv_search have no fields; each is looked up only
    // to attach the click forwarder.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_qv_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared; views that have just a listener need nothing
    // here.
    target.rg_callout_add = null;
    target.gongyi = null;
    target.qvyu = null;
    target.ly_gongyi = null;
    target.ly_qvyu = null;
    target.gy_phone = null;
    target.qvyu_sele = null;
    target.comit_btn = null;
    target.cityLinkage = null;
  }
}
