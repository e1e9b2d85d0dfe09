/*
 * Binds the invoice settings screen's views to fields of its target and sends their clicks to the
 * target's one OnClick handler. bind looks up each id in source through the finder, casts the view
 * to the field's type and stores it on target. For eleven of the views it also installs a listener
 * that forwards to OnClick. unbind clears the same twenty-six fields. bind needs a source whose
 * view tree already holds every id listed here.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * Generic over T, so one binder serves OrderDetailsInvoiceSetting and any subclass of it. The
 * fields it writes have no access modifier in the target, so the binder has to live in the same
 * package.
 */
public class OrderDetailsInvoiceSetting$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.OrderDetailsInvoiceSetting> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup, so each field must be assigned before the next
    // findRequiredView overwrites view.
    View view;
    // findRequiredView throws, naming the description string, when the id is not found. A layout
    // missing any of these ids stops binding at that lookup, and every later field stays
    // unassigned.
    view = finder.findRequiredView(source, R.id.user_massess_img, "field 'user_massess_img' and method 'OnClick'");
    // castView casts to the field's declared type, TextView here. A view of another type in the
    // layout fails at this point, with the description in the error message.
    target.user_massess_img = finder.castView(view, R.id.user_massess_img, "field 'user_massess_img'");
    // DebouncingOnClickListener ignores a click that arrives before the previously accepted click
    // has been reset on the main thread. A quick double tap therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same OnClick, so the target tells the views apart only by
        // view.getId().
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paper_invoice, "field 'paper_invoice' and method 'OnClick'");
    target.paper_invoice = finder.castView(view, R.id.paper_invoice, "field 'paper_invoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.electronic_invoice, "field 'electronic_invoice' and method 'OnClick'");
    target.electronic_invoice = finder.castView(view, R.id.electronic_invoice, "field 'electronic_invoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_invoice, "field 'no_invoice' and method 'OnClick'");
    target.no_invoice = finder.castView(view, R.id.no_invoice, "field 'no_invoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.value_added_nvoice, "field 'value_added_nvoice' and method 'OnClick'");
    target.value_added_nvoice = finder.castView(view, R.id.value_added_nvoice, "field 'value_added_nvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.special_VAT_invoice, "field 'special_VAT_invoice' and method 'OnClick'");
    target.special_VAT_invoice = finder.castView(view, R.id.special_VAT_invoice, "field 'special_VAT_invoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_nvoice, "field 'person_nvoice' and method 'OnClick'");
    target.person_nvoice = finder.castView(view, R.id.person_nvoice, "field 'person_nvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.enterprise_nvoice, "field 'enterprise_nvoice' and method 'OnClick'");
    target.enterprise_nvoice = finder.castView(view, R.id.enterprise_nvoice, "field 'enterprise_nvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here down to v1 the views have no click handler, so only the field is bound.
    view = finder.findRequiredView(source, R.id.editext_invoice_header, "field 'editext_invoice_header'");
    target.editext_invoice_header = finder.castView(view, R.id.editext_invoice_header, "field 'editext_invoice_header'");
    view = finder.findRequiredView(source, R.id.lin_1, "field 'lin_1'");
    target.lin_1 = finder.castView(view, R.id.lin_1, "field 'lin_1'");
    view = finder.findRequiredView(source, R.id.lin2, "field 'lin2'");
    target.lin2 = finder.castView(view, R.id.lin2, "field 'lin2'");
    view = finder.findRequiredView(source, R.id.editTextContent_sbh, "field 'editTextContent_sbh'");
    target.editTextContent_sbh = finder.castView(view, R.id.editTextContent_sbh, "field 'editTextContent_sbh'");
    view = finder.findRequiredView(source, R.id.editTextContent_tell, "field 'editTextContent_tell'");
    target.editTextContent_tell = finder.castView(view, R.id.editTextContent_tell, "field 'editTextContent_tell'");
    view = finder.findRequiredView(source, R.id.editTextContent_bank, "field 'editTextContent_bank'");
    target.editTextContent_bank = finder.castView(view, R.id.editTextContent_bank, "field 'editTextContent_bank'");
    view = finder.findRequiredView(source, R.id.editTextContent_adress, "field 'editTextContent_adress'");
    target.editTextContent_adress = finder.castView(view, R.id.editTextContent_adress, "field 'editTextContent_adress'");
    view = finder.findRequiredView(source, R.id.editTextContent_bank_number, "field 'editTextContent_bank_number'");
    target.editTextContent_bank_number = finder.castView(view, R.id.editTextContent_bank_number, "field 'editTextContent_bank_number'");
    view = finder.findRequiredView(source, R.id.editTextContent_name, "field 'editTextContent_name'");
    target.editTextContent_name = finder.castView(view, R.id.editTextContent_name, "field 'editTextContent_name'");
    view = finder.findRequiredView(source, R.id.editTextContent_phone, "field 'editTextContent_phone'");
    target.editTextContent_phone = finder.castView(view, R.id.editTextContent_phone, "field 'editTextContent_phone'");
    view = finder.findRequiredView(source, R.id.editTextContent_dq, "field 'editTextContent_dq'");
    target.editTextContent_dq = finder.castView(view, R.id.editTextContent_dq, "field 'editTextContent_dq'");
    view = finder.findRequiredView(source, R.id.editTextContent_detailed_address, "field 'editTextContent_detailed_address'");
    target.editTextContent_detailed_address = finder.castView(view, R.id.editTextContent_detailed_address, "field 'editTextContent_detailed_address'");
    // v1 is declared as a plain View in the target, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.second_selection, "field 'second_selection'");
    target.second_selection = finder.castView(view, R.id.second_selection, "field 'second_selection'");
    view = finder.findRequiredView(source, R.id.third_selection, "field 'third_selection'");
    target.third_selection = finder.castView(view, R.id.third_selection, "field 'third_selection'");
    // loc_select, renzheng and save also get listeners. Together with the eight option and icon
    // views above, they make up the eleven ids in the target's @OnClick list.
    view = finder.findRequiredView(source, R.id.loc_select, "field 'loc_select' and method 'OnClick'");
    target.loc_select = finder.castView(view, R.id.loc_select, "field 'loc_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.renzheng, "field 'renzheng' and method 'OnClick'");
    target.renzheng = finder.castView(view, R.id.renzheng, "field 'renzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'OnClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.user_massess_img = null;
    target.paper_invoice = null;
    target.electronic_invoice = null;
    target.no_invoice = null;
    target.value_added_nvoice = null;
    target.special_VAT_invoice = null;
    target.person_nvoice = null;
    target.enterprise_nvoice = null;
    target.editext_invoice_header = null;
    target.lin_1 = null;
    target.lin2 = null;
    target.editTextContent_sbh = null;
    target.editTextContent_tell = null;
    target.editTextContent_bank = null;
    target.editTextContent_adress = null;
    target.editTextContent_bank_number = null;
    target.editTextContent_name = null;
    target.editTextContent_phone = null;
    target.editTextContent_dq = null;
    target.editTextContent_detailed_address = null;
    target.v1 = null;
    target.second_selection = null;
    target.third_selection = null;
    target.loc_select = null;
    target.renzheng = null;
    target.save = null;
  }
}
