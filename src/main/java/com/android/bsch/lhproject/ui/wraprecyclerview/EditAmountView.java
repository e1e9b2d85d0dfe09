/*
 * Extends the shared amount box with two callbacks tagged with the row's group and child
 * positions. step reports button changes, and a TextWatcher on the amount field reports typing.
 * The settingText flag keeps the two apart, so text written through setAmount is not mistaken for
 * typing.
 */
package com.android.bsch.lhproject.ui.wraprecyclerview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.android.bsch.lhproject.ui.AmountView;

/**
 * Quantity box of a shopping-cart row that can also be typed into. A +/− press reports
 * (view, new number, up?, group, child) to OnAmountChangeListener; typing reports the typed
 * text to OnEditAmountListener. setIsmodify(false) locks both.
 */
public class EditAmountView extends AmountView {
    /**
     * Positions of the cart row this box belongs to. Both callbacks pass them back unchanged, so
     * setChildPosition must be called again whenever the box is bound to another row.
     */
    private int groupPosition, childPosition;
    private boolean settingText;
    private OnAmountChangeListener onAmountChangeListener;
    private OnEditAmountListener onEditAmountListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int position, boolean isUp, int groupPosition, int childPosition);
    }

    public interface OnEditAmountListener {
        void onEditAmountChange(View view, CharSequence newCount, int groupPosition, int childPosition);
    }

    public EditAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        amountText.setFocusableInTouchMode(true);
        amountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text changes made while setAmount runs are not reported as typing.
                if (settingText) {
                    return;
                }
                try {
                    amount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // keeps the last number for the buttons
                }
                // The listener gets the raw text even when it is empty or not a number.
                if (onEditAmountListener != null) {
                    onEditAmountListener.onEditAmountChange(EditAmountView.this, s, groupPosition, childPosition);
                }
            }
        });
    }

    @Override
    public void setAmount(int amount) {
        settingText = true;
        super.setAmount(amount);
        settingText = false;
    }

    @Override
    protected boolean step(boolean up) {
        boolean changed = super.step(up);
        // Fires only when the superclass reports a change, and passes the amount after the step.
        if (changed && onAmountChangeListener != null) {
            onAmountChangeListener.onAmountChange(this, amount, up, groupPosition, childPosition);
        }
        return changed;
    }

    public void setChildPosition(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    public void setIsmodify(boolean modify) {
        minus.setEnabled(modify);
        plus.setEnabled(modify);
        amountText.setEnabled(modify);
        // Turning off touch focus too means a tap cannot focus a locked field.
        amountText.setFocusableInTouchMode(modify);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        onAmountChangeListener = listener;
    }

    public void setOnEditAmountListener(OnEditAmountListener listener) {
        onEditAmountListener = listener;
    }
}
