/*
 * Binds ZxingActivity's views after inflation: it looks up linear1 and scan_tv by id, stores them
 * in the activity's fields, and wires taps on linear1 to the activity's onClick, which toggles the
 * torch; unbind clears both fields.
 */
package com.android.bsch.lhproject.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class ZxingActivity$$ViewBinder<T extends ZxingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'onClick'");
        target.linear1 = finder.castView(view, R.id.linear1, "field 'linear1'");
        // The debouncing listener drops taps that arrive while an earlier tap is still being
        // handled, so a quick double tap does not flip the torch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        target.scanTv = finder.castView(finder.findRequiredView(source, R.id.scan_tv, "field 'scanTv'"), R.id.scan_tv, "field 'scanTv'");
    }

    @Override public void unbind(T target) {
        target.linear1 = null;
        target.scanTv = null;
    }
}
