/*
 * Binds ServiceFragment's annotated view fields and click methods to views found in the inflated
 * layout, then clears those fields again on unbind. bind looks up each id through the finder,
 * casts it to the field's declared type where needed, and attaches a click listener that calls the
 * matching method on the fragment. ButterKnife.bind in the fragment's onCreateView triggers bind,
 * and ButterKnife.unbind in onDestroyView triggers unbind.
 */
package com.android.bsch.lhproject.frament;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Works for ServiceFragment or any subclass, because it only touches package-visible fields and
 * public click methods declared there.
 */
public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here, and
     * the description string names the field or method in the error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.re_layout, "field 're_layout'");
        target.re_layout = finder.castView(view, R.id.re_layout, "field 're_layout'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
        // top is declared as a plain View, so the found view is stored without castView. The same
        // holds for lm_line and jiayou_line below.
        view = finder.findRequiredView(source, R.id.top, "field 'top'");
        target.top = view;
        view = finder.findRequiredView(source, R.id.rv_frag, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_frag, "field 'recyclerView'");
        // One lookup serves both the field and the click method, which is why the description
        // names both of them.
        view = finder.findRequiredView(source, R.id.location_icon, "field 'location_icon' and method 'onClick'");
        target.location_icon = finder.castView(view, R.id.location_icon, "field 'location_icon'");
        // DebouncingOnClickListener filters rapid repeated taps before doClick runs, so one burst
        // of taps calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.way, "field 'way' and method 'onWayClick'");
        target.way = finder.castView(view, R.id.way, "field 'way'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWayClick();
            }
        });
        view = finder.findRequiredView(source, R.id.volum, "field 'volum' and method 'onVolumClick'");
        target.volum = finder.castView(view, R.id.volum, "field 'volum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolumClick();
            }
        });
        view = finder.findRequiredView(source, R.id.jiayou_bujv, "field 'jiayou_bujv'");
        target.jiayou_bujv = finder.castView(view, R.id.jiayou_bujv, "field 'jiayou_bujv'");
        view = finder.findRequiredView(source, R.id.lm_bujv, "field 'lm_bujv'");
        target.lm_bujv = finder.castView(view, R.id.lm_bujv, "field 'lm_bujv'");
        view = finder.findRequiredView(source, R.id.lm_line, "field 'lm_line'");
        target.lm_line = view;
        view = finder.findRequiredView(source, R.id.jiayou_line, "field 'jiayou_line'");
        target.jiayou_line = view;
        // lm_lay, jiayou_lay, back_bt and search_right_btn are bound only for clicks and have no
        // field, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.lm_lay, "method 'onClickz'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickz();
            }
        });
        view = finder.findRequiredView(source, R.id.jiayou_lay, "method 'onClicky'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicky();
            }
        });
        view = finder.findRequiredView(source, R.id.back_bt, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = finder.findRequiredView(source, R.id.search_right_btn, "method 'onSearchClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
    }

    /**
     * Nulls the twelve fields that bind assigned, in the same order. The click listeners stay
     * attached to the views, which are dropped along with the view hierarchy.
     */
    @Override
    public void unbind(T target) {
        target.searchEt = null;
        target.re_layout = null;
        target.name_tv = null;
        target.top = null;
        target.recyclerView = null;
        target.location_icon = null;
        target.way = null;
        target.volum = null;
        target.jiayou_bujv = null;
        target.lm_bujv = null;
        target.lm_line = null;
        target.jiayou_line = null;
    }
}
