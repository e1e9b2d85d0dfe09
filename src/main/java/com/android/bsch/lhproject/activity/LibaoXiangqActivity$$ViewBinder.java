/*
 * Looks up six views by ID for LibaoXiangqActivity: five text views and one image view. Each view
 * is stored in the field of the same name. unbind sets the same six fields back to null, so the
 * activity no longer holds the views.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class LibaoXiangqActivity$$ViewBinder<T extends LibaoXiangqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. If the layout lacks any of these IDs, binding stops with an error
    // that quotes the description given as the last argument.
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.lm_name, "field 'lm_name'");
    target.lm_name = finder.castView(view, R.id.lm_name, "field 'lm_name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.dizhi, "field 'dizhi'");
    target.dizhi = finder.castView(view, R.id.dizhi, "field 'dizhi'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'img_code'");
    target.img_code = finder.castView(view, R.id.img_code, "field 'img_code'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  @Override public void unbind(T target) {
    target.tv_2 = null;
    target.lm_name = null;
    target.phone = null;
    target.dizhi = null;
    target.img_code = null;
    target.title_tv = null;
  }
}
