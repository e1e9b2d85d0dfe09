/*
 * Binds OilSubsidyActivity's confirm text view and its XRecyclerView by id. Clicks on the confirm
 * view go through ButterKnife's DebouncingOnClickListener to the activity's OnClick, so rapid
 * repeated taps are debounced. unbind nulls both fields but leaves the click listener attached to
 * the view.
 */
package com.android.bsch.lhproject.activity.oil;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OilSubsidyActivity$$ViewBinder<T extends OilSubsidyActivity> implements ButterKnife.ViewBinder<T> {
    public OilSubsidyActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single lookup serves two purposes: the view is cast into the confirm field and also
        // receives the click listener.
        View view = (View)finder.findRequiredView(source, R.id.confirm, "field \'confirm\' and method \'OnClick\'");
        target.confirm = (TextView)finder.castView(view, R.id.confirm, "field \'confirm\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.xrecyclerView = (XRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.xrecycler_view, "field \'xrecyclerView\'"), R.id.xrecycler_view, "field \'xrecyclerView\'");
    }

    @Override
    public void unbind(T target) {
        target.confirm = null;
        target.xrecyclerView = null;
    }
}
