package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity box "− n +": the buttons change the number by one, never below 1. The number field
 * takes typing only where a subclass enables it.
 */
public class AmountView extends LinearLayout {
    protected final EditText amountText;
    protected final TextView minus, plus;
    protected int amount = 1;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float d = getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(1, Color.parseColor("#CCCCCC"));
        setBackgroundDrawable(frame);
        minus = button("−");
        amountText = new EditText(context);
        amountText.setBackgroundDrawable(null);
        amountText.setGravity(Gravity.CENTER);
        amountText.setInputType(InputType.TYPE_CLASS_NUMBER);
        amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        amountText.setPadding(0, 0, 0, 0);
        amountText.setFocusable(false);
        amountText.setText("1");
        addView(amountText, new LayoutParams((int) (40 * d), LayoutParams.MATCH_PARENT));
        plus = button("+");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(false);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(true);
            }
        });
    }

    private TextView button(String label) {
        TextView b = new TextView(getContext());
        b.setText(label);
        b.setGravity(Gravity.CENTER);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(b, new LayoutParams((int) (30 * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT));
        return b;
    }

    /**
     * A button was pressed; returns whether the number changed.
     */
    protected boolean step(boolean up) {
        if (!up && amount <= 1) {
            return false;
        }
        setAmount(amount + (up ? 1 : -1));
        return true;
    }

    public void setAmount(int amount) {
        this.amount = amount;
        amountText.setText(String.valueOf(amount));
    }
}
