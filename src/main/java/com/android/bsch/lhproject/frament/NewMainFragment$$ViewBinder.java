/*
 * Binds each of the fragment's ten view fields to the view with the matching resource id in the
 * source and sends clicks on three of those views to the fragment's onClick. unbind clears the
 * same fields. bind must run before the fragment reads any of these fields, and after unbind they
 * are null again.
 */
package com.android.bsch.lhproject.frament;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class NewMainFragment$$ViewBinder<T extends NewMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from source, and the quoted text names the field
   * in that error; castView then converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.botton_recyclerView, "field 'botton_recyclerView'");
    target.botton_recyclerView = finder.castView(view, R.id.botton_recyclerView, "field 'botton_recyclerView'");
    view = finder.findRequiredView(source, R.id.web_recyclerView, "field 'web_recyclerView'");
    target.web_recyclerView = finder.castView(view, R.id.web_recyclerView, "field 'web_recyclerView'");
    view = finder.findRequiredView(source, R.id.goods_recyclerView, "field 'goods_recyclerView'");
    target.goods_recyclerView = finder.castView(view, R.id.goods_recyclerView, "field 'goods_recyclerView'");
    // The view with id xxxxxx is stored in activityImage, so the field name and the id differ. Its
    // click goes to target.onClick, which tells the three clickable views apart by id.
    view = finder.findRequiredView(source, R.id.xxxxxx, "field 'xxxxxx' and method 'onClick'");
    target.activityImage = finder.castView(view, R.id.xxxxxx, "field 'xxxxxx'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.main_more, "field 'main_more' and method 'onClick'");
    target.main_more = finder.castView(view, R.id.main_more, "field 'main_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.frame_viewpager, "field 'frame_viewpager'");
    target.frame_viewpager = finder.castView(view, R.id.frame_viewpager, "field 'frame_viewpager'");
    // loading is also clickable, which lets the fragment send its request again.
    view = finder.findRequiredView(source, R.id.loading, "field 'loading' and method 'onClick'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ndsl, "field 'ndsl'");
    target.ndsl = finder.castView(view, R.id.ndsl, "field 'ndsl'");
  }

  /**
   * Nulls exactly the fields assigned in bind; the click listeners set there are not removed here.
   */
  @Override public void unbind(T target) {
    target.botton_recyclerView = null;
    target.web_recyclerView = null;
    target.goods_recyclerView = null;
    target.activityImage = null;
    target.main_more = null;
    target.viewpager = null;
    target.indicator = null;
    target.frame_viewpager = null;
    target.loading = null;
    target.ndsl = null;
  }
}
