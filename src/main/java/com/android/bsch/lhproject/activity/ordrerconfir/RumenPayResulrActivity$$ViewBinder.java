/*
 * Binds the views of the payment-result layout to the fields of RumenPayResulrActivity and routes
 * clicks on three of them to its OnClick method. bind looks up each of the nine ids in the source,
 * casts the view into the matching field, and attaches a click listener where a method is
 * declared. Every lookup is a required one, so a layout lacking any of these ids fails at bind
 * time instead of leaving a null field. unbind clears the same nine fields.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;

/**
 * The type bound T lets the binder write the package-private fields and call OnClick on any
 * subclass of the activity.
 */
public class RumenPayResulrActivity$$ViewBinder<T extends RumenPayResulrActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
        target.llBar = finder.castView(view, R.id.ll_bar, "field 'llBar'");
        view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'OnClick'");
        target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
        // ButterKnife's debouncing listener drops a repeat click that arrives before the first has
        // been handled, so a quick double tap does not run OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_id, "field 'imgId'");
        target.imgId = finder.castView(view, R.id.img_id, "field 'imgId'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        // back_button, title_tv1 and buttona all route to the single OnClick method, which
        // switches on the view id.
        view = finder.findRequiredView(source, R.id.title_tv1, "field 'titleTv1' and method 'OnClick'");
        target.titleTv1 = finder.castView(view, R.id.title_tv1, "field 'titleTv1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgview, "field 'imgview'");
        target.imgview = finder.castView(view, R.id.imgview, "field 'imgview'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
        target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.buttona, "field 'buttona' and method 'OnClick'");
        target.buttona = finder.castView(view, R.id.buttona, "field 'buttona'");
        // buttona is the third view routed to OnClick; the handler then branches on the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned so the activity stops holding view references after
     * unbinding; the click listeners attached in bind are left on the views.
     */
    @Override public void unbind(T target) {
        target.llBar = null;
        target.backButton = null;
        target.imgId = null;
        target.titleTv = null;
        target.titleTv1 = null;
        target.imgview = null;
        target.text = null;
        target.textMoney = null;
        target.buttona = null;
    }
}
