/*
 * Binds the title text, WebView and error layout of a JiaYouZhanWeb by view ID, and routes clicks
 * on the error layout and the back button to its onClick. findRequiredView throws an exception
 * naming the field when an ID is missing from the layout. DebouncingOnClickListener suppresses
 * rapid repeat clicks. unbind clears the three view fields but leaves the listeners on the views.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class JiaYouZhanWeb$$ViewBinder<T extends JiaYouZhanWeb> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.web, "field 'web'");
        target.web = finder.castView(view, R.id.web, "field 'web'");
        view = finder.findRequiredView(source, R.id.error, "field 'error' and method 'onClick'");
        target.error = finder.castView(view, R.id.error, "field 'error'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button is wired for clicks only and is never stored on the target.
        view = finder.findRequiredView(source, R.id.backbutton, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title_tv = null;
        target.web = null;
        target.error = null;
    }
}
