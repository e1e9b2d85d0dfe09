/*
 * Connects six view fields of the points screen to their views in the source layout, and later
 * clears them. bind looks up each id as a required view, casts it to the field's type and stores
 * it. unbind sets the same six fields back to null, so the fields hold views only between the two
 * calls.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.utils.util.NestedScrollViewBottom;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Typed to the activity or any subclass, so a subclass's inherited package-visible fields are
 * filled the same way.
 */
public class PersonalIntegrationActivity$$ViewBinder<T extends PersonalIntegrationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name is used in the error raised when the id is not found in the
        // source.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recycler_view, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.vip_jifn, "field 'vip_jifn'");
        target.vip_jifn = finder.castView(view, R.id.vip_jifn, "field 'vip_jifn'");
        view = finder.findRequiredView(source, R.id.title_tv1, "field 'title_tv1'");
        target.title_tv1 = finder.castView(view, R.id.title_tv1, "field 'title_tv1'");
        view = finder.findRequiredView(source, R.id.img_id, "field 'img_id'");
        target.img_id = finder.castView(view, R.id.img_id, "field 'img_id'");
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the view hierarchy once it no
        // longer needs them.
        target.recyclerview = null;
        target.titleTv = null;
        target.vip_jifn = null;
        target.title_tv1 = null;
        target.img_id = null;
        target.scrollview = null;
    }
}
