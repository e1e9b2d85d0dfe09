/*
 * Binds the title and info text views of TijianOrderInfoActivity to its fields, with no click
 * handling.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class TijianOrderInfoActivity$$ViewBinder<T extends TijianOrderInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.info_text, "field 'infoText'");
        target.infoText = finder.castView(view, R.id.info_text, "field 'infoText'");
    }

    /**
     * Clearing both fields after unbind means any later setText on them would throw a
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.infoText = null;
    }
}
