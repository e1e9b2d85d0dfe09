/*
 * Wires RegisterActivity's views once its layout exists: bind looks up each required view by ID,
 * casts it into the matching field on the target, and for four IDs attaches a click listener that
 * forwards to the target's single onClick. Two of those IDs, the agreement row and the back image,
 * get only the listener and no field. unbind clears the view fields so the activity stops holding
 * them, while the listeners stay on the views. bind has to run before any code reads these fields.
 */
package com.android.bsch.lhproject.activity.usermodular.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.CityLinkageView;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.ForgetTimeButton;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. findRequiredView fails with the quoted description
   * when the layout lacks an ID, so every ID listed here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phonenumber_edit, "field 'idPhonenumberEdit'");
    target.idPhonenumberEdit = finder.castView(view, R.id.id_phonenumber_edit, "field 'idPhonenumberEdit'");
    view = finder.findRequiredView(source, R.id.pad_edit, "field 'padEdit'");
    target.padEdit = finder.castView(view, R.id.pad_edit, "field 'padEdit'");
    view = finder.findRequiredView(source, R.id.register_confirm_pasd_edit, "field 'registerConfirmPasdEdit'");
    target.registerConfirmPasdEdit = finder.castView(view, R.id.register_confirm_pasd_edit, "field 'registerConfirmPasdEdit'");
    view = finder.findRequiredView(source, R.id.register_code_edit, "field 'registerCodeEdit'");
    target.registerCodeEdit = finder.castView(view, R.id.register_code_edit, "field 'registerCodeEdit'");
    view = finder.findRequiredView(source, R.id.register_time_bt, "field 'registerTimeBt' and method 'onClick'");
    target.registerTimeBt = finder.castView(view, R.id.register_time_bt, "field 'registerTimeBt'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then passes the view to onClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_phone_edit, "field 'registerPhoneEdit'");
    target.registerPhoneEdit = finder.castView(view, R.id.register_phone_edit, "field 'registerPhoneEdit'");
    view = finder.findRequiredView(source, R.id.register_user_edit, "field 'registerUserEdit'");
    target.registerUserEdit = finder.castView(view, R.id.register_user_edit, "field 'registerUserEdit'");
    // The register button shares the same onClick as the code button, and the switch there tells
    // them apart by ID.
    view = finder.findRequiredView(source, R.id.id_login_bt, "field 'idLoginBt' and method 'onClick'");
    target.idLoginBt = finder.castView(view, R.id.id_login_bt, "field 'idLoginBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.register_phone_liner, "field 'registerPhoneLiner'");
    target.registerPhoneLiner = finder.castView(view, R.id.register_phone_liner, "field 'registerPhoneLiner'");
    view = finder.findRequiredView(source, R.id.city_linkage, "field 'cityLinkage'");
    target.cityLinkage = finder.castView(view, R.id.city_linkage, "field 'cityLinkage'");
    view = finder.findRequiredView(source, R.id.agreement_img, "field 'agreementImg'");
    target.agreementImg = finder.castView(view, R.id.agreement_img, "field 'agreementImg'");
    view = finder.findRequiredView(source, R.id.user_agreement_tv, "field 'userAgreementTv'");
    target.userAgreementTv = finder.castView(view, R.id.user_agreement_tv, "field 'userAgreementTv'");
    // This lookup exists only for the listener: no field holds this row, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.agreement_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields that bind assigned, so reading any of them on the target
   * afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.idPhonenumberEdit = null;
    target.padEdit = null;
    target.registerConfirmPasdEdit = null;
    target.registerCodeEdit = null;
    target.registerTimeBt = null;
    target.registerPhoneEdit = null;
    target.registerUserEdit = null;
    target.idLoginBt = null;
    target.bottom = null;
    target.registerPhoneLiner = null;
    target.cityLinkage = null;
    target.agreementImg = null;
    target.userAgreementTv = null;
  }
}
