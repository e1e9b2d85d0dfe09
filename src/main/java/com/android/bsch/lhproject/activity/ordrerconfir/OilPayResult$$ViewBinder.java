/*
 * Binds the views of the payment result screen to the fields of an OilPayResult and releases them
 * again. bind looks up each view in source by its id and casts it to the field's type, and unbind
 * sets the same nine fields back to null so the views are no longer held once the screen is gone.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;

public class OilPayResult$$ViewBinder<T extends OilPayResult> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
        target.llBar = finder.castView(view, R.id.ll_bar, "field 'llBar'");
        view = finder.findRequiredView(source, R.id.back_button, "field 'backButton'");
        target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
        view = finder.findRequiredView(source, R.id.img_id, "field 'imgId'");
        target.imgId = finder.castView(view, R.id.img_id, "field 'imgId'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.title_tv1, "field 'titleTv1'");
        target.titleTv1 = finder.castView(view, R.id.title_tv1, "field 'titleTv1'");
        view = finder.findRequiredView(source, R.id.imgview, "field 'imgview'");
        target.imgview = finder.castView(view, R.id.imgview, "field 'imgview'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
        target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.buttona, "field 'buttona'");
        target.buttona = finder.castView(view, R.id.buttona, "field 'buttona'");
    }

    @Override
    public void unbind(T target) {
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
