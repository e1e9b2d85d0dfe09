/*
 * Binds ShopHomeFrament's web view, title text and back button by id into its fields, failing when
 * any of them is missing from the layout. unbind sets the three fields back to null.
 */
package com.android.bsch.lhproject.frament;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;

public class ShopHomeFrament$$ViewBinder<T extends ShopHomeFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T frament, Object source) {
    frament.web = (WebView) finder.castView(finder.findRequiredView(source, R.id.web, "field 'web'"), R.id.web, "field 'web'");
    frament.title_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    frament.backbutton = (BackButton) finder.castView(finder.findRequiredView(source, R.id.backbutton, "field 'backbutton'"), R.id.backbutton, "field 'backbutton'");
  }

  @Override public void unbind(T frament) {
    frament.web = null;
    frament.title_tv = null;
    frament.backbutton = null;
  }
}
