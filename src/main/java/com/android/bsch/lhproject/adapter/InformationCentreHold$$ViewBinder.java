/*
 * Binds ten row views of InformationCentreHold by id: eight TextViews, one RelativeLayout and one
 * LinearLayout. bind looks up each id with findRequiredView and casts the view to the field's type
 * with castView; unbind nulls the same ten fields.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class InformationCentreHold$$ViewBinder<T extends InformationCentreHold> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view variable is reused for every lookup. The string passed with each lookup
    // names the field in the error raised when the id is missing from the row.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.ws_numbwe, "field 'ws_numbwe'");
    target.ws_numbwe = finder.castView(view, R.id.ws_numbwe, "field 'ws_numbwe'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.lince_car, "field 'lince_car'");
    target.lince_car = finder.castView(view, R.id.lince_car, "field 'lince_car'");
    view = finder.findRequiredView(source, R.id.number_math, "field 'number_math'");
    target.number_math = finder.castView(view, R.id.number_math, "field 'number_math'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.car_name, "field 'car_name'");
    target.car_name = finder.castView(view, R.id.car_name, "field 'car_name'");
    view = finder.findRequiredView(source, R.id.ws_user_nuber, "field 'ws_user_nuber'");
    target.ws_user_nuber = finder.castView(view, R.id.ws_user_nuber, "field 'ws_user_nuber'");
    // castView returns the view as the target field's type, here a RelativeLayout; a view of
    // another type under this id fails at this cast.
    view = finder.findRequiredView(source, R.id.rey_out, "field 'rey_out'");
    target.rey_out = finder.castView(view, R.id.rey_out, "field 'rey_out'");
    view = finder.findRequiredView(source, R.id.linear_text, "field 'linear_text'");
    target.linear_text = finder.castView(view, R.id.linear_text, "field 'linear_text'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the order they were bound, which frees the row's views from the
    // holder.
    target.time = null;
    target.ws_numbwe = null;
    target.username = null;
    target.lince_car = null;
    target.number_math = null;
    target.phone = null;
    target.car_name = null;
    target.ws_user_nuber = null;
    target.rey_out = null;
    target.linear_text = null;
  }
}
