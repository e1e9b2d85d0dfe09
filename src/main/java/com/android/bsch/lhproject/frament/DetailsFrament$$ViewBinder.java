/*
 * Wires the fragment's views into its fields and routes their clicks to its onClick handler, using
 * ButterKnife's Finder to look up each view by id in the given source and cast it to the field's
 * type. bind fills nine fields and attaches a debouncing click listener to four of them. unbind
 * sets the same nine fields back to null so the fragment keeps no references to views after its
 * view is torn down.
 */
package com.android.bsch.lhproject.frament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.AllListView;

public class DetailsFrament$$ViewBinder<T extends DetailsFrament> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView throw rather than return null when an id is missing or a view
   * has the wrong type, and the quoted description names the field (and method) in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_list, "field 'detailsList'");
    target.detailsList = (AllListView) finder.castView(view, R.id.details_list, "field 'detailsList'");
    view = finder.findRequiredView(source, R.id.video_ry, "field 'video_ry'");
    target.video_ry = (RelativeLayout) finder.castView(view, R.id.video_ry, "field 'video_ry'");
    view = finder.findRequiredView(source, R.id.video_ry_bottom, "field 'video_ry_bottom'");
    target.video_ry_bottom = (RelativeLayout) finder.castView(view, R.id.video_ry_bottom, "field 'video_ry_bottom'");
    view = finder.findRequiredView(source, R.id.player_btn_top, "field 'player_btn_top' and method 'onClick'");
    target.player_btn_top = (LinearLayout) finder.castView(view, R.id.player_btn_top, "field 'player_btn_top'");
    // DebouncingOnClickListener drops clicks that follow a previous one too closely, so a rapid
    // double tap reaches onClick once. Each of the four listeners passes the clicked view on so
    // that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_screen_top, "field 'all_screen_top' and method 'onClick'");
    target.all_screen_top = (TextView) finder.castView(view, R.id.all_screen_top, "field 'all_screen_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_top, "field 'video_top'");
    target.video_top = (VideoView) finder.castView(view, R.id.video_top, "field 'video_top'");
    view = finder.findRequiredView(source, R.id.player_btn_bottom, "field 'player_btn_bottom' and method 'onClick'");
    target.player_btn_bottom = (LinearLayout) finder.castView(view, R.id.player_btn_bottom, "field 'player_btn_bottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_screen_bottom, "field 'all_screen_bottom' and method 'onClick'");
    target.all_screen_bottom = (TextView) finder.castView(view, R.id.all_screen_bottom, "field 'all_screen_bottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_bottom, "field 'video_bottom'");
    target.video_bottom = (VideoView) finder.castView(view, R.id.video_bottom, "field 'video_bottom'");
  }

  /**
   * Clears exactly the fields that bind set. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.detailsList = null;
    target.video_ry = null;
    target.video_ry_bottom = null;
    target.player_btn_top = null;
    target.all_screen_top = null;
    target.video_top = null;
    target.player_btn_bottom = null;
    target.all_screen_bottom = null;
    target.video_bottom = null;
  }
}
