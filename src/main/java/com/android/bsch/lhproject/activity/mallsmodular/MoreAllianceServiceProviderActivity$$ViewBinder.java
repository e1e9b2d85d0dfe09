/*
 * Binds the activity's layout views into its fields and attaches click handlers. way, volum and
 * search_right_btn get debounced listeners that call onClick2, onClick3 and onClick4 on the
 * target. The other views are only looked up and cast. unbind clears the same fields.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class MoreAllianceServiceProviderActivity$$ViewBinder<T extends MoreAllianceServiceProviderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view in turn. A listener is attached right after the cast, before the
    // next lookup replaces the value.
    View view;
    // findRequiredView fails when the id is absent from source, and this text names the field and
    // method in the error.
    view = finder.findRequiredView(source, R.id.way, "field 'way' and method 'onClick2'");
    target.way = finder.castView(view, R.id.way, "field 'way'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClick2
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2();
      }
    });
    view = finder.findRequiredView(source, R.id.volum, "field 'volum' and method 'onClick3'");
    target.volum = finder.castView(view, R.id.volum, "field 'volum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick3();
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_information_bt, "field 'vehicle_information_bt'");
    target.vehicle_information_bt = finder.castView(view, R.id.vehicle_information_bt, "field 'vehicle_information_bt'");
    view = finder.findRequiredView(source, R.id.more_service_xrecycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.more_service_xrecycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_right_btn, "field 'search_right_btn' and method 'onClick4'");
    target.search_right_btn = finder.castView(view, R.id.search_right_btn, "field 'search_right_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick4();
      }
    });
    view = finder.findRequiredView(source, R.id.re_layout, "field 're_layout'");
    target.re_layout = finder.castView(view, R.id.re_layout, "field 're_layout'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field is typed as a plain View, so no cast is needed.
    target.view = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set. The click listeners stay on the views themselves.
    target.way = null;
    target.volum = null;
    target.vehicle_information_bt = null;
    target.recyclerView = null;
    target.searchEt = null;
    target.search_right_btn = null;
    target.re_layout = null;
    target.view = null;
  }
}
