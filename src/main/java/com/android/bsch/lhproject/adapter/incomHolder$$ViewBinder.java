/*
 * Binds the five view fields of incomHolder from an inflated row: bind looks up each required id
 * in source and casts the view to the field's type, and unbind sets all five back to null. If an
 * id is missing from the layout, findRequiredView fails with the quoted field description, so the
 * layout must contain ry, title, left, time and detail.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class incomHolder$$ViewBinder<T extends incomHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
        target.ry = finder.castView(view, R.id.ry, "field 'ry'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.left, "field 'left'");
        target.left = finder.castView(view, R.id.left, "field 'left'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
        target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    }

    @Override
    public void unbind(T target) {
        target.ry = null;
        target.title = null;
        target.left = null;
        target.time = null;
        target.detail = null;
    }
}
