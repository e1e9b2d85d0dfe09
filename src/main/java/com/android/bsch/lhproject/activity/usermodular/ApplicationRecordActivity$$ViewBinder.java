/*
 * Connects ApplicationRecordActivity's titleTv and xrecyclerView fields to the title_tv and
 * xrecycler_view views, failing at bind time if either view is absent. unbind sets both fields
 * back to null.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ApplicationRecordActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.ApplicationRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.xrecycler_view, "field 'xrecyclerView'");
        target.xrecyclerView = finder.castView(view, R.id.xrecycler_view, "field 'xrecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.xrecyclerView = null;
    }
}
