/*
 * Connects MainActivity's layout to its fields and handlers through Butter Knife. bind looks up
 * each view by id in source, casts the ones kept as fields into the target, and attaches listeners
 * that forward to the activity's methods; unbind clears the stored fields. Each tab radio button
 * passes its CompoundButton and checked state to the matching show method, and both shopping views
 * call the same onClick.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView raises an error when the id is missing from source, and the quoted
    // description names the binding in that message. castView then checks that the view fits the
    // field's type.
    target.bottom_relat = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_relat, "field 'bottom_relat'"), R.id.bottom_relat, "field 'bottom_relat'");
    View view;
    // This view is both stored and given a listener, so it is looked up once into view and reused
    // for the cast and for the listener.
    view = (View) finder.findRequiredView(source, R.id.rbtn_option_task, "field 'rbtn_option_task' and method 'showTask'");
    target.rbtn_option_task = (RadioButton) finder.castView(view, R.id.rbtn_option_task, "field 'rbtn_option_task'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showTask(p0, p1);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.shopping, "field 'shopping' and method 'onClick'");
    target.shopping = (RelativeLayout) finder.castView(view, R.id.shopping, "field 'shopping'");
    // DebouncingOnClickListener drops a click that follows another too closely, which limits
    // repeated launches of ShopHomeWeb from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_shopping, "field 'btn_shopping' and method 'onClick'");
    target.btn_shopping = (RadioButton) finder.castView(view, R.id.btn_shopping, "field 'btn_shopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // These four tab buttons get only a listener and no field, so unbind has nothing of theirs to
    // clear.
    view = (View) finder.findRequiredView(source, R.id.rbtn_option_home, "method 'showHome'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showHome(p0, p1);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rbtn_option_agencie, "method 'showAgencie'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showAgencie(p0, p1);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rbtn_option_mine, "method 'showMine'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showMine(p0, p1);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rbtn_option_shopp, "method 'showShopp'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showShopp(p0, p1);
      }
    });
  }

  /**
   * Only the four view fields set in bind are cleared; the listeners stay on the views and still
   * refer to target.
   */
  @Override public void unbind(T target) {
    target.bottom_relat = null;
    target.rbtn_option_task = null;
    target.shopping = null;
    target.btn_shopping = null;
  }
}
