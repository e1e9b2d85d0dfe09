/*
 * Connects VoucherActivity's fields and click handler to the views of its inflated layout. bind
 * finds each required view by id in source and casts it into the matching field. For invalid_tv,
 * help_view and iv_title_right_buttom it also attaches a listener that forwards the clicked view
 * to target.OnClick. unbind nulls the same six fields.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VoucherActivity$$ViewBinder<T extends VoucherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, so each id must exist in activity_voucher.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.xrecycler_view, "field 'xrecyclerView'");
    target.xrecyclerView = finder.castView(view, R.id.xrecycler_view, "field 'xrecyclerView'");
    view = finder.findRequiredView(source, R.id.invalid_tv, "field 'invalidTv' and method 'OnClick'");
    target.invalidTv = finder.castView(view, R.id.invalid_tv, "field 'invalidTv'");
    // DebouncingOnClickListener filters rapid repeat taps, then passes the view to OnClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.help_view, "field 'helpView' and method 'OnClick'");
    target.helpView = finder.castView(view, R.id.help_view, "field 'helpView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.no_more_layout, "field 'noMoreLayout'");
    target.noMoreLayout = finder.castView(view, R.id.no_more_layout, "field 'noMoreLayout'");
    view = finder.findRequiredView(source, R.id.iv_title_right_buttom, "field 'iv_title_right_buttom' and method 'OnClick'");
    target.iv_title_right_buttom = finder.castView(view, R.id.iv_title_right_buttom, "field 'iv_title_right_buttom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.titleTv = null;
    target.xrecyclerView = null;
    target.invalidTv = null;
    target.helpView = null;
    target.noMoreLayout = null;
    target.iv_title_right_buttom = null;
  }
}
