/*
 * Wires the views of a CommentFrament1 after its layout is inflated. For each of the ten rating
 * buttons it looks up the required view by id, casts it into the matching RadioButton field and
 * attaches a click listener that forwards to target.onClick. The option group gets only that
 * listener. unbind clears the ten button fields, so bind must run before any field is read and
 * unbind only after the last use.
 */
package com.android.bsch.lhproject.frament;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * Generic over T, so it also binds subclasses of CommentFrament1 that inherit these
 * package-visible fields.
 */
public class CommentFrament1$$ViewBinder<T extends CommentFrament1 > implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each block assigns it before using it.
    View view;
    // findRequiredView throws, naming the quoted field and method, when the id is absent from
    // source. A layout without this button therefore breaks binding at once rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.rbtn_whole_text, "field 'rbtnWholeText' and method 'onClick'");
    target.rbtnWholeText = finder.castView(view, R.id.rbtn_whole_text, "field 'rbtnWholeText'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once. Each listener passes the clicked view, so the one onClick can tell the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_praise_text, "field 'rbtnPraiseText' and method 'onClick'");
    target.rbtnPraiseText = finder.castView(view, R.id.rbtn_praise_text, "field 'rbtnPraiseText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_assessment_text, "field 'rbtnAssessmentText' and method 'onClick'");
    target.rbtnAssessmentText = finder.castView(view, R.id.rbtn_assessment_text, "field 'rbtnAssessmentText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_bad_text, "field 'rbtnBadText' and method 'onClick'");
    target.rbtnBadText = finder.castView(view, R.id.rbtn_bad_text, "field 'rbtnBadText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_img_mine, "field 'rbtnImgMine' and method 'onClick'");
    target.rbtnImgMine = finder.castView(view, R.id.rbtn_img_mine, "field 'rbtnImgMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The five count buttons follow the same pattern as the five label buttons above and share the
    // same onClick.
    view = finder.findRequiredView(source, R.id.rbtn_whole_num, "field 'rbtn_whole_num' and method 'onClick'");
    target.rbtn_whole_num = finder.castView(view, R.id.rbtn_whole_num, "field 'rbtn_whole_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_praise_num, "field 'rbtn_praise_num' and method 'onClick'");
    target.rbtn_praise_num = finder.castView(view, R.id.rbtn_praise_num, "field 'rbtn_praise_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_assessment_num, "field 'rbtn_assessment_num' and method 'onClick'");
    target.rbtn_assessment_num = finder.castView(view, R.id.rbtn_assessment_num, "field 'rbtn_assessment_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_bad_num, "field 'rbtn_bad_num' and method 'onClick'");
    target.rbtn_bad_num = finder.castView(view, R.id.rbtn_bad_num, "field 'rbtn_bad_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_img_num, "field 'rbtn_img_num' and method 'onClick'");
    target.rbtn_img_num = finder.castView(view, R.id.rbtn_img_num, "field 'rbtn_img_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a listener is attached here, with no field. onClick has no case for this id, so a click
    // on the group only clears the tag keyword.
    view = finder.findRequiredView(source, R.id.rdg_option_group, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.rbtnWholeText = null;
    target.rbtnPraiseText = null;
    target.rbtnAssessmentText = null;
    target.rbtnBadText = null;
    target.rbtnImgMine = null;
    target.rbtn_whole_num = null;
    target.rbtn_praise_num = null;
    target.rbtn_assessment_num = null;
    target.rbtn_bad_num = null;
    target.rbtn_img_num = null;
  }
}
