/*
 * Wires the CheckAuthorization screen's views from a layout source. bind looks up each required
 * view by id and stores the three field-backed ones on the target. It routes clicks on shouquan,
 * shouquan_big and submit to the target's single onClick, which tells them apart by view id.
 * unbind nulls the stored fields, but the click listeners stay on the views.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class CheckAuthorization$$ViewBinder<T extends com.android.bsch.lhproject.activity.CheckAuthorization>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shouquan, "field 'shouquan' and method 'onClick'");
    target.shouquan = finder.castView(view, R.id.shouquan, "field 'shouquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shouquan_big, "field 'shouquan_big' and method 'onClick'");
    target.shouquan_big = finder.castView(view, R.id.shouquan_big, "field 'shouquan_big'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // submit has no field on the target, so only its listener is set; the shared view variable is
    // simply reused.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.shouquan = null;
    target.shouquan_big = null;
    target.titleTv = null;
  }
}
