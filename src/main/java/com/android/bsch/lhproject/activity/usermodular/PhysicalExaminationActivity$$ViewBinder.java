/*
 * Binds the activity's views by resource id and sends clicks on the back, submit and oil views to
 * the activity's single onClick method. bind looks up and casts all six views. unbind sets the
 * same six fields back to null.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class PhysicalExaminationActivity$$ViewBinder<T extends PhysicalExaminationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails when the id is absent from
        // the source, and the quoted description names the field in that failure message.
        View view;
        view = finder.findRequiredView(source, R.id.sczdv, "field 'sczdv'");
        target.sczdv= finder.castView(view, R.id.sczdv, "field 'sczdv'");
        view = finder.findRequiredView(source, R.id.zxcvz, "field 'zxcvz'");
        target.zxcvz= finder.castView(view, R.id.zxcvz, "field 'zxcvz'");

        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener drops rapid repeat clicks, so onClick runs once per burst. The
        // same target method handles all three clickable views and switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.vehicle_information_bt, "field 'vehicle_information_bt' and method 'onClick'");
        target.vehicle_information_bt = finder.castView(view, R.id.vehicle_information_bt, "field 'vehicle_information_bt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name differs from the layout id, so the description string uses the field name
        // recyclerView.
        view = finder.findRequiredView(source, R.id.vehicle_information_recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.vehicle_information_recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.oil, "field 'oil' and method 'onClick'");
        target.oil = finder.castView(view, R.id.oil, "field 'oil'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are cleared here. The click listeners set in bind stay attached to
     * the views.
     */
    @Override
    public void unbind(T target) {
        target.sczdv= null;
        target.zxcvz= null;
        target.back = null;
        target.vehicle_information_bt = null;
        target.recyclerView = null;
        target.oil = null;
    }
}
