/*
 * Wires NewOilListActivity to its layout. bind looks up each required view by id in the source,
 * casts it to the field's declared type and stores it on the target. It then attaches click
 * listeners that send the back, tel and selete_type_linear_3 views to the target's single onClick.
 * unbind clears the stored view fields so the target stops holding them, while the listeners set
 * on the views stay in place.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;

import butterknife.ButterKnife;

public class NewOilListActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.ordrerconfir.NewOilListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each find-then-assign pair fails at the point where
    // the layout lacks that id, so binding stops there rather than leaving the field null.
    View view;
    // The description string goes into the error message when the id is absent or the cast fails,
    // naming the field that could not be bound.
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, com.android.bsch.lhproject.R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.oil_list, "field 'oil_list'");
    target.oil_list = finder.castView(view, com.android.bsch.lhproject.R.id.oil_list, "field 'oil_list'");
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, com.android.bsch.lhproject.R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, com.android.bsch.lhproject.R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.address, "field 'address'");
    target.address = finder.castView(view, com.android.bsch.lhproject.R.id.address, "field 'address'");
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, com.android.bsch.lhproject.R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.text, "field 'text'");
    target.text = finder.castView(view, com.android.bsch.lhproject.R.id.text, "field 'text'");
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.star, "field 'star'");
    target.star = finder.castView(view, com.android.bsch.lhproject.R.id.star, "field 'star'");
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.frame_viewpager, "field 'frame_viewpager'");
    target.frame_viewpager = finder.castView(view, com.android.bsch.lhproject.R.id.frame_viewpager, "field 'frame_viewpager'");
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.pop, "field 'pop'");
    // pop is declared as a plain View, so the found view is stored without a cast.
    target.pop = view;
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.web, "field 'web'");
    target.web = finder.castView(view, com.android.bsch.lhproject.R.id.web, "field 'web'");
    // The three click views are looked up only to receive listeners and are not stored on the
    // target. All three reach the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.back, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same wiring as the back view; the tel id is told apart later inside onClick.
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.tel, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same wiring again; in onClick this id opens the filter flow.
    view = finder.findRequiredView(source, com.android.bsch.lhproject.R.id.selete_type_linear_3, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields bound above are cleared. The views that only received listeners keep them.
    target.viewpager = null;
    target.oil_list = null;
    target.indicator = null;
    target.shop_name = null;
    target.address = null;
    target.distance = null;
    target.text = null;
    target.star = null;
    target.frame_viewpager = null;
    target.pop = null;
    target.web = null;
  }
}
