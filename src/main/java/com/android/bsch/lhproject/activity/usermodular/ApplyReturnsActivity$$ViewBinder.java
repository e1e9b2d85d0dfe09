/*
 * Wires the views of an ApplyReturnsActivity to its fields and sends its clicks to the activity's
 * onClick method. bind looks up each required view by id in source and casts it into the matching
 * field. It also gives the reason field and the submit button a debouncing listener that forwards
 * to target.onClick. unbind clears the four view fields so the activity stops holding them, and
 * the fields are only usable between these two calls.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class ApplyReturnsActivity$$ViewBinder<T extends ApplyReturnsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.photo_grid, "field 'photoGrid'");
    target.photoGrid = finder.castView(view, R.id.photo_grid, "field 'photoGrid'");
    view = finder.findRequiredView(source, R.id.list_view_select, "field 'listViewSelect'");
    target.listViewSelect = finder.castView(view, R.id.list_view_select, "field 'listViewSelect'");
    view = finder.findRequiredView(source, R.id.bank_name_et, "field 'bankNameEt' and method 'onClick'");
    target.bankNameEt = finder.castView(view, R.id.bank_name_et, "field 'bankNameEt'");
    // The debouncing listener drops rapid repeat taps before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button gets no field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.btn_sunmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.photoGrid = null;
    target.listViewSelect = null;
    target.bankNameEt = null;
  }
}
