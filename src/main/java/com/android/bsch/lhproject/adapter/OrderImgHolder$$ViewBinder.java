/*
 * Connects OrderImgHolder's chlidOrderImg field to the chlid_order_img view on bind, and sets it
 * back to null on unbind.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class OrderImgHolder$$ViewBinder<T extends OrderImgHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the field if the layout lacks this id, and
        // castView then checks that the view is an ImageView.
        view = finder.findRequiredView(source, R.id.chlid_order_img, "field 'chlidOrderImg'");
        target.chlidOrderImg = (ImageView) finder.castView(view, R.id.chlid_order_img, "field 'chlidOrderImg'");
    }

    @Override
    public void unbind(T target) {
        target.chlidOrderImg = null;
    }
}
