/*
 * Connects the views of the SteamRepairList layout to that activity's fields and its single click
 * handler for Butter Knife. bind looks up each required view by id and casts it into the target's
 * field. It gives four views a DebouncingOnClickListener that forwards to target.onClick. unbind
 * later nulls the five fields.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;

public class SteamRepairList$$ViewBinder<T extends com.android.bsch.lhproject.activity.newwebview.SteamRepairList> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description in its message when the id is absent,
        // so every view listed here must exist in the layout. castView then casts to the field's
        // declared type, for example EditTextContent for search_et.
        view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
        view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.top, "field 'top'");
        target.top = view;
        view = finder.findRequiredView(source, R.id.web, "field 'web'");
        target.web = finder.castView(view, R.id.web, "field 'web'");
        view = finder.findRequiredView(source, R.id.search_right_btn, "field 'search_right_btn' and method 'onClick'");
        target.search_right_btn = finder.castView(view, R.id.search_right_btn, "field 'search_right_btn'");
        // The search button is both a field and a click source. Like the other listeners, this one
        // calls target.onClick, which tells the views apart by their id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }

                });
        // back_bt, re_layout and location_icon are looked up only to attach listeners, so they
        // have no fields and there is nothing to clear for them in unbind.
        view = finder.findRequiredView(source, R.id.back_bt, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }

                });
        view = finder.findRequiredView(source, R.id.re_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }

                });
        view = finder.findRequiredView(source, R.id.location_icon, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }

                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay on the views and still hold the target.
        target.name_tv = null;
        target.searchEt = null;
        target.top = null;
        target.web = null;
        target.search_right_btn = null;
    }
}
