/*
 * Binds the withdrawal result screen's title, status image, message, amount and exchange button to
 * fields, and sends clicks on the exchange and back buttons to the activity's OnClick.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class GetCashResultActivity$$ViewBinder<T extends GetCashResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.status_image, "field 'statusImage'");
        target.statusImage = finder.castView(view, R.id.status_image, "field 'statusImage'");
        view = finder.findRequiredView(source, R.id.message_tv, "field 'messageTv'");
        target.messageTv = finder.castView(view, R.id.message_tv, "field 'messageTv'");
        view = finder.findRequiredView(source, R.id.cash_money_tv, "field 'cashMoneyTv'");
        target.cashMoneyTv = finder.castView(view, R.id.cash_money_tv, "field 'cashMoneyTv'");
        view = finder.findRequiredView(source, R.id.exchange_button, "field 'exchangeButton' and method 'OnClick'");
        target.exchangeButton = finder.castView(view, R.id.exchange_button, "field 'exchangeButton'");
        // Both listeners forward to the same OnClick, which tells the buttons apart by id; the
        // debouncing base class drops a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The back button is bound only for its click and has no field, so unbind has nothing to
        // clear for it. As with every lookup here, a missing id makes findRequiredView fail with
        // the quoted description.
        view = finder.findRequiredView(source, R.id.back_button, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.statusImage = null;
        target.messageTv = null;
        target.cashMoneyTv = null;
        target.exchangeButton = null;
    }
}
