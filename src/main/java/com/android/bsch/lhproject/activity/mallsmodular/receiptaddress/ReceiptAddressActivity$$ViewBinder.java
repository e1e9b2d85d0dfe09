/*
 * Looks up six views of the receipt-address screen by layout id, casts them into the activity's
 * fields and attaches click listeners to five of them that all forward to the activity's single
 * onClick(View) method. bind must run before any of those fields are read. unbind clears the same
 * six fields so the activity no longer holds its views.
 */
package com.android.bsch.lhproject.activity.mallsmodular.receiptaddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class ReceiptAddressActivity$$ViewBinder<T extends ReceiptAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onClick'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onClick'");
    target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_news, "field 'linearNews' and method 'onClick'");
    target.linearNews = finder.castView(view, R.id.linear_news, "field 'linearNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view also gets a click listener because its id is named in the @OnClick set, even
    // though onClick only reacts to the new-address button.
    view = finder.findRequiredView(source, R.id.receipt_address_recyclerview, "field 'receiptAddressRecyclerview' and method 'onClick'");
    target.receiptAddressRecyclerview = finder.castView(view, R.id.receipt_address_recyclerview, "field 'receiptAddressRecyclerview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_address_bt, "field 'newAddressBt' and method 'onClick'");
    target.newAddressBt = finder.castView(view, R.id.new_address_bt, "field 'newAddressBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound as a field only, with no listener, because its id is not in the
    // @OnClick set.
    view = finder.findRequiredView(source, R.id.activity_receipt_address, "field 'activityReceiptAddress'");
    target.activityReceiptAddress = finder.castView(view, R.id.activity_receipt_address, "field 'activityReceiptAddress'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind, so after unbind every bound view field reads as null.
    target.titleTv = null;
    target.editTv = null;
    target.linearNews = null;
    target.receiptAddressRecyclerview = null;
    target.newAddressBt = null;
    target.activityReceiptAddress = null;
  }
}
