/*
 * Binds the nine views of the station details screen onto the activity's package-visible fields
 * and releases them again. bind looks up each view by resource id in the given source and casts it
 * to the declared field type. unbind nulls the same nine fields, so the activity stops holding
 * references to its views.
 */
package com.android.bsch.lhproject.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.tab.PagerSlidingTabStrip;

public class VipstationdetailsActivity$$ViewBinder<T extends VipstationdetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not found in the source, and the quoted description
        // names the field in that error message.
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        // castView converts the found view to the field's type, here ViewPager. A layout that uses
        // a different widget for this id fails at this point, not later when the field is used.
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.xiCar_id, "field 'xiCar_id'");
        target.xiCar_id = finder.castView(view, R.id.xiCar_id, "field 'xiCar_id'");
        view = finder.findRequiredView(source, R.id.xiCar_time, "field 'xiCar_time'");
        target.xiCar_time = finder.castView(view, R.id.xiCar_time, "field 'xiCar_time'");
        view = finder.findRequiredView(source, R.id.xiCar_neme, "field 'xiCar_neme'");
        target.xiCar_neme = finder.castView(view, R.id.xiCar_neme, "field 'xiCar_neme'");
        view = finder.findRequiredView(source, R.id.available, "field 'available'");
        target.available = finder.castView(view, R.id.available, "field 'available'");
        view = finder.findRequiredView(source, R.id.reservation, "field 'reservation'");
        target.reservation = finder.castView(view, R.id.reservation, "field 'reservation'");
        view = finder.findRequiredView(source, R.id.useless, "field 'useless'");
        target.useless = finder.castView(view, R.id.useless, "field 'useless'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The views themselves and any listeners set on them are left
        // as they are.
        target.pager = null;
        target.tabs = null;
        target.time = null;
        target.xiCar_id = null;
        target.xiCar_time = null;
        target.xiCar_neme = null;
        target.available = null;
        target.reservation = null;
        target.useless = null;
    }
}
