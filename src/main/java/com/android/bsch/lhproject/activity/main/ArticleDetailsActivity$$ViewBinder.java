/*
 * ButterKnife binder for ArticleDetailsActivity: bind looks up the title text, back button and web
 * view by id in the source, casts each to its field type and assigns it, failing with the quoted
 * field name if any is missing; unbind nulls all three.
 */
package com.android.bsch.lhproject.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ArticleDetailsActivity$$ViewBinder<T extends ArticleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.title_text, "field 'titleTv'"), R.id.title_text , "field 'titleTv'");

    target.backImage = finder.castView((View) finder.findRequiredView(source, R.id.back_button, "field 'backImage'"), R.id.back_button , "field 'backImage'");

    target.webview = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview , "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;

    target.backImage = null;

    target.webview = null;
  }
}
