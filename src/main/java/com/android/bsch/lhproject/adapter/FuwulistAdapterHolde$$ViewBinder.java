/*
 * Connects the five view fields of a FuwulistAdapterHolde to the ids name, money, img, time and
 * ealay under a source view, and clears them again in unbind.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class FuwulistAdapterHolde$$ViewBinder<T extends FuwulistAdapterHolde> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup fails instead of yielding null when an id is missing, and each cast fails when the
   * view does not match the field's type, naming the field in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.ealay, "field 'ealay'");
    target.ealay = finder.castView(view, R.id.ealay, "field 'ealay'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.money = null;
    target.img = null;
    target.time = null;
    target.ealay = null;
  }
}
