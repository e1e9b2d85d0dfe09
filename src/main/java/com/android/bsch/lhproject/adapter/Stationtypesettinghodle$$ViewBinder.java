/*
 * Fills each view field of a Stationtypesettinghodle from its root view by resource id, and clears
 * the fields again. bind looks up each of the ten ids as a required view, so a layout missing any
 * of them fails at bind time with a message naming the field. castView then converts each view to
 * the field's declared type. unbind sets every field to null, so the holder must not be given data
 * again until bind runs.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class Stationtypesettinghodle$$ViewBinder<T extends Stationtypesettinghodle> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup; it only carries one view from the find step to the cast step.
        View view;
        view = (View) finder.findRequiredView(source, R.id.gw_name, "field 'gw_name'");
        target.gw_name = finder.castView(view, R.id.gw_name, "field 'gw_name'");
        view = (View) finder.findRequiredView(source, R.id.gw_time, "field 'gw_time'");
        target.gw_time = finder.castView(view, R.id.gw_time, "field 'gw_time'");
        view = (View) finder.findRequiredView(source, R.id.gw_ms, "field 'gw_ms'");
        target.gw_ms = finder.castView(view, R.id.gw_ms, "field 'gw_ms'");
        view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = (View) finder.findRequiredView(source, R.id.bj, "field 'bj'");
        target.bj = finder.castView(view, R.id.bj, "field 'bj'");
        view = (View) finder.findRequiredView(source, R.id.sc, "field 'sc'");
        target.sc = finder.castView(view, R.id.sc, "field 'sc'");
        view = (View) finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
        view = (View) finder.findRequiredView(source, R.id.gw_relay, "field 'gw_relay'");
        target.gw_relay = finder.castView(view, R.id.gw_relay, "field 'gw_relay'");
        view = (View) finder.findRequiredView(source, R.id.button_text, "field 'button_text'");
        target.button_text = finder.castView(view, R.id.button_text, "field 'button_text'");
        view = (View) finder.findRequiredView(source, R.id.gw_ms1, "field 'gw_ms1'");
        target.gw_ms1 = finder.castView(view, R.id.gw_ms1, "field 'gw_ms1'");
    }

    /**
     * Dropping the references lets the row's views be garbage collected once the holder is no
     * longer in use.
     */
    @Override
    public void unbind(T target) {
        target.gw_name = null;
        target.gw_time = null;
        target.gw_ms = null;
        target.img = null;
        target.bj = null;
        target.sc = null;
        target.list_view = null;
        target.gw_relay = null;
        target.button_text = null;
        target.gw_ms1 = null;
    }
}
