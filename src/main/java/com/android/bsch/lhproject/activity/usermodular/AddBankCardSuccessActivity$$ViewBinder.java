/*
 * Binds AddBankCardSuccessActivity's title text to its field and sends clicks on the success
 * button to a no-argument onClick, which ignores which view was clicked. unbind clears the title
 * field again.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class AddBankCardSuccessActivity$$ViewBinder<T extends AddBankCardSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");

        // No field is kept for the button, so only titleTv needs clearing in unbind.
        view = finder.findRequiredView(source, R.id.add_bank_suceess_bt, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;

    }
}
