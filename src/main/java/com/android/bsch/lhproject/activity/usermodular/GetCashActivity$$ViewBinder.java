/*
 * Binds the withdrawal screen's list, its two title labels, the total label and the submit button
 * to fields. Clicks on the right-hand title label and on the submit button are routed to the
 * activity's single OnClick method, and unbind clears the same five fields.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GetCashActivity$$ViewBinder<T extends GetCashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'xrecyclerView'");
        target.xrecyclerView = finder.castView(view, R.id.recycler_view, "field 'xrecyclerView'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        // The description names both the field and the method, so a missing view is reported
        // against both uses.
        view = finder.findRequiredView(source, R.id.title_tv1, "field 'titleTv1' and method 'OnClick'");
        target.titleTv1 = finder.castView(view, R.id.title_tv1, "field 'titleTv1'");
        // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly,
        // then calls doClick, which forwards the view so OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.get_cash_total_text, "field 'getCashTotalText'");
        target.getCashTotalText = finder.castView(view, R.id.get_cash_total_text, "field 'getCashTotalText'");
        view = finder.findRequiredView(source, R.id.get_cash_button, "field 'getCashButton' and method 'OnClick'");
        target.getCashButton = finder.castView(view, R.id.get_cash_button, "field 'getCashButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.xrecyclerView = null;
        target.titleTv = null;
        target.titleTv1 = null;
        target.getCashTotalText = null;
        target.getCashButton = null;
    }
}
