/*
 * Fills the four required view fields of ReleseAddressActivity by looking up each resource id in
 * source and casting the view to the field's type. It also wires the noaddress view to the
 * target's onClick and the back_button view to onClick1. unbind clears the same four fields, so
 * the activity keeps no view references after it is unbound.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;

public class ReleseAddressActivity$$ViewBinder<T extends ReleseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a renamed id shows up at bind time and not later as a null field.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (ListView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.noaddress, "field 'noaddress' and method 'onClick'");
    target.noaddress = (TextView) finder.castView(view, R.id.noaddress, "field 'noaddress'");
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // handled, so a quick double tap calls onClick once and finish runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'onClick1'");
    target.back_button = (BackButton) finder.castView(view, R.id.back_button, "field 'back_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick1(
          p0
        );
      }
    });
  }

  /**
   * Only the bound fields are cleared here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.address = null;
    target.noaddress = null;
    target.back_button = null;
  }
}
