/*
 * Connects a GoodsOrderConfirm screen to its layout. bind looks up each view by id in source,
 * stores it in the matching field of target, and on seven ids attaches a debounced click listener
 * that forwards to target.onClick. unbind nulls the same fields so the target stops holding the
 * views. Every lookup is required, so bind must run once the layout holding all these ids is in
 * place in source.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

/**
 * T is bounded by GoodsOrderConfirm, so this binder also serves subclasses of the screen and can
 * reach its package-private fields.
 */
public class GoodsOrderConfirm$$ViewBinder<T extends com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field or method in the error that is raised when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.total_amount, "field 'total_amount'");
    target.total_amount = finder.castView(view, R.id.total_amount, "field 'total_amount'");
    // addcar is both a stored field and a click source, so the listener goes on the same view the
    // field now holds.
    view = finder.findRequiredView(source, R.id.addcar, "field 'addcar' and method 'onClick'");
    target.addcar = finder.castView(view, R.id.addcar, "field 'addcar'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The confirm button is bound like addcar. Its onClick handler disables the view itself, on
    // top of the debounce.
    view = finder.findRequiredView(source, R.id.cnfirm_order, "field 'cnfirm_order' and method 'onClick'");
    target.cnfirm_order = finder.castView(view, R.id.cnfirm_order, "field 'cnfirm_order'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // goodsliet and cardlist are only stored here. Their adapters are set later, when the order
    // data arrives.
    view = finder.findRequiredView(source, R.id.goodsliet, "field 'goodsliet'");
    target.goodsliet = finder.castView(view, R.id.goodsliet, "field 'goodsliet'");
    view = finder.findRequiredView(source, R.id.cardlist, "field 'cardlist'");
    target.cardlist = finder.castView(view, R.id.cardlist, "field 'cardlist'");
    view = finder.findRequiredView(source, R.id.car_num, "field 'car_num'");
    target.car_num = finder.castView(view, R.id.car_num, "field 'car_num'");
    view = finder.findRequiredView(source, R.id.disTxt, "field 'disTxt'");
    target.disTxt = finder.castView(view, R.id.disTxt, "field 'disTxt'");
    view = finder.findRequiredView(source, R.id.select_lay, "field 'select_lay'");
    target.select_lay = finder.castView(view, R.id.select_lay, "field 'select_lay'");
    // hb_ly and address_ly each open another screen for a result when clicked, so both get the
    // forwarding listener.
    view = finder.findRequiredView(source, R.id.hb_ly, "field 'hb_ly' and method 'onClick'");
    target.hb_ly = finder.castView(view, R.id.hb_ly, "field 'hb_ly'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.address_ly, "field 'address_ly' and method 'onClick'");
    target.address_ly = finder.castView(view, R.id.address_ly, "field 'address_ly'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addr_ly, "field 'addr_ly'");
    target.addr_ly = finder.castView(view, R.id.addr_ly, "field 'addr_ly'");
    view = finder.findRequiredView(source, R.id.currency, "field 'currency'");
    target.currency = finder.castView(view, R.id.currency, "field 'currency'");
    view = finder.findRequiredView(source, R.id.currency_deduction, "field 'currency_deduction'");
    target.currency_deduction = finder.castView(view, R.id.currency_deduction, "field 'currency_deduction'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.select, "field 'select'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
    // The field lm_lay receives the view with id left_txt, and jiayou_lay receives right_txt. The
    // views whose ids are lm_lay and jiayou_lay get only click listeners, further down.
    view = finder.findRequiredView(source, R.id.left_txt, "field 'lm_lay'");
    target.lm_lay = finder.castView(view, R.id.left_txt, "field 'lm_lay'");
    view = finder.findRequiredView(source, R.id.right_txt, "field 'jiayou_lay'");
    target.jiayou_lay = finder.castView(view, R.id.right_txt, "field 'jiayou_lay'");
    view = finder.findRequiredView(source, R.id.lm_line, "field 'lm_line'");
    // lm_line and jiayou_line are declared as plain View, so the found view is assigned without a
    // cast.
    target.lm_line = view;
    view = finder.findRequiredView(source, R.id.jiayou_line, "field 'jiayou_line'");
    target.jiayou_line = view;
    view = finder.findRequiredView(source, R.id.phone_ly, "field 'phone_ly'");
    target.phone_ly = finder.castView(view, R.id.phone_ly, "field 'phone_ly'");
    view = finder.findRequiredView(source, R.id.warning, "field 'warning'");
    target.warning = finder.castView(view, R.id.warning, "field 'warning'");
    view = finder.findRequiredView(source, R.id.phone_tvt, "field 'phone_tvt'");
    target.phone_tvt = finder.castView(view, R.id.phone_tvt, "field 'phone_tvt'");
    view = finder.findRequiredView(source, R.id.context_ly, "field 'context_ly'");
    target.context_ly = finder.castView(view, R.id.context_ly, "field 'context_ly'");
    view = finder.findRequiredView(source, R.id.red_amount, "field 'red_amount'");
    target.red_amount = finder.castView(view, R.id.red_amount, "field 'red_amount'");
    view = finder.findRequiredView(source, R.id.redpackage_num, "field 'redpackage_num'");
    target.redpackage_num = finder.castView(view, R.id.redpackage_num, "field 'redpackage_num'");
    // back has no field. It is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The click arrives with the id lm_lay, which is the id onClick switches on, while the field
    // named lm_lay holds a different view.
    view = finder.findRequiredView(source, R.id.lm_lay, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jiayou_lay, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.total_amount = null;
    target.addcar = null;
    target.cnfirm_order = null;
    target.goodsliet = null;
    target.cardlist = null;
    target.car_num = null;
    target.disTxt = null;
    target.select_lay = null;
    target.hb_ly = null;
    target.address_ly = null;
    target.addr_ly = null;
    target.currency = null;
    target.currency_deduction = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.select = null;
    target.lm_lay = null;
    target.jiayou_lay = null;
    target.lm_line = null;
    target.jiayou_line = null;
    target.phone_ly = null;
    target.warning = null;
    target.phone_tvt = null;
    target.context_ly = null;
    target.red_amount = null;
    target.redpackage_num = null;
  }
}
