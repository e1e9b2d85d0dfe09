/*
 * Generated ButterKnife binder that copies thirteen views of the customer-service layout into
 * ContactusActivity's package-visible fields, so the activity can attach click listeners and set
 * text on them. bind looks up each id in source and casts the view to the field's declared type,
 * throwing if any view is absent or has the wrong type. unbind sets every one of those fields back
 * to null, so the views are no longer held after unbinding.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.cropimageview.CropImageView;

public class ContactusActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.ContactusActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.phine_lay, "field 'phine_lay'");
        target.phine_lay = finder.castView(view, R.id.phine_lay, "field 'phine_lay'");
        view = finder.findRequiredView(source, R.id.youx_layout, "field 'youx_layout'");
        target.youx_layout = finder.castView(view, R.id.youx_layout, "field 'youx_layout'");
        view = finder.findRequiredView(source, R.id.kefu_qq, "field 'kefu_qq'");
        target.kefu_qq = finder.castView(view, R.id.kefu_qq, "field 'kefu_qq'");
        view = finder.findRequiredView(source, R.id.yijian_layout, "field 'yijian_layout'");
        target.yijian_layout = finder.castView(view, R.id.yijian_layout, "field 'yijian_layout'");
        // The field named loding is bound to the view whose id is R.id.ContactusActivity, so the
        // description string names the field, not the id.
        view = finder.findRequiredView(source, R.id.ContactusActivity, "field 'loding'");
        target.loding = finder.castView(view, R.id.ContactusActivity, "field 'loding'");
        view = finder.findRequiredView(source, R.id.qvhuo, "field 'qvhuo'");
        target.qvhuo = finder.castView(view, R.id.qvhuo, "field 'qvhuo'");
        view = finder.findRequiredView(source, R.id.shouhou, "field 'shouhou'");
        target.shouhou = finder.castView(view, R.id.shouhou, "field 'shouhou'");
        view = finder.findRequiredView(source, R.id.taocan, "field 'taocan'");
        target.taocan = finder.castView(view, R.id.taocan, "field 'taocan'");
        view = finder.findRequiredView(source, R.id.zhifu, "field 'zhifu'");
        target.zhifu = finder.castView(view, R.id.zhifu, "field 'zhifu'");
        view = finder.findRequiredView(source, R.id.kucun, "field 'kucun'");
        target.kucun = finder.castView(view, R.id.kucun, "field 'kucun'");
        // imgview is cast to the project's CropImageView, so the view with this id in the layout
        // must be that class or a subclass of it.
        view = finder.findRequiredView(source, R.id.imgview, "field 'imgview'");
        target.imgview = finder.castView(view, R.id.imgview, "field 'imgview'");
        view = finder.findRequiredView(source, R.id.txguize, "field 'txguize'");
        target.txguize = finder.castView(view, R.id.txguize, "field 'txguize'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order bind set them; after this the activity must not
        // touch any of them.
        target.title_tv = null;
        target.phine_lay = null;
        target.youx_layout = null;
        target.kefu_qq = null;
        target.yijian_layout = null;
        target.loding = null;
        target.qvhuo = null;
        target.shouhou = null;
        target.taocan = null;
        target.zhifu = null;
        target.kucun = null;
        target.imgview = null;
        target.txguize = null;
    }
}
