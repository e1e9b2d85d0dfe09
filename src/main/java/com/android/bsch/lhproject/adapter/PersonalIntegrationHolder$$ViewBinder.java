/*
 * Wires PersonalIntegrationHolder's four text fields (points change, label, date and balance) to
 * their views on bind. On unbind it clears them, so the holder drops its view references.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class PersonalIntegrationHolder$$ViewBinder<T extends PersonalIntegrationHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required: a missing id raises an error naming the field, and castView
        // checks that the view is a TextView.
        view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
        target.numTv = (TextView) finder.castView(view, R.id.num_tv, "field 'numTv'");
        view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
        target.contentTv = (TextView) finder.castView(view, R.id.content_tv, "field 'contentTv'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = (TextView) finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.left_num, "field 'left_num'");
        target.left_num = (TextView) finder.castView(view, R.id.left_num, "field 'left_num'");
    }

    @Override
    public void unbind(T target) {
        target.numTv = null;
        target.contentTv = null;
        target.timeTv = null;
        target.left_num = null;
    }
}
