/*
 * Binds the image view user_lb_img and the XRecyclerView recive_id for the record list screen, and
 * nulls both on unbind. A missing id makes bind fail with the quoted field name.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PhysicalexaminationandmaintenancerecordActivity$$ViewBinder<T extends PhysicalexaminationandmaintenancerecordActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_lb_img, "field 'user_lb_img'");
    target.user_lb_img = finder.castView(view, R.id.user_lb_img, "field 'user_lb_img'");
    view = finder.findRequiredView(source, R.id.recive_id, "field 'recive_id'");
    target.recive_id = finder.castView(view, R.id.recive_id, "field 'recive_id'");
  }

  @Override public void unbind(T target) {
    target.user_lb_img = null;
    target.recive_id = null;
  }
}
