/*
 * Fills the nine view fields of a RedPackageAdapter.VoucherHolder from a row view. bind finds each
 * id as a required view, casts it to the field's declared type and stores it on the target holder.
 * unbind sets the same nine fields back to null. Each description string names its field, so a
 * failure message shows which view was absent or of another type.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class RedPackageAdapter$VoucherHolder$$ViewBinder<T extends RedPackageAdapter.VoucherHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The layout under these ids must give two ImageViews, six TextViews and one RelativeLayout in
   * the order declared here, or the cast for the mismatched field fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.transparent_img, "field 'transparent_img'");
    target.transparent_img = (ImageView) finder.castView(view, R.id.transparent_img, "field 'transparent_img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.voucher_get_time, "field 'voucher_get_time'");
    target.voucher_get_time = (TextView) finder.castView(view, R.id.voucher_get_time, "field 'voucher_get_time'");
    view = finder.findRequiredView(source, R.id.voucher_use_view, "field 'voucher_use_view'");
    target.voucher_use_view = (TextView) finder.castView(view, R.id.voucher_use_view, "field 'voucher_use_view'");
    view = finder.findRequiredView(source, R.id.license, "field 'license'");
    target.license = (TextView) finder.castView(view, R.id.license, "field 'license'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = (RelativeLayout) finder.castView(view, R.id.root_view, "field 'root_view'");
    view = finder.findRequiredView(source, R.id.yuanicon, "field 'yuanicon'");
    target.yuanicon = (TextView) finder.castView(view, R.id.yuanicon, "field 'yuanicon'");
    view = finder.findRequiredView(source, R.id.tv_upper, "field 'tv_upper'");
    target.tv_upper = (ImageView) finder.castView(view, R.id.tv_upper, "field 'tv_upper'");
  }

  /**
   * Clearing all nine fields releases the holder's view references after it is unbound.
   */
  @Override public void unbind(T target) {
    target.transparent_img = null;
    target.title = null;
    target.num = null;
    target.voucher_get_time = null;
    target.voucher_use_view = null;
    target.license = null;
    target.root_view = null;
    target.yuanicon = null;
    target.tv_upper = null;
  }
}
