/*
 * Connects ServiceValumActivity's ten radio-button fields to their layout views and sends taps on
 * them, and on the option group, to the activity's single onClick(View). bind looks up each
 * required view in source, casts it into the matching field and attaches a debouncing click
 * listener that passes the tapped view along. unbind clears the same ten fields. The activity
 * calls bind right after super.onCreate and unbind in onDestroy, so the fields can be used only
 * between those two calls.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * T is bounded by the activity type, so the listeners can write its package-visible fields and
 * call onClick directly on the instance passed to bind.
 */
public class ServiceValumActivity$$ViewBinder<T extends ServiceValumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception whose message includes this description if the id is
    // absent from source. A layout missing any of these ids therefore stops binding at that point.
    view = finder.findRequiredView(source, R.id.rbtn_whole_text, "field 'rbtnWholeText' and method 'onClick'");
    // castView casts the found view to the field's type, RadioButton, and reports the description
    // string if the view is of another class.
    target.rbtnWholeText = finder.castView(view, R.id.rbtn_whole_text, "field 'rbtnWholeText'");
    // Each listener passes the tapped view through unchanged, so the activity can tell the buttons
    // apart only by view.getId(). The debouncing base class ignores a repeated tap that arrives
    // before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_praise_text, "field 'rbtnPraiseText' and method 'onClick'");
    target.rbtnPraiseText = finder.castView(view, R.id.rbtn_praise_text, "field 'rbtnPraiseText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_assessment_text, "field 'rbtnAssessmentText' and method 'onClick'");
    target.rbtnAssessmentText = finder.castView(view, R.id.rbtn_assessment_text, "field 'rbtnAssessmentText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_bad_text, "field 'rbtnBadText' and method 'onClick'");
    target.rbtnBadText = finder.castView(view, R.id.rbtn_bad_text, "field 'rbtnBadText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_img_mine, "field 'rbtnImgMine' and method 'onClick'");
    target.rbtnImgMine = finder.castView(view, R.id.rbtn_img_mine, "field 'rbtnImgMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_whole_num, "field 'rbtnWholeNum' and method 'onClick'");
    target.rbtnWholeNum = finder.castView(view, R.id.rbtn_whole_num, "field 'rbtnWholeNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_praise_num, "field 'rbtnPraiseNum' and method 'onClick'");
    target.rbtnPraiseNum = finder.castView(view, R.id.rbtn_praise_num, "field 'rbtnPraiseNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_assessment_num, "field 'rbtnAssessmentNum' and method 'onClick'");
    target.rbtnAssessmentNum = finder.castView(view, R.id.rbtn_assessment_num, "field 'rbtnAssessmentNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_bad_num, "field 'rbtnBadNum' and method 'onClick'");
    target.rbtnBadNum = finder.castView(view, R.id.rbtn_bad_num, "field 'rbtnBadNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_img_num, "field 'rbtnImgNum' and method 'onClick'");
    target.rbtnImgNum = finder.castView(view, R.id.rbtn_img_num, "field 'rbtnImgNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rdg_option_group, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners stay on the views and keep their
    // captured reference to the target until the views themselves are released.
    target.rbtnWholeText = null;
    target.rbtnPraiseText = null;
    target.rbtnAssessmentText = null;
    target.rbtnBadText = null;
    target.rbtnImgMine = null;
    target.rbtnWholeNum = null;
    target.rbtnPraiseNum = null;
    target.rbtnAssessmentNum = null;
    target.rbtnBadNum = null;
    target.rbtnImgNum = null;
  }
}
