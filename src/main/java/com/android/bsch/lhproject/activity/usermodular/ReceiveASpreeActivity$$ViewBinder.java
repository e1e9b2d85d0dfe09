/*
 * Looks up the six views of the claim result screen by resource id and stores them in the matching
 * fields of a ReceiveASpreeActivity, then clears those fields in unbind. findRequiredView throws
 * with the field description when an id is missing, and castView converts each view to its field's
 * type.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class ReceiveASpreeActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.ReceiveASpreeActivity>
  implements ButterKnife.ViewBinder<T> {
  /**
   * Binds all six fields from source; the activity reads them only after this has run.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.lm_name, "field 'lm_name'");
    target.lm_name = finder.castView(view, R.id.lm_name, "field 'lm_name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.dizhi, "field 'dizhi'");
    target.dizhi = finder.castView(view, R.id.dizhi, "field 'dizhi'");
    // img_code is an ImageView, so this id must resolve to one.
    view = finder.findRequiredView(source, R.id.img_code, "field 'img_code'");
    target.img_code = finder.castView(view, R.id.img_code, "field 'img_code'");
  }

  /**
   * Nulls the same six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.tv_2 = null;
    target.lm_name = null;
    target.phone = null;
    target.dizhi = null;
    target.img_code = null;
  }
}
