/*
 * Connects SelectDistributionActivity's annotated fields and its click handler to the views in its
 * layout. bind looks up each view by resource id, casts it to the field's declared type and stores
 * it on the target activity. Rows and toggles that are clickable get a DebouncingOnClickListener
 * that forwards every click to the one shared target.onClick(View), which then switches on the
 * view id. unbind clears the view fields again, so bind must run before any field is used and
 * unbind after the views are no longer needed.
 */
package com.android.bsch.lhproject.activity.mallsmodular.selectdistribution;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * T is bounded to SelectDistributionActivity so bind and unbind can assign its package-private
 * view fields directly without reflection.
 */
public class SelectDistributionActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.mallsmodular.selectdistribution.SelectDistributionActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per binding. source is the object views are searched in, which for an activity
     * binding is the activity itself.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each field is assigned right after its own lookup,
        // so the order of pairs does not matter.
        View view;
        // findRequiredView fails with an error quoting the given description when the id is absent
        // from the layout, so a renamed or removed view id shows up at bind time rather than as a
        // later null.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        // castView casts to the field type (TextView here); a layout element of another widget
        // type makes this step fail, naming the same field.
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv'");
        target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'");
        view = finder.findRequiredView(source, R.id.linear_news, "field 'linearNews'");
        target.linearNews = finder.castView(view, R.id.linear_news, "field 'linearNews'");
        // The description names both the field and the handler because this one view feeds both,
        // and it is used in the error text if the lookup fails.
        view = finder.findRequiredView(source, R.id.service_provider_select, "field 'serviceProviderSelect' and method 'onClick'");
        target.serviceProviderSelect = finder.castView(view, R.id.service_provider_select, "field 'serviceProviderSelect'");
        // The debouncing listener lets ButterKnife drop a burst of rapid repeated clicks, so
        // onClick normally sees one call per tap even on double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick; the clicked view p0 is passed on so the
                // activity can tell rows and toggles apart by id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.service_provider_name, "field 'serviceProviderName'");
        target.serviceProviderName = finder.castView(view, R.id.service_provider_name, "field 'serviceProviderName'");
        view = finder.findRequiredView(source, R.id.service_provider_phone, "field 'serviceProviderPhone'");
        target.serviceProviderPhone = finder.castView(view, R.id.service_provider_phone, "field 'serviceProviderPhone'");
        view = finder.findRequiredView(source, R.id.service_provider_linear, "field 'serviceProviderLinear' and method 'onClick'");
        target.serviceProviderLinear = finder.castView(view, R.id.service_provider_linear, "field 'serviceProviderLinear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id keeps the spelling "selete" from the layout, and the field name follows it, so
        // both must change together.
        view = finder.findRequiredView(source, R.id.alliance_service_provider_selete, "field 'allianceServiceProviderSelete' and method 'onClick'");
        target.allianceServiceProviderSelete = finder.castView(view, R.id.alliance_service_provider_selete, "field 'allianceServiceProviderSelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.alliance_service_provider_address_tv, "field 'allianceServiceProviderAddressTv'");
        target.allianceServiceProviderAddressTv = finder.castView(view, R.id.alliance_service_provider_address_tv, "field 'allianceServiceProviderAddressTv'");
        view = finder.findRequiredView(source, R.id.alliance_service_provider_phone_tv, "field 'allianceServiceProviderPhoneTv'");
        target.allianceServiceProviderPhoneTv = finder.castView(view, R.id.alliance_service_provider_phone_tv, "field 'allianceServiceProviderPhoneTv'");
        view = finder.findRequiredView(source, R.id.alliance_service_provider_linear, "field 'allianceServiceProviderLinear' and method 'onClick'");
        target.allianceServiceProviderLinear = finder.castView(view, R.id.alliance_service_provider_linear, "field 'allianceServiceProviderLinear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.logistics_distribution_linear_selete, "field 'logisticsDistributionLinearSelete' and method 'onClick'");
        target.logisticsDistributionLinearSelete = finder.castView(view, R.id.logistics_distribution_linear_selete, "field 'logisticsDistributionLinearSelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.logistics_distribution_name_tv, "field 'logisticsDistributionNameTv'");
        target.logisticsDistributionNameTv = finder.castView(view, R.id.logistics_distribution_name_tv, "field 'logisticsDistributionNameTv'");
        view = finder.findRequiredView(source, R.id.logistics_distribution_phone_tv, "field 'logisticsDistributionPhoneTv'");
        target.logisticsDistributionPhoneTv = finder.castView(view, R.id.logistics_distribution_phone_tv, "field 'logisticsDistributionPhoneTv'");
        view = finder.findRequiredView(source, R.id.logistics_distribution_address_tv, "field 'logisticsDistributionAddressTv'");
        target.logisticsDistributionAddressTv = finder.castView(view, R.id.logistics_distribution_address_tv, "field 'logisticsDistributionAddressTv'");
        view = finder.findRequiredView(source, R.id.logistics_distribution_linear, "field 'logisticsDistributionLinear' and method 'onClick'");
        target.logisticsDistributionLinear = finder.castView(view, R.id.logistics_distribution_linear, "field 'logisticsDistributionLinear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.municipal_center_selete, "field 'municipalCenterSelete' and method 'onClick'");
        target.municipalCenterSelete = finder.castView(view, R.id.municipal_center_selete, "field 'municipalCenterSelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.municipal_center_address, "field 'municipalCenterAddress'");
        target.municipalCenterAddress = finder.castView(view, R.id.municipal_center_address, "field 'municipalCenterAddress'");
        view = finder.findRequiredView(source, R.id.municipal_center_phone, "field 'municipalCenterPhone'");
        target.municipalCenterPhone = finder.castView(view, R.id.municipal_center_phone, "field 'municipalCenterPhone'");
        // service_name keeps an underscore name, unlike the camel-case fields around it; the field
        // and this lookup must be renamed in step.
        view = finder.findRequiredView(source, R.id.service_name, "field 'service_name'");
        target.service_name = finder.castView(view, R.id.service_name, "field 'service_name'");
        // lmqy is looked up like any other required TextView; its label text is set later by the
        // activity.
        view = finder.findRequiredView(source, R.id.lmqy, "field 'lmqy'");
        target.lmqy = finder.castView(view, R.id.lmqy, "field 'lmqy'");
        view = finder.findRequiredView(source, R.id.municipal_center_linear, "field 'municipalCenterLinear' and method 'onClick'");
        target.municipalCenterLinear = finder.castView(view, R.id.municipal_center_linear, "field 'municipalCenterLinear'");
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
        // The root container is bound as a field but gets no listener.
        view = finder.findRequiredView(source, R.id.activity_select_distribution, "field 'activitySelectDistribution'");
        target.activitySelectDistribution = finder.castView(view, R.id.activity_select_distribution, "field 'activitySelectDistribution'");
        // service_more is bound for its click only: it has no matching field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.service_more, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only fields are cleared; the listeners set in bind stay attached to the views and still
     * reference target.
     */
    @Override
    public void unbind(T target) {
        // After this, any use of these fields on target throws NullPointerException until bind
        // runs again.
        target.titleTv = null;
        target.editTv = null;
        target.linearNews = null;
        target.serviceProviderSelect = null;
        target.serviceProviderName = null;
        target.serviceProviderPhone = null;
        target.serviceProviderLinear = null;
        target.allianceServiceProviderSelete = null;
        target.allianceServiceProviderAddressTv = null;
        target.allianceServiceProviderPhoneTv = null;
        target.allianceServiceProviderLinear = null;
        target.logisticsDistributionLinearSelete = null;
        target.logisticsDistributionNameTv = null;
        target.logisticsDistributionPhoneTv = null;
        target.logisticsDistributionAddressTv = null;
        target.logisticsDistributionLinear = null;
        target.municipalCenterSelete = null;
        target.municipalCenterAddress = null;
        target.municipalCenterPhone = null;
        target.service_name = null;
        target.lmqy = null;
        target.municipalCenterLinear = null;
        target.newAddressBt = null;
        target.activitySelectDistribution = null;
    }
}
