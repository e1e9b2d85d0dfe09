/*
 * Connects ChargingOilPayActivity's annotated fields to the views of its inflated layout and later
 * clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * description when the view is missing. It casts the view into the target field. For title_tv1 and
 * pay_number_view it also attaches a debouncing click listener that forwards to the target's
 * OnClick. unbind nulls every field so the activity no longer references the views.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;

/**
 * The type parameter lets the same binder fill the package-private fields of
 * ChargingOilPayActivity or of any subclass of it.
 */
public class ChargingOilPayActivity$$ViewBinder<T extends ChargingOilPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        // One lookup serves both the field and the click handler, so the description names both
        // and the error message covers either use.
        view = finder.findRequiredView(source, R.id.title_tv1, "field 'titleTv1' and method 'OnClick'");
        target.titleTv1 = finder.castView(view, R.id.title_tv1, "field 'titleTv1'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps normally
        // reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.qr_code_image, "field 'qrCodeImage'");
        target.qrCodeImage = finder.castView(view, R.id.qr_code_image, "field 'qrCodeImage'");
        view = finder.findRequiredView(source, R.id.cancel_view, "field 'cancelView'");
        target.cancelView = finder.castView(view, R.id.cancel_view, "field 'cancelView'");
        view = finder.findRequiredView(source, R.id.pay_number_image, "field 'payNumberImage'");
        target.payNumberImage = finder.castView(view, R.id.pay_number_image, "field 'payNumberImage'");
        view = finder.findRequiredView(source, R.id.pay_number_view, "field 'payNumberView' and method 'OnClick'");
        target.payNumberView = finder.castView(view, R.id.pay_number_view, "field 'payNumberView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pay_money_view, "field 'payMoneyView'");
        target.payMoneyView = finder.castView(view, R.id.pay_money_view, "field 'payMoneyView'");
        view = finder.findRequiredView(source, R.id.true_money_view, "field 'trueMoneyView'");
        target.trueMoneyView = finder.castView(view, R.id.true_money_view, "field 'trueMoneyView'");
        view = finder.findRequiredView(source, R.id.licence_tv, "field 'licenceTv'");
        target.licenceTv = finder.castView(view, R.id.licence_tv, "field 'licenceTv'");
        view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
        target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.titleTv1 = null;
        target.qrCodeImage = null;
        target.cancelView = null;
        target.payNumberImage = null;
        target.payNumberView = null;
        target.payMoneyView = null;
        target.trueMoneyView = null;
        target.licenceTv = null;
        target.backButton = null;
    }
}
