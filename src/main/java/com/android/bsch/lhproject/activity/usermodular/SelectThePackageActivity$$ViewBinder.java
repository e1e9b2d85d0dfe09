/*
 * Binds the title and package grid views of a SelectThePackageActivity by resource id and wires
 * the claim button to the activity's onClick. findRequiredView throws with the description when an
 * id is missing, castView converts each view to its field's type, and unbind clears the two
 * fields.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class SelectThePackageActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.SelectThePackageActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.select_the_package_racycler, "field 'selectThePackageRacycler'");
    target.selectThePackageRacycler = finder.castView(view, R.id.select_the_package_racycler, "field 'selectThePackageRacycler'");
    // The button has no field; its view is only used to attach the listener.
    view = finder.findRequiredView(source, R.id.bt_receive_immediately, "method 'onClick'");
    // DebouncingOnClickListener ignores a repeated click that arrives too soon after one it has
    // just passed on, so one tap sends at most one claim.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.selectThePackageRacycler = null;
  }
}
