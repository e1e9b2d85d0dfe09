/*
 * Connects the views of an AddBankCard1Activity layout to its fields and click handling. bind
 * looks up each view by resource id in source, casts it to the field's type and stores it on
 * target. For the back, question, scan and next views it also attaches a debouncing listener that
 * forwards to target.OnClick. unbind nulls the same nine fields so the activity stops holding
 * views after teardown, but it leaves the listeners in place.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

/**
 * Typed on T extends AddBankCard1Activity, so a subclass of the activity can reuse this binder for
 * the inherited fields.
 */
public class AddBankCard1Activity$$ViewBinder<T extends AddBankCard1Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not in the layout, and the quoted description
        // names the field in that error. A renamed or removed view therefore fails here during
        // bind rather than later as a null field.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.backbutton, "field 'backbutton' and method 'OnClick'");
        target.backbutton = finder.castView(view, R.id.backbutton, "field 'backbutton'");
        // The debouncing listener ignores a click that arrives in quick succession after another,
        // so a fast double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same OnClick, which decides what to do by switching
                // on the clicked view's id.
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.card_owner, "field 'cardOwner'");
        target.cardOwner = finder.castView(view, R.id.card_owner, "field 'cardOwner'");
        view = finder.findRequiredView(source, R.id.bank_owner_tv, "field 'bankOwnerTv'");
        target.bankOwnerTv = finder.castView(view, R.id.bank_owner_tv, "field 'bankOwnerTv'");
        view = finder.findRequiredView(source, R.id.ques_image_view, "field 'quesImageView' and method 'OnClick'");
        target.quesImageView = finder.castView(view, R.id.ques_image_view, "field 'quesImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.card_owner_layout, "field 'cardOwnerLayout'");
        target.cardOwnerLayout = finder.castView(view, R.id.card_owner_layout, "field 'cardOwnerLayout'");
        view = finder.findRequiredView(source, R.id.card_number, "field 'cardNumber'");
        target.cardNumber = finder.castView(view, R.id.card_number, "field 'cardNumber'");
        view = finder.findRequiredView(source, R.id.scan_image_view, "field 'scanImageView' and method 'OnClick'");
        target.scanImageView = finder.castView(view, R.id.scan_image_view, "field 'scanImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'OnClick'");
        target.nextButton = finder.castView(view, R.id.next_button, "field 'nextButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the views themselves keep their listeners, which still
        // reference target.
        target.titleTv = null;
        target.backbutton = null;
        target.cardOwner = null;
        target.bankOwnerTv = null;
        target.quesImageView = null;
        target.cardOwnerLayout = null;
        target.cardNumber = null;
        target.scanImageView = null;
        target.nextButton = null;
    }
}
