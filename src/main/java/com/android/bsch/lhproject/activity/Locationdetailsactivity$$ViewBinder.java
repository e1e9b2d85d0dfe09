/*
 * Wires the four views of Locationdetailsactivity's layout into its fields and clears them again.
 * bind looks each view up by id in source and casts it to the field's type. unbind drops the
 * references so the views can be released once the screen is gone.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class Locationdetailsactivity$$ViewBinder<T extends Locationdetailsactivity> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from source, and the quoted text names the
        // field in that error. castView fails the same way when the view has the wrong type.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.user_massess_img, "field 'user_massess_img'");
        target.user_massess_img = finder.castView(view, R.id.user_massess_img, "field 'user_massess_img'");
    }

    @Override 
    public void unbind(T target) {
        target.title_tv = null;
        target.webView = null;
        target.pb = null;
        target.user_massess_img = null;
    }
}
