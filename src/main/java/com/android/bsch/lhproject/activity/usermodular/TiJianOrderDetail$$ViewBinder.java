/*
 * Connects the thirteen TextView, ImageView and LinearLayout fields of TiJianOrderDetail to the
 * views with matching ids in the inflated layout, and clears them again on unbind. No click
 * listeners are attached, so this screen gets no tap handling from here.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class TiJianOrderDetail$$ViewBinder<T extends TiJianOrderDetail>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup requires the id to exist in source and fails with the quoted field name if
        // it is absent. castView then checks the found view against the field's declared type, so
        // changing a field's type means the layout view must match it.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.order_number_tv, "field 'orderNumberTv'");
        target.orderNumberTv = finder.castView(view, R.id.order_number_tv, "field 'orderNumberTv'");
        view = finder.findRequiredView(source, R.id.order_charging_number_tv, "field 'orderChargingNumberTv'");
        target.orderChargingNumberTv = finder.castView(view, R.id.order_charging_number_tv, "field 'orderChargingNumberTv'");
        view = finder.findRequiredView(source, R.id.server_company_name_tv, "field 'serverCompanyNameTv'");
        target.serverCompanyNameTv = finder.castView(view, R.id.server_company_name_tv, "field 'serverCompanyNameTv'");
        view = finder.findRequiredView(source, R.id.server_company_phone_tv, "field 'serverCompanyPhoneTv'");
        target.serverCompanyPhoneTv = finder.castView(view, R.id.server_company_phone_tv, "field 'serverCompanyPhoneTv'");
        view = finder.findRequiredView(source, R.id.appointment_time_tv, "field 'appointmentTimeTv'");
        target.appointmentTimeTv = finder.castView(view, R.id.appointment_time_tv, "field 'appointmentTimeTv'");
        view = finder.findRequiredView(source, R.id.commit_time_tv, "field 'commitTimeTv'");
        target.commitTimeTv = finder.castView(view, R.id.commit_time_tv, "field 'commitTimeTv'");
        view = finder.findRequiredView(source, R.id.server_company_addr_tv, "field 'serverCompanyAddrTv'");
        target.serverCompanyAddrTv = finder.castView(view, R.id.server_company_addr_tv, "field 'serverCompanyAddrTv'");
        view = finder.findRequiredView(source, R.id.oil_type_text, "field 'oilTypeText'");
        target.oilTypeText = finder.castView(view, R.id.oil_type_text, "field 'oilTypeText'");
        view = finder.findRequiredView(source, R.id.oil_type, "field 'oilType'");
        target.oilType = finder.castView(view, R.id.oil_type, "field 'oilType'");
        view = finder.findRequiredView(source, R.id.ewmimg, "field 'ewmimg'");
        target.ewmimg = finder.castView(view, R.id.ewmimg, "field 'ewmimg'");
        view = finder.findRequiredView(source, R.id.ewm_rly, "field 'ewm_rly'");
        target.ewm_rly = finder.castView(view, R.id.ewm_rly, "field 'ewm_rly'");
        view = finder.findRequiredView(source, R.id.ewr_msg, "field 'ewr_msg'");
        target.ewr_msg = finder.castView(view, R.id.ewr_msg, "field 'ewr_msg'");
    }

    /**
     * Sets each of the thirteen fields back to null; after this, any code on the activity that
     * touches these views would find them null.
     */
    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.orderNumberTv = null;
        target.orderChargingNumberTv = null;
        target.serverCompanyNameTv = null;
        target.serverCompanyPhoneTv = null;
        target.appointmentTimeTv = null;
        target.commitTimeTv = null;
        target.serverCompanyAddrTv = null;
        target.oilTypeText = null;
        target.oilType = null;
        target.ewmimg = null;
        target.ewm_rly = null;
        target.ewr_msg = null;
    }
}
