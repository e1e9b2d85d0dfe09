/*
 * Binds the QualificationCertification screen's views and clicks for ButterKnife. bind looks up
 * each view by id in source and casts it into the matching field of target. For every view except
 * title_tv it also attaches a debouncing listener that forwards to target.onClick, so one method
 * on the activity handles all taps. The check view gets a listener but no field. unbind clears the
 * eleven fields that bind filled, so the binder keeps no view references on the target.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.view.image.ScaleView;

/**
 * T is bounded by QualificationCertification so the binder can write that activity's
 * package-private fields and call its onClick directly.
 */
public class QualificationCertification$$ViewBinder<T extends QualificationCertification> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is absent
    // from source. Every view bound here must therefore exist in the layout, or binding stops at
    // the first missing one.
    view = finder.findRequiredView(source, R.id.first_img, "field 'first_img' and method 'onClick'");
    target.first_img = finder.castView(view, R.id.first_img, "field 'first_img'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. A quick double tap therefore reaches onClick only once, which matters most for
    // submit and the picker slots.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.second_image, "field 'second_image' and method 'onClick'");
    target.second_image = finder.castView(view, R.id.second_image, "field 'second_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_tv is bound as a field only, and no click handler is attached to it.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.third_image, "field 'third_image' and method 'onClick'");
    target.third_image = finder.castView(view, R.id.third_image, "field 'third_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forth_img, "field 'forth_img' and method 'onClick'");
    target.forth_img = finder.castView(view, R.id.forth_img, "field 'forth_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dele1, "field 'dele1' and method 'onClick'");
    target.dele1 = finder.castView(view, R.id.dele1, "field 'dele1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dele2, "field 'dele2' and method 'onClick'");
    target.dele2 = finder.castView(view, R.id.dele2, "field 'dele2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dele3, "field 'dele3' and method 'onClick'");
    target.dele3 = finder.castView(view, R.id.dele3, "field 'dele3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dele4, "field 'dele4' and method 'onClick'");
    target.dele4 = finder.castView(view, R.id.dele4, "field 'dele4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shouquan_big, "field 'shouquan_big' and method 'onClick'");
    target.shouquan_big = finder.castView(view, R.id.shouquan_big, "field 'shouquan_big'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // check has no field on the target and only its click is wired, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.check, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same eleven fields bind assigned. The target then holds no references to the old
   * view tree after unbinding.
   */
  @Override public void unbind(T target) {
    target.first_img = null;
    target.second_image = null;
    target.titleTv = null;
    target.third_image = null;
    target.forth_img = null;
    target.submit = null;
    target.dele1 = null;
    target.dele2 = null;
    target.dele3 = null;
    target.dele4 = null;
    target.shouquan_big = null;
  }
}
