/*
 * Wires the views of MoreSteamRepairList. bind looks up each required view in source by its R.id,
 * casts it into the matching field of the target, and gives four views a debouncing click listener
 * that forwards to the target's single onClick. unbind sets the same six fields back to null,
 * which is why the activity's handler checks those fields before touching them.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;

public class MoreSteamRepairList$$ViewBinder<T extends MoreSteamRepairList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so every view listed here must exist in the bound layout.
        target.name_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'"), R.id.name_tv, "field 'name_tv'");
        target.searchEt = (EditTextContent) finder.castView((View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
        target.top = (View) finder.findRequiredView(source, R.id.top, "field 'top'");
        target.web = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web, "field 'web'"), R.id.web, "field 'web'");
        // The view is fetched once and used for both the field and its listener, and the
        // description string names both uses.
        View view = (View) finder.findRequiredView(source, R.id.re_layout, "field 're_layout' and method 'onClick'");
        target.re_layout = (RelativeLayout) finder.castView(view, R.id.re_layout, "field 're_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.search_right_btn, "field 'search_right_btn' and method 'onClick'");
        target.search_right_btn = (ImageView) finder.castView(view, R.id.search_right_btn, "field 'search_right_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // back_bt and location_icon get only a click listener and no field, so unbind has nothing
        // to clear for them.
        view = (View) finder.findRequiredView(source, R.id.back_bt, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.location_icon, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay attached to their
        // views.
        target.name_tv = null;
        target.searchEt = null;
        target.top = null;
        target.web = null;
        target.re_layout = null;
        target.search_right_btn = null;
    }
}
