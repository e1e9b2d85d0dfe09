/*
 * Binds the title, image and text_tuic views onto the activity's fields. Taps on text_tuic are
 * routed to the activity's OnClick method through ButterKnife's debouncing listener, which drops
 * repeat taps that arrive while one is being handled. unbind nulls the three fields.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class VirtualpublicenvoyActivity$$ViewBinder<T extends VirtualpublicenvoyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        // The description names both the field and the method, so a missing view reports both uses
        // of it.
        view = finder.findRequiredView(source, R.id.text_tuic, "field 'text_tuic' and method 'OnClick'");
        target.text_tuic = finder.castView(view, R.id.text_tuic, "field 'text_tuic'");
        // target is final so this anonymous listener can call it. The listener stays on the view
        // after unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title_tv = null;
        target.img = null;
        target.text_tuic = null;
    }
}
