/*
 * Binds the two views of the violation list screen into the activity's fields. findRequiredView
 * looks up each id in source, castView converts it to the field's type, and unbind clears both
 * references again.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class CarIllegalListActivity$$ViewBinder<T extends CarIllegalListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_carillegal, "field 'recyclerCarillegal'");
        target.recyclerCarillegal = finder.castView(view, R.id.recycler_carillegal, "field 'recyclerCarillegal'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerCarillegal = null;
        target.titleTv = null;
    }
}
