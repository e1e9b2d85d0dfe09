/*
 * Connects ChargingOilActivity2's annotated view fields to the views of its layout, and releases
 * them again, through ButterKnife's Finder. bind goes through the fields one by one.
 * findRequiredView looks up each id in source, castView converts the view to the field's declared
 * type, and the result is written straight into the package-visible field on target. Three of the
 * views (the title text, the station guide layout and the pay layout) also get a click listener
 * that forwards to target.OnClick. unbind is the counterpart and clears every field that bind set,
 * so the activity stops holding its views.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;

@SuppressWarnings("unchecked")
public class ChargingOilActivity2$$ViewBinder<T extends ChargingOilActivity2> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required. ButterKnife throws an exception quoting the description
     * string when an id is missing from source, and castView fails the same way when a view is not
     * of the field's type. Every id listed must therefore exist, with a matching view class, in
     * the activity's layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call must stay directly
        // after the lookup of its own id. Moving it below the next findRequiredView would attach
        // the listener to the wrong view.
        View view;
        view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
        target.backButton = (BackButton) finder.castView(view, R.id.back_button, "field 'backButton'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.iv_title_right_buttom, "field 'iv_title_right_buttom'");
        target.iv_title_right_buttom = (ImageView) finder.castView(view, R.id.iv_title_right_buttom, "field 'iv_title_right_buttom'");
        view = finder.findRequiredView(source, R.id.title_tv1, "field 'titleTv1' and method 'OnClick'");
        target.titleTv1 = (TextView) finder.castView(view, R.id.title_tv1, "field 'titleTv1'");
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // first click has been handled on the main thread, so a fast double tap reaches OnClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three listeners call the same OnClick method, which tells the views apart by
                // the clicked view's id.
                target.OnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.balance_subsidy_num, "field 'balanceSubsidyNum'");
        target.balanceSubsidyNum = (TextView) finder.castView(view, R.id.balance_subsidy_num, "field 'balanceSubsidyNum'");
        view = finder.findRequiredView(source, R.id.oil_type_spinner, "field 'oilTypeSpinner'");
        target.oilTypeSpinner = (Spinner) finder.castView(view, R.id.oil_type_spinner, "field 'oilTypeSpinner'");
        view = finder.findRequiredView(source, R.id.oil_province_spinner, "field 'oil_province_spinner'");
        target.oil_province_spinner = (Spinner) finder.castView(view, R.id.oil_province_spinner, "field 'oil_province_spinner'");
        view = finder.findRequiredView(source, R.id.oil_price, "field 'oilPrice'");
        target.oilPrice = (TextView) finder.castView(view, R.id.oil_price, "field 'oilPrice'");
        view = finder.findRequiredView(source, R.id.oil_number_edit, "field 'oilNumberEdit'");
        target.oilNumberEdit = (TextView) finder.castView(view, R.id.oil_number_edit, "field 'oilNumberEdit'");
        view = finder.findRequiredView(source, R.id.oil_all_price, "field 'oilAllPriceEt'");
        // The number field above is bound as a plain TextView, but the total amount is cast to
        // EditText, so the layout view with this id must be an EditText or a subclass of it.
        target.oilAllPriceEt = (EditText) finder.castView(view, R.id.oil_all_price, "field 'oilAllPriceEt'");
        view = finder.findRequiredView(source, R.id.oil_cash_price, "field 'oilCashPrice'");
        target.oilCashPrice = (TextView) finder.castView(view, R.id.oil_cash_price, "field 'oilCashPrice'");
        view = finder.findRequiredView(source, R.id.oil_subsidy_price, "field 'oilSubsidyPrice'");
        target.oilSubsidyPrice = (TextView) finder.castView(view, R.id.oil_subsidy_price, "field 'oilSubsidyPrice'");
        view = finder.findRequiredView(source, R.id.oil_ticket_price, "field 'oilTicketPrice'");
        target.oilTicketPrice = (TextView) finder.castView(view, R.id.oil_ticket_price, "field 'oilTicketPrice'");
        view = finder.findRequiredView(source, R.id.oil_all_subsidy_price, "field 'oilAllSubsidyPrice'");
        target.oilAllSubsidyPrice = (TextView) finder.castView(view, R.id.oil_all_subsidy_price, "field 'oilAllSubsidyPrice'");
        view = finder.findRequiredView(source, R.id.station_guide_layout, "field 'stationGuideLayout' and method 'OnClick'");
        target.stationGuideLayout = (LinearLayout) finder.castView(view, R.id.station_guide_layout, "field 'stationGuideLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // The pay layout's listener starts the purchase flow in OnClick, which matches it through
        // its case for R.id.pay_layout.
        view = finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout' and method 'OnClick'");
        target.payLayout = (LinearLayout) finder.castView(view, R.id.pay_layout, "field 'payLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.car_spinner, "field 'carSpinner'");
        target.carSpinner = (Spinner) finder.castView(view, R.id.car_spinner, "field 'carSpinner'");
        view = finder.findRequiredView(source, R.id.ll_chargingoil_one, "field 'llChargingoilOne'");
        target.llChargingoilOne = (LinearLayout) finder.castView(view, R.id.ll_chargingoil_one, "field 'llChargingoilOne'");
        view = finder.findRequiredView(source, R.id.rl_charging_oil_toady, "field 'rl_charging_oil_toady'");
        target.rl_charging_oil_toady = (RelativeLayout) finder.castView(view, R.id.rl_charging_oil_toady, "field 'rl_charging_oil_toady'");
        view = finder.findRequiredView(source, R.id.rl_charging_oil_price, "field 'rl_charging_oil_price'");
        target.rl_charging_oil_price = (RelativeLayout) finder.castView(view, R.id.rl_charging_oil_price, "field 'rl_charging_oil_price'");
        view = finder.findRequiredView(source, R.id.oiltype_one, "field 'oiltype_one'");
        target.oiltype_one = (TextView) finder.castView(view, R.id.oiltype_one, "field 'oiltype_one'");
        view = finder.findRequiredView(source, R.id.oilprice_one, "field 'oilprice_one'");
        target.oilprice_one = (TextView) finder.castView(view, R.id.oilprice_one, "field 'oilprice_one'");
        view = finder.findRequiredView(source, R.id.oiltype_two, "field 'oiltype_two'");
        target.oiltype_two = (TextView) finder.castView(view, R.id.oiltype_two, "field 'oiltype_two'");
        view = finder.findRequiredView(source, R.id.oilprice_two, "field 'oilprice_two'");
        target.oilprice_two = (TextView) finder.castView(view, R.id.oilprice_two, "field 'oilprice_two'");
        view = finder.findRequiredView(source, R.id.oiltype_three, "field 'oiltype_three'");
        target.oiltype_three = (TextView) finder.castView(view, R.id.oiltype_three, "field 'oiltype_three'");
        view = finder.findRequiredView(source, R.id.oilprice_three, "field 'oilprice_three'");
        target.oilprice_three = (TextView) finder.castView(view, R.id.oilprice_three, "field 'oilprice_three'");
        view = finder.findRequiredView(source, R.id.oil_sc, "field 'oil_sc'");
        target.oil_sc = (ScrollView) finder.castView(view, R.id.oil_sc, "field 'oil_sc'");
    }

    /**
     * Writes null into each field that bind assigned, in the same order, so the activity no longer
     * references its views; the click listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.backButton = null;
        target.titleTv = null;
        target.iv_title_right_buttom = null;
        target.titleTv1 = null;
        target.balanceSubsidyNum = null;
        target.oilTypeSpinner = null;
        target.oil_province_spinner = null;
        target.oilPrice = null;
        target.oilNumberEdit = null;
        target.oilAllPriceEt = null;
        target.oilCashPrice = null;
        target.oilSubsidyPrice = null;
        target.oilTicketPrice = null;
        target.oilAllSubsidyPrice = null;
        target.stationGuideLayout = null;
        target.payLayout = null;
        target.carSpinner = null;
        target.llChargingoilOne = null;
        target.rl_charging_oil_toady = null;
        target.rl_charging_oil_price = null;
        target.oiltype_one = null;
        target.oilprice_one = null;
        target.oiltype_two = null;
        target.oilprice_two = null;
        target.oiltype_three = null;
        target.oilprice_three = null;
        target.oil_sc = null;
    }
}
