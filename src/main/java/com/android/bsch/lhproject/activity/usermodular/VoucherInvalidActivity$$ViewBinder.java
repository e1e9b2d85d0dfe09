/*
 * Binds the seven view fields VoucherInvalidActivity uses, including the XRecyclerView, the
 * no-more footer layout and the title's right-hand button, by finding each id under source and
 * casting it to the field's type. A missing id makes findRequiredView fail with a message naming
 * the field. unbind nulls the same seven fields, and no listeners need removing because bind sets
 * none.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VoucherInvalidActivity$$ViewBinder<T extends VoucherInvalidActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.xrecycler_view, "field 'xrecyclerView'");
    // The explicit type arguments fix the cast target for the XRecyclerView, LinearLayout and
    // TextView fields, while the other casts take their type from the field being assigned.
    target.xrecyclerView = finder.<XRecyclerView>castView(view, R.id.xrecycler_view, "field 'xrecyclerView'");
    view = finder.findRequiredView(source, R.id.invalid_tv, "field 'invalidTv'");
    target.invalidTv = finder.castView(view, R.id.invalid_tv, "field 'invalidTv'");
    view = finder.findRequiredView(source, R.id.no_more_voucher, "field 'noMoreVouher'");
    target.noMoreVouher = finder.castView(view, R.id.no_more_voucher, "field 'noMoreVouher'");
    view = finder.findRequiredView(source, R.id.no_more_layout, "field 'noMoreLayout'");
    target.noMoreLayout = finder.<LinearLayout>castView(view, R.id.no_more_layout, "field 'noMoreLayout'");
    view = finder.findRequiredView(source, R.id.help_view, "field 'helpView'");
    target.helpView = finder.castView(view, R.id.help_view, "field 'helpView'");
    view = finder.findRequiredView(source, R.id.iv_title_right_buttom, "field 'iv_title_right_buttom'");
    target.iv_title_right_buttom = finder.<TextView>castView(view, R.id.iv_title_right_buttom, "field 'iv_title_right_buttom'");
  }

  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.xrecyclerView = null;
    target.invalidTv = null;
    target.noMoreVouher = null;
    target.noMoreLayout = null;
    target.helpView = null;
    target.iv_title_right_buttom = null;
  }
}
