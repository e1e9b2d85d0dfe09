/*
 * Binds the views of RumenOrderConfirmActivity by resource id and routes six of them to its
 * onClick. bind fills the annotated fields and attaches click listeners. unbind clears those
 * fields again.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class RumenOrderConfirmActivity$$ViewBinder<T extends RumenOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source through Butter Knife's findRequiredView, which throws when
   * the id is absent. The quoted text names the field or method in that error. castView converts
   * the view to the field's declared type. The three payment icons are both stored and made
   * clickable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blh, "field 'blh' and method 'onClick'");
    target.blh = finder.castView(view, R.id.blh, "field 'blh'");
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding to target.onClick,
    // so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ali, "field 'ali' and method 'onClick'");
    target.ali = finder.castView(view, R.id.ali, "field 'ali'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx, "field 'wx' and method 'onClick'");
    target.wx = finder.castView(view, R.id.wx, "field 'wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here down are display-only, so they get a field and no listener.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goods_img'");
    target.goods_img = finder.castView(view, R.id.goods_img, "field 'goods_img'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goods_price'");
    target.goods_price = finder.castView(view, R.id.goods_price, "field 'goods_price'");
    view = finder.findRequiredView(source, R.id.car_num, "field 'car_num'");
    target.car_num = finder.castView(view, R.id.car_num, "field 'car_num'");
    view = finder.findRequiredView(source, R.id.total_amount, "field 'total_amount'");
    target.total_amount = finder.castView(view, R.id.total_amount, "field 'total_amount'");
    view = finder.findRequiredView(source, R.id.tv_pass1, "field 'tvPass1'");
    target.tvPass1 = finder.castView(view, R.id.tv_pass1, "field 'tvPass1'");
    view = finder.findRequiredView(source, R.id.tv_pass2, "field 'tvPass2'");
    target.tvPass2 = finder.castView(view, R.id.tv_pass2, "field 'tvPass2'");
    view = finder.findRequiredView(source, R.id.tv_pass3, "field 'tvPass3'");
    target.tvPass3 = finder.castView(view, R.id.tv_pass3, "field 'tvPass3'");
    view = finder.findRequiredView(source, R.id.tv_pass4, "field 'tvPass4'");
    target.tvPass4 = finder.castView(view, R.id.tv_pass4, "field 'tvPass4'");
    view = finder.findRequiredView(source, R.id.tv_pass5, "field 'tvPass5'");
    target.tvPass5 = finder.castView(view, R.id.tv_pass5, "field 'tvPass5'");
    view = finder.findRequiredView(source, R.id.tv_pass6, "field 'tvPass6'");
    target.tvPass6 = finder.castView(view, R.id.tv_pass6, "field 'tvPass6'");
    view = finder.findRequiredView(source, R.id.gv_keybord, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_keybord, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.psd_ly, "field 'psd_ly'");
    target.psd_ly = finder.castView(view, R.id.psd_ly, "field 'psd_ly'");
    view = finder.findRequiredView(source, R.id.type_ly, "field 'type_ly'");
    target.type_ly = finder.castView(view, R.id.type_ly, "field 'type_ly'");
    view = finder.findRequiredView(source, R.id.blumoney, "field 'blumoney'");
    target.blumoney = finder.castView(view, R.id.blumoney, "field 'blumoney'");
    view = finder.findRequiredView(source, R.id.red_amount, "field 'red_amount'");
    target.red_amount = finder.castView(view, R.id.red_amount, "field 'red_amount'");
    view = finder.findRequiredView(source, R.id.redpackage_num, "field 'redpackage_num'");
    target.redpackage_num = finder.castView(view, R.id.redpackage_num, "field 'redpackage_num'");
    // backbutton, pay and hb_ly have no field in the activity. They are looked up only to attach
    // the shared onClick, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.backbutton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hb_ly, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind assigned, in the same order. The listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.blh = null;
    target.ali = null;
    target.wx = null;
    target.goods_img = null;
    target.goods_name = null;
    target.goods_price = null;
    target.car_num = null;
    target.total_amount = null;
    target.tvPass1 = null;
    target.tvPass2 = null;
    target.tvPass3 = null;
    target.tvPass4 = null;
    target.tvPass5 = null;
    target.tvPass6 = null;
    target.gridView = null;
    target.psd_ly = null;
    target.type_ly = null;
    target.blumoney = null;
    target.red_amount = null;
    target.redpackage_num = null;
  }
}
