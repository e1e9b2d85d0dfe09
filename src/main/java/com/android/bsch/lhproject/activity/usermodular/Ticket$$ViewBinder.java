/*
 * Binds the Ticket screen's six text views from the layout into the activity's fields and sends
 * clicks on the back view to the activity's onClick. bind must run before the activity reads those
 * fields.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class Ticket$$ViewBinder<T extends Ticket> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description when the id is absent from source, so
        // a layout missing any of these ids fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.check_code, "field 'check_code'");
        target.check_code = finder.castView(view, R.id.check_code, "field 'check_code'");
        view = finder.findRequiredView(source, R.id.bank, "field 'bank'");
        target.bank = finder.castView(view, R.id.bank, "field 'bank'");
        view = finder.findRequiredView(source, R.id.bank_acount, "field 'bank_acount'");
        target.bank_acount = finder.castView(view, R.id.bank_acount, "field 'bank_acount'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        // The back view gets no field, only a listener; DebouncingOnClickListener swallows clicks
        // fired in quick succession so a double tap reaches onClick once.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the six fields are cleared; the listener set on the back view stays, and it still
        // holds a reference to target.
        target.name = null;
        target.check_code = null;
        target.bank = null;
        target.bank_acount = null;
        target.phone = null;
        target.address = null;
    }
}
