/*
 * Wires the activity's layout views into its fields and click handlers, and clears those fields
 * again. bind looks up each required view by id through the Finder, casts it to the field's type
 * and assigns it to the target. Five ids get a debouncing listener that forwards to the activity's
 * one onClick, which then switches on the view id: navigation, id_login_bt, more, back and tel.
 * unbind only nulls fields; listeners set in bind stay on their views. The description strings
 * name the field or method a view serves and end up in the error raised when a required id is
 * absent from the layout.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class AppointmentForPhysical$$ViewBinder<T extends AppointmentForPhysical> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in a local so one lookup serves both the field assignment and the
    // listener registration, which is why its description names both uses.
    view = finder.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClick'");
    target.navigation = finder.castView(view, R.id.navigation, "field 'navigation'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a rapid double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so behaviour per button is
        // decided by the id switch in the activity.
        target.onClick(p0);
      }
    });
    target.goodsname = finder.castView(finder.findRequiredView(source, R.id.goodsname, "field 'goodsname'"), R.id.goodsname, "field 'goodsname'");
    target.goodsnum = finder.castView(finder.findRequiredView(source, R.id.goodsnum, "field 'goodsnum'"), R.id.goodsnum, "field 'goodsnum'");
    target.head = finder.castView(finder.findRequiredView(source, R.id.head, "field 'head'"), R.id.head, "field 'head'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.distance = finder.castView(finder.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'");
    target.star = finder.castView(finder.findRequiredView(source, R.id.star, "field 'star'"), R.id.star, "field 'star'");
    // The field is named shopAddress but the lookup uses R.id.address; the id decides which view
    // is found, not the field name.
    target.shopAddress = finder.castView(finder.findRequiredView(source, R.id.address, "field 'shopAddress'"), R.id.address, "field 'shopAddress'");
    view = finder.findRequiredView(source, R.id.id_login_bt, "field 'id_login_bt' and method 'onClick'");
    target.id_login_bt = finder.castView(view, R.id.id_login_bt, "field 'id_login_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qrImg = finder.castView(finder.findRequiredView(source, R.id.qrImg, "field 'qrImg'"), R.id.qrImg, "field 'qrImg'");
    target.ticket_img = finder.castView(finder.findRequiredView(source, R.id.ticket_img, "field 'ticket_img'"), R.id.ticket_img, "field 'ticket_img'");
    target.lay_ewm = finder.castView(finder.findRequiredView(source, R.id.lay_ewm, "field 'lay_ewm'"), R.id.lay_ewm, "field 'lay_ewm'");
    target.num_ly = finder.castView(finder.findRequiredView(source, R.id.num_ly, "field 'num_ly'"), R.id.num_ly, "field 'num_ly'");
    target.status = finder.castView(finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
    target.license = finder.castView(finder.findRequiredView(source, R.id.license, "field 'license'"), R.id.license, "field 'license'");
    target.msg = finder.castView(finder.findRequiredView(source, R.id.msg, "field 'msg'"), R.id.msg, "field 'msg'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    target.num = finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout1 = finder.castView(finder.findRequiredView(source, R.id.layout1, "field 'layout1'"), R.id.layout1, "field 'layout1'");
    target.layout2 = finder.castView(finder.findRequiredView(source, R.id.layout2, "field 'layout2'"), R.id.layout2, "field 'layout2'");
    // back and tel are bound only to the click method and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Each field assigned in bind is set back to null here, letting the views be collected after the
   * activity is torn down.
   */
  @Override public void unbind(T target) {
    target.navigation = null;
    target.goodsname = null;
    target.goodsnum = null;
    target.head = null;
    target.name = null;
    target.distance = null;
    target.star = null;
    target.shopAddress = null;
    target.id_login_bt = null;
    target.qrImg = null;
    target.ticket_img = null;
    target.lay_ewm = null;
    target.num_ly = null;
    target.status = null;
    target.license = null;
    target.msg = null;
    target.title_tv = null;
    target.num = null;
    target.more = null;
    target.layout1 = null;
    target.layout2 = null;
  }
}
