/*
 * Connects a GasHomeWeb screen to its layout. bind looks up each required view by resource id,
 * casts it into the matching target field, and installs debounced click listeners on seven ids
 * that call the target's handler methods. unbind clears the fourteen fields again. Binding must
 * run once the views exist in source, because every id is looked up as required.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class GasHomeWeb$$ViewBinder<T extends com.android.bsch.lhproject.activity.newwebview.GasHomeWeb> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves each id inside source. The quoted text names the field or method that
   * needs the view, so a missing view can be reported by that name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.re_layout, "field 're_layout'");
    target.re_layout = finder.castView(view, R.id.re_layout, "field 're_layout'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    // top, lm_line and jiayou_line are plain View fields, so the found view is stored without a
    // cast.
    target.top = view;
    view = finder.findRequiredView(source, R.id.rv_frag, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_frag, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.location_icon, "field 'location_icon' and method 'onClick'");
    target.location_icon = finder.castView(view, R.id.location_icon, "field 'location_icon'");
    // DebouncingOnClickListener drops a click that follows too closely on one it has just handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.way, "field 'way' and method 'onClick2'");
    target.way = finder.castView(view, R.id.way, "field 'way'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick2();
      }
    });
    view = finder.findRequiredView(source, R.id.volum, "field 'volum' and method 'onClick3'");
    target.volum = finder.castView(view, R.id.volum, "field 'volum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick3();
      }
    });
    view = finder.findRequiredView(source, R.id.jiayou_bujv, "field 'jiayou_bujv'");
    target.jiayou_bujv = finder.castView(view, R.id.jiayou_bujv, "field 'jiayou_bujv'");
    view = finder.findRequiredView(source, R.id.lm_bujv, "field 'lm_bujv'");
    target.lm_bujv = finder.castView(view, R.id.lm_bujv, "field 'lm_bujv'");
    view = finder.findRequiredView(source, R.id.lm_line, "field 'lm_line'");
    target.lm_line = view;
    view = finder.findRequiredView(source, R.id.back_bt, "field 'back_bt' and method 'onClick1'");
    target.back_bt = finder.castView(view, R.id.back_bt, "field 'back_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick1();
      }
    });
    view = finder.findRequiredView(source, R.id.jiayou_line, "field 'jiayou_line'");
    target.jiayou_line = view;
    view = finder.findRequiredView(source, R.id.select_lay, "field 'select_lay'");
    target.select_lay = finder.castView(view, R.id.select_lay, "field 'select_lay'");
    // No field is bound for lm_lay, jiayou_lay or search_right_btn. These views only carry a click
    // listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lm_lay, "method 'onClickz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickz();
      }
    });
    view = finder.findRequiredView(source, R.id.jiayou_lay, "method 'onClicky'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClicky();
      }
    });
    view = finder.findRequiredView(source, R.id.search_right_btn, "method 'onClick4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick4();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.searchEt = null;
    target.re_layout = null;
    target.name_tv = null;
    target.top = null;
    target.recyclerView = null;
    target.location_icon = null;
    target.way = null;
    target.volum = null;
    target.jiayou_bujv = null;
    target.lm_bujv = null;
    target.lm_line = null;
    target.back_bt = null;
    target.jiayou_line = null;
    target.select_lay = null;
  }
}
