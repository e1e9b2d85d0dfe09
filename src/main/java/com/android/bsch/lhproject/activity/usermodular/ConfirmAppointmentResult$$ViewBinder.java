/*
 * Wires the ten view fields of ConfirmAppointmentResult to their layout views through ButterKnife
 * and clears them again. bind looks up each view by id in the given source, casts it to the
 * field's type and stores it on the target. unbind sets the same ten fields back to null, so the
 * target must not use them again until bind runs once more.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ConfirmAppointmentResult$$ViewBinder<T extends ConfirmAppointmentResult> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // source, so every one of these ten ids must exist in the inflated layout. Each field is
    // looked up and cast in turn, in the same order as its declaration.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.oil_ly, "field 'oil_ly'");
    target.oil_ly = finder.castView(view, R.id.oil_ly, "field 'oil_ly'");
    view = finder.findRequiredView(source, R.id.ewr_msg, "field 'ewr_msg'");
    target.ewr_msg = finder.castView(view, R.id.ewr_msg, "field 'ewr_msg'");
    view = finder.findRequiredView(source, R.id.ewmimg, "field 'ewmimg'");
    target.ewmimg = finder.castView(view, R.id.ewmimg, "field 'ewmimg'");
    view = finder.findRequiredView(source, R.id.order_number_tv, "field 'order_number_tv'");
    target.order_number_tv = finder.castView(view, R.id.order_number_tv, "field 'order_number_tv'");
    view = finder.findRequiredView(source, R.id.order_charging_number_tv, "field 'order_charging_number_tv'");
    target.order_charging_number_tv = finder.castView(view, R.id.order_charging_number_tv, "field 'order_charging_number_tv'");
    view = finder.findRequiredView(source, R.id.server_company_name_tv, "field 'server_company_name_tv'");
    target.server_company_name_tv = finder.castView(view, R.id.server_company_name_tv, "field 'server_company_name_tv'");
    view = finder.findRequiredView(source, R.id.server_company_phone_tv, "field 'server_company_phone_tv'");
    target.server_company_phone_tv = finder.castView(view, R.id.server_company_phone_tv, "field 'server_company_phone_tv'");
    view = finder.findRequiredView(source, R.id.commit_time_tv, "field 'commit_time_tv'");
    target.commit_time_tv = finder.castView(view, R.id.commit_time_tv, "field 'commit_time_tv'");
    view = finder.findRequiredView(source, R.id.server_company_addr_tv, "field 'server_company_addr_tv'");
    target.server_company_addr_tv = finder.castView(view, R.id.server_company_addr_tv, "field 'server_company_addr_tv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the target's references to the views; any use of these fields
    // after this and before a new bind throws NullPointerException.
    target.titleTv = null;
    target.oil_ly = null;
    target.ewr_msg = null;
    target.ewmimg = null;
    target.order_number_tv = null;
    target.order_charging_number_tv = null;
    target.server_company_name_tv = null;
    target.server_company_phone_tv = null;
    target.commit_time_tv = null;
    target.server_company_addr_tv = null;
  }
}
