/*
 * Connects VoucherDetailActivity's view fields to the views in its layout and releases them again.
 * bind looks up each id under source, casts the view to the field's type and stores it on target,
 * and wires the title_tv1 view so its clicks reach the activity's OnClick handler. unbind undoes
 * the field half of that work by nulling the same nine fields, so it is meant to run after bind on
 * the same target.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class VoucherDetailActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.VoucherDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_tv1, "field 'titleTv1' and method 'OnClick'");
    target.titleTv1 = finder.castView(view, R.id.title_tv1, "field 'titleTv1'");
    // The debouncing listener drops clicks that arrive in the same frame as one it already
    // accepted, so a quick double tap does not start the exchange check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.voucher_image, "field 'voucherImage'");
    target.voucherImage = finder.castView(view, R.id.voucher_image, "field 'voucherImage'");
    view = finder.findRequiredView(source, R.id.notice_view, "field 'noticeView'");
    target.noticeView = finder.castView(view, R.id.notice_view, "field 'noticeView'");
    view = finder.findRequiredView(source, R.id.voucher_name, "field 'voucherName'");
    target.voucherName = finder.castView(view, R.id.voucher_name, "field 'voucherName'");
    view = finder.findRequiredView(source, R.id.voucher_info, "field 'voucherInfo'");
    target.voucherInfo = finder.castView(view, R.id.voucher_info, "field 'voucherInfo'");
    view = finder.findRequiredView(source, R.id.first_image, "field 'firstImage'");
    target.firstImage = finder.castView(view, R.id.first_image, "field 'firstImage'");
    view = finder.findRequiredView(source, R.id.second_image, "field 'secondImage'");
    target.secondImage = finder.castView(view, R.id.second_image, "field 'secondImage'");
    view = finder.findRequiredView(source, R.id.third_image, "field 'thirdImage'");
    target.thirdImage = finder.castView(view, R.id.third_image, "field 'thirdImage'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.titleTv = null;
    target.titleTv1 = null;
    target.voucherImage = null;
    target.noticeView = null;
    target.voucherName = null;
    target.voucherInfo = null;
    target.firstImage = null;
    target.secondImage = null;
    target.thirdImage = null;
  }
}
