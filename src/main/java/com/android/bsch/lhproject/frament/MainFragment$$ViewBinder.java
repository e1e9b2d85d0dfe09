/*
 * Wires a MainFragment's views into its fields and sends their clicks to its click handlers. bind
 * finds each view by resource ID in the given source through the Finder, casts it to the type of
 * the field it is assigned to, and stores it on the target. For clickable views it then adds a
 * DebouncingOnClickListener that forwards to the target. unbind sets the same eighteen fields back
 * to null; the three views that only get a listener have no field to clear.
 */
package com.android.bsch.lhproject.frament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.CircleLayout;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.NoticeView;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.ui.viewpager.LoopViewPager;

/**
 * Generic in T so the binder also accepts subclasses of MainFragment; because it assigns the
 * target's fields directly, those fields cannot be private in MainFragment.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the ID is not in the inflated layout,
    // and its description string names the field in that error, so a layout change fails fast at
    // bind time.
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
    // castView casts to the type of the field being assigned; a view of another type in the layout
    // throws here, using the same description.
    target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    view = finder.findRequiredView(source, R.id.tv_notices, "field 'tvnotices'");
    target.tvnotices = finder.castView(view, R.id.tv_notices, "field 'tvnotices'");
    view = finder.findRequiredView(source, R.id.tianqi_id, "field 'tianqi_id'");
    target.tianqi_id = finder.castView(view, R.id.tianqi_id, "field 'tianqi_id'");
    view = finder.findRequiredView(source, R.id.text_id, "field 'text_id'");
    target.text_id = finder.castView(view, R.id.text_id, "field 'text_id'");
    view = finder.findRequiredView(source, R.id.main_circle_relat, "field 'mainCircleRelat'");
    target.mainCircleRelat = finder.castView(view, R.id.main_circle_relat, "field 'mainCircleRelat'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    // The description names both a field and a method because this view is stored and also given a
    // click listener.
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onClick'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.main_circle_layout, "field 'main_circle_layout'");
    target.main_circle_layout = finder.castView(view, R.id.main_circle_layout, "field 'main_circle_layout'");
    view = finder.findRequiredView(source, R.id.rcl_main_frament_show, "field 'rcl_main_frament_show'");
    target.rcl_main_frament_show = finder.castView(view, R.id.rcl_main_frament_show, "field 'rcl_main_frament_show'");
    view = finder.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onClick'");
    target.backBt = finder.castView(view, R.id.back_bt, "field 'backBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tianqi_i, "field 'tianqi_i'");
    target.tianqi_i = finder.castView(view, R.id.tianqi_i, "field 'tianqi_i'");
    view = finder.findRequiredView(source, R.id.user_massess_img, "field 'user_massess_img' and method 'onClick'");
    target.user_massess_img = finder.castView(view, R.id.user_massess_img, "field 'user_massess_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.user_qiandao, "field 'user_qiandao' and method 'onClick'");
    target.user_qiandao = finder.castView(view, R.id.user_qiandao, "field 'user_qiandao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lbimg, "field 'lbimg'");
    target.lbimg = finder.castView(view, R.id.lbimg, "field 'lbimg'");
    view = finder.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_num_tv, "field 'cart_num_tv'");
    target.cart_num_tv = finder.castView(view, R.id.cart_num_tv, "field 'cart_num_tv'");
    view = finder.findRequiredView(source, R.id.ffffffuc, "field 'ffffffuc'");
    target.ffffffuc = finder.castView(view, R.id.ffffffuc, "field 'ffffffuc'");
    // This view has no field, only a listener, and it calls the no-argument onClick overload
    // (voice input) rather than onClick(View).
    view = finder.findRequiredView(source, R.id.speech_recognition_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    // The two arrow views are listener-only; both reach onClick(View), which tells them apart by
    // view ID.
    view = finder.findRequiredView(source, R.id.main_toleft_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.main_toright_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears only the fields that bind set; the click listeners added in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tv_notice = null;
    target.tvnotices = null;
    target.tianqi_id = null;
    target.text_id = null;
    target.mainCircleRelat = null;
    target.viewpager = null;
    target.indicator = null;
    target.searchEt = null;
    target.main_circle_layout = null;
    target.rcl_main_frament_show = null;
    target.backBt = null;
    target.tianqi_i = null;
    target.user_massess_img = null;
    target.user_qiandao = null;
    target.lbimg = null;
    target.img = null;
    target.cart_num_tv = null;
    target.ffffffuc = null;
  }
}
