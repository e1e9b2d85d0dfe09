/*
 * Connects LoginActivity to its inflated layout for ButterKnife. bind looks up each required view
 * by resource ID in the given source and casts it into the matching field of the target. For ten
 * of those views it also installs a click listener that forwards to the target's single onClick
 * method. unbind sets the same thirteen fields back to null, so the activity drops its view
 * references, but it leaves the click listeners on the views. Two views, id_login_YKbt and
 * phone_login, are wired only for clicks and are never stored in a field.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.LetterSpacingTextView;

/**
 * The type parameter lets ButterKnife bind any LoginActivity subclass with the same lookups, since
 * every field write goes through T.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be set on it before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with the quoted description if the ID is absent from source, so every
    // view listed here must exist in the layout. castView then does the typed assignment to the
    // field.
    view = finder.findRequiredView(source, R.id.id_phonenumber_edit, "field 'idPhonenumberEdit'");
    target.idPhonenumberEdit = finder.castView(view, R.id.id_phonenumber_edit, "field 'idPhonenumberEdit'");
    view = finder.findRequiredView(source, R.id.pad_edit, "field 'padEdit'");
    target.padEdit = finder.castView(view, R.id.pad_edit, "field 'padEdit'");
    view = finder.findRequiredView(source, R.id.id_login_bt, "field 'idLoginBt' and method 'onClick'");
    target.idLoginBt = finder.castView(view, R.id.id_login_bt, "field 'idLoginBt'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onClick once. The clicked view is passed along,
    // and onClick tells the buttons apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.t_tv, "field 'tTv' and method 'onClick'");
    target.tTv = finder.castView(view, R.id.t_tv, "field 'tTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.image_qq_share, "field 'imageQqShare' and method 'onClick'");
    target.imageQqShare = finder.castView(view, R.id.image_qq_share, "field 'imageQqShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.image_sina_share, "field 'imageSinaShare' and method 'onClick'");
    target.imageSinaShare = finder.castView(view, R.id.image_sina_share, "field 'imageSinaShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.image_wx_share, "field 'imageWxShare' and method 'onClick'");
    target.imageWxShare = finder.castView(view, R.id.image_wx_share, "field 'imageWxShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.login_back, "field 'login_back' and method 'onClick'");
    target.login_back = finder.castView(view, R.id.login_back, "field 'login_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword' and method 'onClick'");
    target.loginForgetPassword = finder.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.letter_tv_spacing, "field 'letterTvSpacing'");
    target.letterTvSpacing = finder.castView(view, R.id.letter_tv_spacing, "field 'letterTvSpacing'");
    view = finder.findRequiredView(source, R.id.ly_login_other, "field 'ly_login_other'");
    target.ly_login_other = finder.castView(view, R.id.ly_login_other, "field 'ly_login_other'");
    view = finder.findRequiredView(source, R.id.ly_regist, "field 'ly_regist'");
    target.ly_regist = finder.castView(view, R.id.ly_regist, "field 'ly_regist'");
    // This view is found only to receive clicks. No field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.id_login_YKbt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only clears fields. It takes the same target that bind filled.
   */
  @Override
  public void unbind(T target) {
    target.idPhonenumberEdit = null;
    target.padEdit = null;
    target.idLoginBt = null;
    target.tTv = null;
    target.img1 = null;
    target.imageQqShare = null;
    target.imageSinaShare = null;
    target.imageWxShare = null;
    target.login_back = null;
    target.loginForgetPassword = null;
    target.letterTvSpacing = null;
    target.ly_login_other = null;
    target.ly_regist = null;
  }
}
