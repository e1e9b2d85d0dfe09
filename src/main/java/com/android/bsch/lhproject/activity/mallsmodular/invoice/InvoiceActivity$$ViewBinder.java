/*
 * Wires the invoice screen's views into InvoiceActivity's fields and routes their clicks to its
 * single onClick handler. bind looks up each view by resource id in source, casts it to the
 * field's type and assigns it, reusing one local for every lookup. Five of those views (both
 * radios, both need toggles and the new-invoice button) also get a debouncing listener that
 * forwards the click to target.onClick, which tells them apart by id. unbind nulls the same twenty
 * fields, so the activity must not touch them after unbinding or before binding.
 */
package com.android.bsch.lhproject.activity.mallsmodular.invoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * T is bounded by InvoiceActivity so bind and unbind can write its package-private view fields
 * directly.
 */
public class InvoiceActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.mallsmodular.invoice.InvoiceActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView fails with an exception naming the quoted field when the id is absent
   * from source, and castView does the same when the view's class does not match the field's type.
   * A layout missing any of these twenty ids therefore stops binding at the first gap.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each setOnClickListener call attaches to whichever view was found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.personal_radio, "field 'personalRadio' and method 'onClick'");
    target.personalRadio = finder.castView(view, R.id.personal_radio, "field 'personalRadio'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.increment_radio, "field 'incrementRadio' and method 'onClick'");
    target.incrementRadio = finder.castView(view, R.id.increment_radio, "field 'incrementRadio'");
    // Same forwarding as above; onClick sees the clicked View and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_img, "field 'personalImg'");
    target.personalImg = finder.castView(view, R.id.personal_img, "field 'personalImg'");
    view = finder.findRequiredView(source, R.id.increment_img, "field 'incrementImg'");
    target.incrementImg = finder.castView(view, R.id.increment_img, "field 'incrementImg'");
    view = finder.findRequiredView(source, R.id.prompt_linear, "field 'promptLinear'");
    target.promptLinear = finder.castView(view, R.id.prompt_linear, "field 'promptLinear'");
    view = finder.findRequiredView(source, R.id.activity_invoice, "field 'activityInvoice'");
    target.activityInvoice = finder.castView(view, R.id.activity_invoice, "field 'activityInvoice'");
    view = finder.findRequiredView(source, R.id.prompt_tv_1, "field 'promptTv1'");
    target.promptTv1 = finder.castView(view, R.id.prompt_tv_1, "field 'promptTv1'");
    view = finder.findRequiredView(source, R.id.prompt_tv_2, "field 'promptTv2'");
    target.promptTv2 = finder.castView(view, R.id.prompt_tv_2, "field 'promptTv2'");
    view = finder.findRequiredView(source, R.id.increment_linear, "field 'incrementLinear'");
    target.incrementLinear = finder.castView(view, R.id.increment_linear, "field 'incrementLinear'");
    view = finder.findRequiredView(source, R.id.personal_linear, "field 'personalLinear'");
    target.personalLinear = finder.castView(view, R.id.personal_linear, "field 'personalLinear'");
    view = finder.findRequiredView(source, R.id.personal_needs_select, "field 'personalNeedsSelect' and method 'onClick'");
    target.personalNeedsSelect = finder.castView(view, R.id.personal_needs_select, "field 'personalNeedsSelect'");
    // The two need toggles share onClick too, which re-asserts their checked states through
    // isCheck.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_needs_no_select, "field 'personalNeedsNoSelect' and method 'onClick'");
    target.personalNeedsNoSelect = finder.castView(view, R.id.personal_needs_no_select, "field 'personalNeedsNoSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_invoice_bt, "field 'newInvoiceBt' and method 'onClick'");
    target.newInvoiceBt = finder.castView(view, R.id.new_invoice_bt, "field 'newInvoiceBt'");
    // Listener for the confirm button, whose branch in onClick builds the result and finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six EditTextContent fields bound from here on hold the VAT invoice details that set
    // fills and validate reads.
    view = finder.findRequiredView(source, R.id.increment_name, "field 'incrementName'");
    target.incrementName = finder.castView(view, R.id.increment_name, "field 'incrementName'");
    view = finder.findRequiredView(source, R.id.increment_code, "field 'incrementCode'");
    target.incrementCode = finder.castView(view, R.id.increment_code, "field 'incrementCode'");
    view = finder.findRequiredView(source, R.id.increment_bank, "field 'incrementBank'");
    target.incrementBank = finder.castView(view, R.id.increment_bank, "field 'incrementBank'");
    view = finder.findRequiredView(source, R.id.increment_bank_user, "field 'incrementBankUser'");
    target.incrementBankUser = finder.castView(view, R.id.increment_bank_user, "field 'incrementBankUser'");
    view = finder.findRequiredView(source, R.id.increment_phone, "field 'incrementPhone'");
    target.incrementPhone = finder.castView(view, R.id.increment_phone, "field 'incrementPhone'");
    view = finder.findRequiredView(source, R.id.increment_address, "field 'incrementAddress'");
    target.incrementAddress = finder.castView(view, R.id.increment_address, "field 'incrementAddress'");
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.personalRadio = null;
    target.incrementRadio = null;
    target.personalImg = null;
    target.incrementImg = null;
    target.promptLinear = null;
    target.activityInvoice = null;
    target.promptTv1 = null;
    target.promptTv2 = null;
    target.incrementLinear = null;
    target.personalLinear = null;
    target.personalNeedsSelect = null;
    target.personalNeedsNoSelect = null;
    target.newInvoiceBt = null;
    target.incrementName = null;
    target.incrementCode = null;
    target.incrementBank = null;
    target.incrementBankUser = null;
    target.incrementPhone = null;
    target.incrementAddress = null;
  }
}
