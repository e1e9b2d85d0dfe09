/*
 * Connects the fields of a DetailsFrament1 to the views of its layout by resource id, and later
 * clears them. bind looks up each of the eight ids in source, requires the view to exist, casts it
 * to the field's type and stores it on target. unbind nulls the same eight fields. DetailsFrament1
 * reaches this class through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, so the fields hold views only between those two calls.
 */
package com.android.bsch.lhproject.frament;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.AllListView;

public class DetailsFrament1$$ViewBinder<T extends DetailsFrament1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view, then casts it. If the id is absent from source or the view
   * has another type, binding fails. The quoted field name is used only in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_list, "field 'detailsList'");
    target.detailsList = finder.castView(view, R.id.details_list, "field 'detailsList'");
    view = finder.findRequiredView(source, R.id.player_btn_top, "field 'player_btn_top'");
    target.player_btn_top = finder.castView(view, R.id.player_btn_top, "field 'player_btn_top'");
    view = finder.findRequiredView(source, R.id.all_screen_top, "field 'all_screen_top'");
    target.all_screen_top = finder.castView(view, R.id.all_screen_top, "field 'all_screen_top'");
    view = finder.findRequiredView(source, R.id.video_top, "field 'video_top'");
    target.video_top = finder.castView(view, R.id.video_top, "field 'video_top'");
    view = finder.findRequiredView(source, R.id.player_btn_bottom, "field 'player_btn_bottom'");
    target.player_btn_bottom = finder.castView(view, R.id.player_btn_bottom, "field 'player_btn_bottom'");
    view = finder.findRequiredView(source, R.id.all_screen_bottom, "field 'all_screen_bottom'");
    target.all_screen_bottom = finder.castView(view, R.id.all_screen_bottom, "field 'all_screen_bottom'");
    view = finder.findRequiredView(source, R.id.video_bottom, "field 'video_bottom'");
    target.video_bottom = finder.castView(view, R.id.video_bottom, "field 'video_bottom'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  /**
   * Only the fragment's references are dropped here; no view is released. DetailsFrament1 destroys
   * its WebView before calling unbind, while the field still holds it.
   */
  @Override public void unbind(T target) {
    target.detailsList = null;
    target.player_btn_top = null;
    target.all_screen_top = null;
    target.video_top = null;
    target.player_btn_bottom = null;
    target.all_screen_bottom = null;
    target.video_bottom = null;
    target.webView = null;
  }
}
