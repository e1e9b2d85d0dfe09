/*
 * Connects AddBankCard4Activity's views for ButterKnife. bind looks up the password entry field
 * and the title text in the source and stores them on the target, and it routes clicks on the
 * submit button to the target's OnClick. unbind clears the two stored fields again.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;

public class AddBankCard4Activity$$ViewBinder<T extends AddBankCard4Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, so the layout must
        // contain all three ids.
        view = finder.findRequiredView(source, R.id.code_edit, "field 'code_edit'");
        target.code_edit = finder.castView(view, R.id.code_edit, "field 'code_edit'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");

        view = finder.findRequiredView(source, R.id.vehicle_information_bt, "method 'OnClick'");
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, which keeps a double tap from starting two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.code_edit = null;
        target.titleTv = null;


    }
}
