/*
 * Connects the views of an InformationCentreActivity to its fields and to its click handler. bind
 * looks up each required view by id in the source, casts it into the matching field, and gives
 * both tab buttons a listener that calls the target's OnClick. unbind sets the same eight fields
 * back to null, so the fields only hold views between bind and unbind.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.utils.util.NestedScrollViewBottom;
import com.android.bsch.lhproject.view.ItemRemoveRecyclerView;

public class InformationCentreActivity$$ViewBinder<T extends InformationCentreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. The description string names the field, and the
        // method where there is one, so findRequiredView can report which binding failed when an
        // id is absent from the layout.
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.ll_geren, "field 'll_geren'");
        target.ll_geren = finder.castView(view, R.id.ll_geren, "field 'll_geren'");
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
        view = finder.findRequiredView(source, R.id.imdor_center_xrecycler, "field 'imdorCenterXrecycler'");
        target.imdorCenterXrecycler = finder.castView(view, R.id.imdor_center_xrecycler, "field 'imdorCenterXrecycler'");
        view = finder.findRequiredView(source, R.id.scan_btn, "field 'scan_btn' and method 'OnClick'");
        target.scan_btn = finder.castView(view, R.id.scan_btn, "field 'scan_btn'");
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a fast double tap on a tab starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list_btn, "field 'list_btn' and method 'OnClick'");
        target.list_btn = finder.castView(view, R.id.list_btn, "field 'list_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // scan_view and list_view are plain View fields, so they are assigned without a cast.
        view = finder.findRequiredView(source, R.id.scan_view, "field 'scan_view'");
        target.scan_view = view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        target.list_view = view;
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled, so no view references stay on the activity
        // after unbinding.
        target.titleTv = null;
        target.ll_geren = null;
        target.scrollview = null;
        target.imdorCenterXrecycler = null;
        target.scan_btn = null;
        target.list_btn = null;
        target.scan_view = null;
        target.list_view = null;
    }
}
