/*
 * Binds the views of an EquitySecuritiesOrderConfirm screen to its fields and its one click
 * handler. bind looks up each view in source by resource id, casts it to the field's type and
 * stores it on target. Seven views (addcar, cnfirm_order, hb_ly, address_ly, back, lm_lay,
 * jiayou_lay) also get a DebouncingOnClickListener that forwards to target.onClick. unbind sets
 * the same fields back to null, so it belongs after bind, and fields read after it are null.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.HorizontalListView;

/**
 * T is bounded by EquitySecuritiesOrderConfirm so the binder can write that class's
 * package-private fields directly; the binder itself holds no state between bind and unbind.
 */
public class EquitySecuritiesOrderConfirm$$ViewBinder<T extends EquitySecuritiesOrderConfirm> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that needs both a field and a listener, so the listener goes on
    // the same object that was cast into the field.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the quoted description names the field in that failure. castView then casts to the field's
    // type and reports the id and field if the view has another type.
    target.total_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_amount, "field 'total_amount'"), R.id.total_amount, "field 'total_amount'");
    view = (View) finder.findRequiredView(source, R.id.addcar, "field 'addcar' and method 'onClick'");
    target.addcar = (TextView) finder.castView(view, R.id.addcar, "field 'addcar'");
    // DebouncingOnClickListener ignores clicks that come in while an earlier debounced click is
    // still being handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick, which tells the sources apart by v.getId();
        // v is the clicked view.
        target.onClick(v);
      }
    });
    target.qy_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.qy_name, "field 'qy_name'"), R.id.qy_name, "field 'qy_name'");
    view = (View) finder.findRequiredView(source, R.id.cnfirm_order, "field 'cnfirm_order' and method 'onClick'");
    target.cnfirm_order = (TextView) finder.castView(view, R.id.cnfirm_order, "field 'cnfirm_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsliet = (AllListView) finder.castView((View) finder.findRequiredView(source, R.id.goodsliet, "field 'goodsliet'"), R.id.goodsliet, "field 'goodsliet'");
    target.typrlist = (AllListView) finder.castView((View) finder.findRequiredView(source, R.id.typrlist, "field 'typrlist'"), R.id.typrlist, "field 'typrlist'");
    target.typrlist2 = (AllListView) finder.castView((View) finder.findRequiredView(source, R.id.typrlist2, "field 'typrlist2'"), R.id.typrlist2, "field 'typrlist2'");
    target.quanliet = (AllListView) finder.castView((View) finder.findRequiredView(source, R.id.quanliet, "field 'quanliet'"), R.id.quanliet, "field 'quanliet'");
    target.car_num = (HorizontalListView) finder.castView((View) finder.findRequiredView(source, R.id.car_num, "field 'car_num'"), R.id.car_num, "field 'car_num'");
    target.disTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.disTxt, "field 'disTxt'"), R.id.disTxt, "field 'disTxt'");
    target.ly_scroll = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.ly_scroll, "field 'ly_scroll'"), R.id.ly_scroll, "field 'ly_scroll'");
    target.select_lay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_lay, "field 'select_lay'"), R.id.select_lay, "field 'select_lay'");
    view = (View) finder.findRequiredView(source, R.id.hb_ly, "field 'hb_ly' and method 'onClick'");
    target.hb_ly = (LinearLayout) finder.castView(view, R.id.hb_ly, "field 'hb_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'");
    view = (View) finder.findRequiredView(source, R.id.address_ly, "field 'address_ly' and method 'onClick'");
    target.address_ly = (LinearLayout) finder.castView(view, R.id.address_ly, "field 'address_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addr_ly = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.addr_ly, "field 'addr_ly'"), R.id.addr_ly, "field 'addr_ly'");
    target.currency = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.currency, "field 'currency'"), R.id.currency, "field 'currency'");
    target.name_type = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.name_type, "field 'name_type'"), R.id.name_type, "field 'name_type'");
    target.name_type2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.name_type2, "field 'name_type2'"), R.id.name_type2, "field 'name_type2'");
    target.currency_deduction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.currency_deduction, "field 'currency_deduction'"), R.id.currency_deduction, "field 'currency_deduction'");
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    target.select = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.select, "field 'select'"), R.id.select, "field 'select'");
    // The field lm_lay is bound to R.id.left_txt, and jiayou_lay below to R.id.right_txt. The ids
    // R.id.lm_lay and R.id.jiayou_lay only get click listeners further down, so the coloured text
    // and the clickable area are different views.
    target.lm_lay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.left_txt, "field 'lm_lay'"), R.id.left_txt, "field 'lm_lay'");
    target.jiayou_lay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.right_txt, "field 'jiayou_lay'"), R.id.right_txt, "field 'jiayou_lay'");
    // Fields of type View need no cast, so the looked-up view is stored as is.
    target.lm_line = (View) finder.findRequiredView(source, R.id.lm_line, "field 'lm_line'");
    target.jiayou_line = (View) finder.findRequiredView(source, R.id.jiayou_line, "field 'jiayou_line'");
    target.xxxx_line = (View) finder.findRequiredView(source, R.id.xxxx_line, "field 'xxxx_line'");
    target.cc_view = (View) finder.findRequiredView(source, R.id.cc_view, "field 'cc_view'");
    target.vv_view = (View) finder.findRequiredView(source, R.id.vv_view, "field 'vv_view'");
    target.red_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.red_amount, "field 'red_amount'"), R.id.red_amount, "field 'red_amount'");
    target.redpackage_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.redpackage_num, "field 'redpackage_num'"), R.id.redpackage_num, "field 'redpackage_num'");
    // back, lm_lay and jiayou_lay are bound for their click only; no field keeps these views.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lm_lay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.jiayou_lay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind set. The click listeners stay on the views, and
    // each of those anonymous listeners still refers to target.
    target.total_amount = null;
    target.addcar = null;
    target.qy_name = null;
    target.cnfirm_order = null;
    target.goodsliet = null;
    target.typrlist = null;
    target.typrlist2 = null;
    target.quanliet = null;
    target.car_num = null;
    target.disTxt = null;
    target.ly_scroll = null;
    target.select_lay = null;
    target.hb_ly = null;
    target.bottom = null;
    target.address_ly = null;
    target.addr_ly = null;
    target.currency = null;
    target.name_type = null;
    target.name_type2 = null;
    target.currency_deduction = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.select = null;
    target.lm_lay = null;
    target.jiayou_lay = null;
    target.lm_line = null;
    target.jiayou_line = null;
    target.xxxx_line = null;
    target.cc_view = null;
    target.vv_view = null;
    target.red_amount = null;
    target.redpackage_num = null;
  }
}
