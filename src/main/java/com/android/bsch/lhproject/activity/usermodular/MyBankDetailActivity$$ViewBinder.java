/*
 * Connects the views of a MyBankDetailActivity to its six fields. bind finds each required view by
 * id, casts it into its field and gives the unbind button a listener that calls OnClick. unbind
 * sets all six fields back to null.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class MyBankDetailActivity$$ViewBinder<T extends MyBankDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.bank_image, "field 'bankImage'");
        target.bankImage = finder.castView(view, R.id.bank_image, "field 'bankImage'");
        view = finder.findRequiredView(source, R.id.unbuind_button, "field 'unbuindButton' and method 'OnClick'");
        target.unbuindButton = finder.castView(view, R.id.unbuind_button, "field 'unbuindButton'");
        // The debouncing listener ignores another click until the first has been handled, so one
        // tap starts only one account check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
        target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
        view = finder.findRequiredView(source, R.id.bank_type, "field 'bankType'");
        target.bankType = finder.castView(view, R.id.bank_type, "field 'bankType'");
        view = finder.findRequiredView(source, R.id.bank_num, "field 'bankNum'");
        target.bankNum = finder.castView(view, R.id.bank_num, "field 'bankNum'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the six fields that bind filled.
        target.titleTv = null;
        target.bankImage = null;
        target.unbuindButton = null;
        target.bankName = null;
        target.bankType = null;
        target.bankNum = null;
    }
}
