/*
 * Connects the edit-details screen's views to the fields of an EditDeteilsActivity and sends their
 * clicks to its one onClick method. bind finds each view by resource id in the source, casts it to
 * the field's type and stores it on the target. Five views also get a debouncing listener that
 * passes the clicked view to target.onClick, where the view id picks the action; cancle_bt_img is
 * one of them even though it has no field. unbind sets back to null every field that bind filled,
 * so the activity no longer refers to the views.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.ForgetTimeButton;

public class EditDeteilsActivity$$ViewBinder<T extends EditDeteilsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids makes binding fail,
   * and the description string names the field or method that needed it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv'");
    target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'");
    view = finder.findRequiredView(source, R.id.edit_bt, "field 'editBt' and method 'onClick'");
    target.editBt = finder.castView(view, R.id.edit_bt, "field 'editBt'");
    // The debouncing listener ignores clicks that follow right after one it has just passed on, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.register_time_bt, "field 'registerTimeBt' and method 'onClick'");
    target.registerTimeBt = finder.castView(view, R.id.register_time_bt, "field 'registerTimeBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.card_view_code, "field 'cardViewCode' and method 'onClick'");
    target.cardViewCode = finder.castView(view, R.id.card_view_code, "field 'cardViewCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_code, "field 'viewCode'");
    target.viewCode = finder.castView(view, R.id.view_code, "field 'viewCode'");
    view = finder.findRequiredView(source, R.id.edit_code_tv, "field 'editCodeTv'");
    target.editCodeTv = finder.castView(view, R.id.edit_code_tv, "field 'editCodeTv'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.squared_img, "field 'squared_img' and method 'onClick'");
    target.squared_img = finder.castView(view, R.id.squared_img, "field 'squared_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The clear icon is only given a listener and no field keeps it, which is why unbind has
    // nothing to null for it.
    view = finder.findRequiredView(source, R.id.cancle_bt_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the references are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.editTv = null;
    target.editBt = null;
    target.registerTimeBt = null;
    target.cardViewCode = null;
    target.viewCode = null;
    target.editCodeTv = null;
    target.editCode = null;
    target.squared_img = null;
  }
}
