/*
 * Makes RadioButtons anywhere among its descendants behave as one group. After inflation, hook
 * walks the view tree and gives each RadioButton the same listener. When one becomes checked,
 * uncheckOthers walks the tree again and unchecks all the rest, and then the listener gets the id
 * of the checked button. Only buttons present when inflation finishes are hooked.
 */
package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose RadioButtons may sit anywhere inside it (several rows of buttons): checking
 * one unchecks the others, and the listener gets the checked button's id.
 */
public class MultiLineRadioGroup extends LinearLayout {
    private OnCheckedChangeListener listener;
    /**
     * True while uncheckOthers runs, so callbacks fired by its own setChecked calls are ignored.
     */
    private boolean updating;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
    }

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecking fires with isChecked false and is skipped, so each new check produces one
            // listener call.
            if (updating || !isChecked) {
                return;
            }
            updating = true;
            uncheckOthers(MultiLineRadioGroup.this, button);
            updating = false;
            if (listener != null) {
                // The view id is reported; a button without an id gives View.NO_ID.
                listener.onCheckedChanged(MultiLineRadioGroup.this, button.getId());
            }
        }
    };

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation ends, so hooking waits until here.
        hook(this);
    }

    private void hook(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // A RadioButton is not searched further, while any other ViewGroup is searched, so
            // rows can be nested to any depth.
            if (v instanceof RadioButton) {
                ((RadioButton) v).setOnCheckedChangeListener(buttonListener);
            } else if (v instanceof ViewGroup) {
                hook((ViewGroup) v);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton keep) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // Every RadioButton except keep is unchecked, wherever it sits in the tree.
            if (v instanceof RadioButton && v != keep) {
                ((RadioButton) v).setChecked(false);
            } else if (v instanceof ViewGroup) {
                uncheckOthers((ViewGroup) v, keep);
            }
        }
    }
}
