/*
 * Binds the coupon list screen to its layout. bind looks up each required view in the source,
 * casts it to the type of the matching field and stores it on the activity. It also attaches
 * debounced click listeners that all forward to the activity's single OnClick handler, which
 * branches on the view id. unbind drops the stored field references, so the activity stops
 * pointing at the views once the screen is torn down.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CouponPackageActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.CouponPackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView raises an error carrying the given description when the id is absent, so a
    // layout without any of these views fails here at bind time rather than later with a null
    // field.
    target.canuse_txt = finder.castView((View) finder.findRequiredView(source, R.id.canuse_txt, "field 'canuse_txt'"), R.id.canuse_txt, "field 'canuse_txt'");
    target.outdate_txt = finder.castView((View) finder.findRequiredView(source, R.id.outdate_txt, "field 'outdate_txt'"), R.id.outdate_txt, "field 'outdate_txt'");
    View view;
    // confirm is both stored as a field and given a click listener, so one lookup serves both
    // uses, and the description names both.
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'OnClick'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.canuse_line = finder.findRequiredView(source, R.id.canuse_line, "field 'canuse_line'");
    target.outdate_line = finder.findRequiredView(source, R.id.outdate_line, "field 'outdate_line'");
    target.xrecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.xrecycler_view, "field 'xrecyclerView'"), R.id.xrecycler_view, "field 'xrecyclerView'");
    // back_button, canuse_lay and outdate_lay are only clicked, never stored, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back_button, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.canuse_lay, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.outdate_lay, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.canuse_txt = null;
    target.outdate_txt = null;
    target.confirm = null;
    target.canuse_line = null;
    target.outdate_line = null;
    target.xrecyclerView = null;
  }
}
