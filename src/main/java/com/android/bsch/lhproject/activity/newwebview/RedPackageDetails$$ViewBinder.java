/*
 * Connects the fields and click handler of a RedPackageDetails screen to the views it holds. bind
 * looks up each id in the source, casts the view to the field's type and assigns it. The goods and
 * back_button views also get debounced click listeners that both call the target's OnClick. unbind
 * clears the view fields so the target no longer holds them. bind must run before the target reads
 * any of these fields.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RedPackageDetails$$ViewBinder<T extends RedPackageDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is not present in the source, and the quoted description
   * names the field or method in that error. castView then converts the view to the type of the
   * field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.value_time, "field 'value_time'");
    target.value_time = finder.castView(view, R.id.value_time, "field 'value_time'");
    // goods is both stored in a field and given a click listener, so the description mentions
    // both.
    view = finder.findRequiredView(source, R.id.goods, "field 'goods' and method 'OnClick'");
    target.goods = finder.castView(view, R.id.goods, "field 'goods'");
    // The debouncing listener drops clicks that come in quick succession, so a rapid double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.top_ly, "field 'top_ly'");
    target.top_ly = finder.castView(view, R.id.top_ly, "field 'top_ly'");
    view = finder.findRequiredView(source, R.id.redpack_scl, "field 'redpack_scl'");
    target.redpack_scl = finder.castView(view, R.id.redpack_scl, "field 'redpack_scl'");
    view = finder.findRequiredView(source, R.id.rv_frag, "field 'rv_frag'");
    target.rv_frag = finder.castView(view, R.id.rv_frag, "field 'rv_frag'");
    view = finder.findRequiredView(source, R.id.value_longtime, "field 'value_longtime'");
    target.value_longtime = finder.castView(view, R.id.value_longtime, "field 'value_longtime'");
    view = finder.findRequiredView(source, R.id.xxxxx, "field 'xxxxx'");
    target.xxxxx = finder.castView(view, R.id.xxxxx, "field 'xxxxx'");
    view = finder.findRequiredView(source, R.id.three, "field 'three'");
    target.three = finder.castView(view, R.id.three, "field 'three'");
    view = finder.findRequiredView(source, R.id.two, "field 'two'");
    target.two = finder.castView(view, R.id.two, "field 'two'");
    view = finder.findRequiredView(source, R.id.one, "field 'one'");
    target.one = finder.castView(view, R.id.one, "field 'one'");
    // back_button has no field, only a listener, so unbind below does not touch it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  /**
   * The click listeners stay on their views; only the field references are set to null.
   */
  @Override public void unbind(T target) {
    target.money = null;
    target.value_time = null;
    target.goods = null;
    target.top_ly = null;
    target.redpack_scl = null;
    target.rv_frag = null;
    target.value_longtime = null;
    target.xxxxx = null;
    target.three = null;
    target.two = null;
    target.one = null;
  }
}
