/*
 * Binds the activity's text label and web view by resource id, failing if either is missing from
 * the layout, and nulls both in unbind.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class WaiZxingActivity$$ViewBinder<T extends WaiZxingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.web_id, "field 'web_id'");
        target.web_id = finder.castView(view, R.id.web_id, "field 'web_id'");
    }

    @Override
    public void unbind(T target) {
        target.text = null;
        target.web_id = null;
    }
}
