/*
 * Binds MessagedetailsActivity's three views (two TextViews and a Button) by id into its fields,
 * failing through findRequiredView if any is missing, and nulls them in unbind.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class MessagedetailsActivity$$ViewBinder<T extends MessagedetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.button, "field 'button'");
        target.button = finder.castView(view, R.id.button, "field 'button'");
    }

    @Override 
    public void unbind(T target) {
        // Clearing the fields lets the views be released once the screen is gone.
        target.text1 = null;
        target.title = null;
        target.button = null;
    }
}
