/*
 * Fills PackageGoodsHolder's four view fields from the row layout on bind. On unbind it sets all
 * four to null, so the holder no longer references the views.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class PackageGoodsHolder$$ViewBinder<T extends PackageGoodsHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: a layout missing package_title_tv, package_detail_tv,
        // package_img or lin raises an error naming the field, and castView checks that each
        // view's type matches its field.
        view = finder.findRequiredView(source, R.id.package_title_tv, "field 'packageTitleTv'");
        target.packageTitleTv = (TextView) finder.castView(view, R.id.package_title_tv, "field 'packageTitleTv'");
        view = finder.findRequiredView(source, R.id.package_detail_tv, "field 'packageDetailTv'");
        target.packageDetailTv = (TextView) finder.castView(view, R.id.package_detail_tv, "field 'packageDetailTv'");
        view = finder.findRequiredView(source, R.id.package_img, "field 'packageImg'");
        target.packageImg = (ImageView) finder.castView(view, R.id.package_img, "field 'packageImg'");
        view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
        target.lin = (LinearLayout) finder.castView(view, R.id.lin, "field 'lin'");
    }

    @Override
    public void unbind(T target) {
        target.packageTitleTv = null;
        target.packageDetailTv = null;
        target.packageImg = null;
        target.lin = null;
    }

}
