/*
 * Wires the user screen's layout into a UserFragment. bind looks up each view by id in the given
 * source and stores it into the fragment's package-visible field, cast to that field's type where
 * needed. For each id that has a click handler, it also attaches a debouncing listener that
 * forwards to the fragment's single onClick(View). Some ids are looked up only to receive a
 * listener and are never stored. unbind undoes only the field assignments, setting each stored
 * view back to null. bind must run after the layout is inflated, because each lookup is required
 * and fails when its id is absent.
 */
package com.android.bsch.lhproject.frament;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * T is bounded by UserFragment, so the same binder also serves subclasses. The fields it writes
 * must therefore be visible from this package rather than private.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup reuses the single local view. Each block first finds the view, then optionally
   * stores it, then optionally attaches a listener, so a block must finish with the current view
   * before the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only a description. If the id is missing from source, findRequiredView
    // fails with an exception that includes this text, so the text names both the field and the
    // method that needed the view.
    view = finder.findRequiredView(source, R.id.my_user_linear, "field 'my_user_linear' and method 'onClick'");
    // castView converts the found View to the field's declared type and reports the same kind of
    // description if the view is of another class.
    target.my_user_linear = finder.castView(view, R.id.my_user_linear, "field 'my_user_linear'");
    // The listener is an anonymous DebouncingOnClickListener. It drops a click that arrives while
    // an earlier click is still being handled, so two rapid taps on this or any other bound view
    // do not both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so UserFragment.onClick tells the sources
        // apart by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_massess_img, "field 'userMassessImg' and method 'onClick'");
    target.userMassessImg = finder.castView(view, R.id.user_massess_img, "field 'userMassessImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topLine is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.top_tv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.top_tv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.user_lb_img, "field 'user_lb_img' and method 'onClick'");
    target.user_lb_img = finder.castView(view, R.id.user_lb_img, "field 'user_lb_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // changeScollview is the fragment's custom scroll view. The fragment later registers itself on
    // it as the distance listener, which requires this field to be set first.
    view = finder.findRequiredView(source, R.id.change_scollview, "field 'changeScollview'");
    target.changeScollview = finder.castView(view, R.id.change_scollview, "field 'changeScollview'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.user_deit_img, "field 'userDeitImg'");
    target.userDeitImg = finder.castView(view, R.id.user_deit_img, "field 'userDeitImg'");
    view = finder.findRequiredView(source, R.id.user_name_relat, "field 'userNameRelat' and method 'onClick'");
    target.userNameRelat = finder.castView(view, R.id.user_name_relat, "field 'userNameRelat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_car_tv, "field 'userCarTv'");
    target.userCarTv = finder.castView(view, R.id.user_car_tv, "field 'userCarTv'");
    view = finder.findRequiredView(source, R.id.user_car_linear, "field 'userCarLinear'");
    target.userCarLinear = finder.castView(view, R.id.user_car_linear, "field 'userCarLinear'");
    view = finder.findRequiredView(source, R.id.user_integral_linear, "field 'userIntegralLinear'");
    target.userIntegralLinear = finder.castView(view, R.id.user_integral_linear, "field 'userIntegralLinear'");
    view = finder.findRequiredView(source, R.id.user_top_img, "field 'userTopImg'");
    target.userTopImg = finder.castView(view, R.id.user_top_img, "field 'userTopImg'");
    // view1, view2 and userBottomView are plain View fields, so like topLine they skip the cast
    // step.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.user_relat_1, "field 'userRelat1'");
    target.userRelat1 = finder.castView(view, R.id.user_relat_1, "field 'userRelat1'");
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.user_relat_2, "field 'userRelat2'");
    target.userRelat2 = finder.castView(view, R.id.user_relat_2, "field 'userRelat2'");
    view = finder.findRequiredView(source, R.id.car_dj, "field 'car_dj'");
    target.car_dj = finder.castView(view, R.id.car_dj, "field 'car_dj'");
    view = finder.findRequiredView(source, R.id.user_bottom_view, "field 'userBottomView'");
    target.userBottomView = view;
    // The head image gets both a field and a click listener. The fragment's onClick handles a tap
    // here the same way as a tap on userNameRelat.
    view = finder.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg' and method 'onClick'");
    target.userHeadImg = finder.castView(view, R.id.user_head_img, "field 'userHeadImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.license_plate_number, "field 'licensePlateNumber'");
    target.licensePlateNumber = finder.castView(view, R.id.license_plate_number, "field 'licensePlateNumber'");
    view = finder.findRequiredView(source, R.id.my_apply_tuihuan, "field 'my_apply_tuihuan' and method 'onClick'");
    target.my_apply_tuihuan = finder.castView(view, R.id.my_apply_tuihuan, "field 'my_apply_tuihuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_lianxiwomen, "field 'my_lianxiwomen' and method 'onClick'");
    target.my_lianxiwomen = finder.castView(view, R.id.my_lianxiwomen, "field 'my_lianxiwomen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activate_account_tv, "field 'activateAccountTv' and method 'onClick'");
    target.activateAccountTv = finder.castView(view, R.id.activate_account_tv, "field 'activateAccountTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.car_integral_tv, "field 'carIntegralTv'");
    target.carIntegralTv = finder.castView(view, R.id.car_integral_tv, "field 'carIntegralTv'");
    view = finder.findRequiredView(source, R.id.user_integral_tv, "field 'userIntegralTv'");
    target.userIntegralTv = finder.castView(view, R.id.user_integral_tv, "field 'userIntegralTv'");
    // service_img and my_lianxiwomen forward to onClick, which handles both ids in the same case.
    view = finder.findRequiredView(source, R.id.service_img, "field 'service_img' and method 'onClick'");
    target.service_img = finder.castView(view, R.id.service_img, "field 'service_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_num_tv, "field 'cart_num_tv'");
    target.cart_num_tv = finder.castView(view, R.id.cart_num_tv, "field 'cart_num_tv'");
    view = finder.findRequiredView(source, R.id.by_txt, "field 'by_txt'");
    target.by_txt = finder.castView(view, R.id.by_txt, "field 'by_txt'");
    // The ten piece_* images are bound one by one. The fragment shows or hides each one
    // individually according to ids from the server response.
    view = finder.findRequiredView(source, R.id.piece_one, "field 'piece_one'");
    target.piece_one = finder.castView(view, R.id.piece_one, "field 'piece_one'");
    view = finder.findRequiredView(source, R.id.piece_two, "field 'piece_two'");
    target.piece_two = finder.castView(view, R.id.piece_two, "field 'piece_two'");
    view = finder.findRequiredView(source, R.id.piece_three, "field 'piece_three'");
    target.piece_three = finder.castView(view, R.id.piece_three, "field 'piece_three'");
    view = finder.findRequiredView(source, R.id.piece_four, "field 'piece_four'");
    target.piece_four = finder.castView(view, R.id.piece_four, "field 'piece_four'");
    view = finder.findRequiredView(source, R.id.piece_five, "field 'piece_five'");
    target.piece_five = finder.castView(view, R.id.piece_five, "field 'piece_five'");
    view = finder.findRequiredView(source, R.id.piece_six, "field 'piece_six'");
    target.piece_six = finder.castView(view, R.id.piece_six, "field 'piece_six'");
    view = finder.findRequiredView(source, R.id.piece_seven, "field 'piece_seven'");
    target.piece_seven = finder.castView(view, R.id.piece_seven, "field 'piece_seven'");
    view = finder.findRequiredView(source, R.id.piece_eight, "field 'piece_eight'");
    target.piece_eight = finder.castView(view, R.id.piece_eight, "field 'piece_eight'");
    view = finder.findRequiredView(source, R.id.piece_nine, "field 'piece_nine'");
    target.piece_nine = finder.castView(view, R.id.piece_nine, "field 'piece_nine'");
    view = finder.findRequiredView(source, R.id.piece_ten, "field 'piece_ten'");
    target.piece_ten = finder.castView(view, R.id.piece_ten, "field 'piece_ten'");
    // apply_gy is the last stored field. Every lookup after it only attaches a click listener.
    view = finder.findRequiredView(source, R.id.apply_gy, "field 'apply_gy'");
    target.apply_gy = finder.castView(view, R.id.apply_gy, "field 'apply_gy'");
    // These ids have no field in the fragment. The description names only the method, so the view
    // is found, given a listener and then dropped from the local variable.
    view = finder.findRequiredView(source, R.id.vehicle_integral_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_integration_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_information_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.carillegal_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weather_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_order_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_logistics_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_apply_user_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_other_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_wallet_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_card_package_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_diyong_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fuli_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last listener-only id. Its name is used exactly as it appears in the layout resources,
    // and it must exist there like every other required id.
    view = finder.findRequiredView(source, R.id.asdfghjklkjhgfdsa, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each stored field so the fragment no longer references views from a destroyed
   * hierarchy. Listeners attached in bind are not removed here, and ids bound only for listeners
   * have no field to clear.
   */
  @Override public void unbind(T target) {
    target.my_user_linear = null;
    target.userMassessImg = null;
    target.topLine = null;
    target.topTv = null;
    target.user_lb_img = null;
    target.changeScollview = null;
    target.imgBack = null;
    target.userDeitImg = null;
    target.userNameRelat = null;
    target.userCarTv = null;
    target.userCarLinear = null;
    target.userIntegralLinear = null;
    target.userTopImg = null;
    target.view1 = null;
    target.userRelat1 = null;
    target.view2 = null;
    target.userRelat2 = null;
    target.car_dj = null;
    target.userBottomView = null;
    target.userHeadImg = null;
    target.userNameTv = null;
    target.licensePlateNumber = null;
    target.my_apply_tuihuan = null;
    target.my_lianxiwomen = null;
    target.activateAccountTv = null;
    target.carIntegralTv = null;
    target.userIntegralTv = null;
    target.service_img = null;
    target.img = null;
    target.cart_num_tv = null;
    target.by_txt = null;
    target.piece_one = null;
    target.piece_two = null;
    target.piece_three = null;
    target.piece_four = null;
    target.piece_five = null;
    target.piece_six = null;
    target.piece_seven = null;
    target.piece_eight = null;
    target.piece_nine = null;
    target.piece_ten = null;
    target.apply_gy = null;
  }
}
