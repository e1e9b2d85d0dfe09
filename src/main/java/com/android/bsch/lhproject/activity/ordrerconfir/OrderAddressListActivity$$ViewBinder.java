/*
 * Binds the address list's recycler view field and sends clicks on the back image and on the
 * add-address button to the activity's single onClick handler.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.view.OrderItemRemoveView;

public class OrderAddressListActivity$$ViewBinder<T extends OrderAddressListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imdor_center_xrecycler, "field 'imdorCenterXrecycler'");
        target.imdorCenterXrecycler = finder.castView(view, R.id.imdor_center_xrecycler, "field 'imdorCenterXrecycler'");
        view = finder.findRequiredView(source, R.id.new_back_img, "method 'onClick'");
        // DebouncingOnClickListener passes a click on through doClick but drops rapid repeat taps,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.new_address_bt, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imdorCenterXrecycler = null;
    }
}
