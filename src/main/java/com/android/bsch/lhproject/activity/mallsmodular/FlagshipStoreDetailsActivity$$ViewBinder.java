/*
 * Fills the five view fields of FlagshipStoreDetailsActivity from the inflated layout. Each id is
 * looked up with findRequiredView, cast to the field's declared type and assigned, and unbind sets
 * all five back to null.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FlagshipStoreDetailsActivity$$ViewBinder<T extends FlagshipStoreDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given description when an id is absent, so the layout
        // must contain all five views.
        target.titleTv = finder.castView(finder.<View>findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
        target.flagship_store_img = finder.castView(finder.<View>findRequiredView(source, R.id.flagship_store_img, "field 'flagship_store_img'"), R.id.flagship_store_img, "field 'flagship_store_img'");
        target.second_level = finder.castView(finder.<View>findRequiredView(source, R.id.second_level, "field 'second_level'"), R.id.second_level, "field 'second_level'");
        target.pb = finder.castView(finder.<View>findRequiredView(source, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'");
        target.webView = finder.castView(finder.<View>findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.flagship_store_img = null;
        target.second_level = null;
        target.pb = null;
        target.webView = null;
    }
}
