/*
 * Connects RedPackageActivity's layout views to the activity. bind looks up each view in source by
 * id, stores six of them in the activity's fields, and sends taps on four views to target.OnClick.
 * Each tap goes through a DebouncingOnClickListener, so quick repeat taps are ignored.
 * findRequiredView fails with an exception that names the field or method from its description
 * string when an id is absent from the layout. unbind clears the stored fields again.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RedPackageActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.newwebview.RedPackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.canuse_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.canuse_txt, "field 'canuse_txt'"), R.id.canuse_txt, "field 'canuse_txt'");
    target.outdate_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.outdate_txt, "field 'outdate_txt'"), R.id.outdate_txt, "field 'outdate_txt'");
    View view;
    // confirm is the one view that is both kept in a field and given a click handler, so it is
    // looked up once and that same View serves both.
    view = (View) finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'OnClick'");
    target.confirm = (TextView) finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.canuse_line = (View) finder.findRequiredView(source, R.id.canuse_line, "field 'canuse_line'");
    target.outdate_line = (View) finder.findRequiredView(source, R.id.outdate_line, "field 'outdate_line'");
    target.xrecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xrecycler_view, "field 'xrecyclerView'"), R.id.xrecycler_view, "field 'xrecyclerView'");
    // back_button, canuse_lay and outdate_lay only receive click handlers; the activity keeps no
    // field for them, so unbind has nothing to clear for these three.
    view = (View) finder.findRequiredView(source, R.id.back_button, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.canuse_lay, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.outdate_lay, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Nulls only the six fields that bind set; the click listeners attached in bind stay on their
   * views.
   */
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
