/*
 * Connects AddBankCardActivity's fields and clicks for ButterKnife. The countdown button and the
 * agreement row are stored on the target and also send clicks to onClick. The agreement image and
 * the title are only stored, and the submit button only sends clicks. unbind nulls the four stored
 * fields, and the click listeners stay attached to the views.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.ForgetTimeButton;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // The description names both the field and the method; it appears in the exception raised
        // when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.bank_time_bt, "field 'bankTimeBt' and method 'onClick'");
        target.bankTimeBt = finder.castView(view, R.id.bank_time_bt, "field 'bankTimeBt'");
        // All three listeners call the same onClick, which picks its action from the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.bank_linear_6, "field 'bankLinear6' and method 'onClick'");
        target.bankLinear6 = finder.castView(view, R.id.bank_linear_6, "field 'bankLinear6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The agreement image receives no listener; it changes only through a tap on the agreement
        // row.
        view = finder.findRequiredView(source, R.id.agreement_img, "field 'agreementImg'");
        target.agreementImg = finder.castView(view, R.id.agreement_img, "field 'agreementImg'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");

        // No field is kept for the submit button, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.vehicle_information_bt, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.bankTimeBt = null;
        target.bankLinear6 = null;
        target.agreementImg = null;
        target.titleTv = null;


    }
}
