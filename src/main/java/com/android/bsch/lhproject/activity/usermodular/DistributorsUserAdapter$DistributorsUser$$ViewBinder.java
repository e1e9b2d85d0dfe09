/*
 * Binds the four views of one DistributorsUserAdapter row holder: the item image and the three
 * RelativeLayouts with ids image_url, year_boton and year_boton2. bind requires each id to be
 * found in the row view and names the missing field otherwise. unbind sets all four fields back to
 * null.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class DistributorsUserAdapter$DistributorsUser$$ViewBinder<T extends DistributorsUserAdapter.DistributorsUser> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.distributors_user_img2, "field 'distributors_user_img2'");
    target.distributors_user_img2 = finder.castView(view, R.id.distributors_user_img2, "field 'distributors_user_img2'");
    view = finder.findRequiredView(source, R.id.image_url, "field 'image_url'");
    target.image_url = finder.castView(view, R.id.image_url, "field 'image_url'");
    view = finder.findRequiredView(source, R.id.year_boton, "field 'year_boton'");
    target.year_boton = finder.castView(view, R.id.year_boton, "field 'year_boton'");
    view = finder.findRequiredView(source, R.id.year_boton2, "field 'year_boton2'");
    target.year_boton2 = finder.castView(view, R.id.year_boton2, "field 'year_boton2'");
  }

  /**
   * Clearing the fields releases the holder's references to its row views.
   */
  @Override
  public void unbind(T target) {
    target.distributors_user_img2 = null;
    target.image_url = null;
    target.year_boton = null;
    target.year_boton2 = null;
  }
}
