/*
 * Binds CityDevelepActivity's title text view and image view to the layout ids title_tv and
 * erwm_img, both of which must exist, and nulls both fields on unbind.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class CityDevelepActivity$$ViewBinder<T extends CityDevelepActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.erwm_img, "field 'erwm_img'");
        target.erwm_img = finder.castView(view, R.id.erwm_img, "field 'erwm_img'");
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.erwm_img = null;
    }
}
