/*
 * Connects SettingActivity's annotated view fields and its single click handler to the inflated
 * layout. bind resolves each id against source through the Finder, casts it to the field's
 * declared type, and stores it on target; views that need only a click handler are looked up but
 * never stored. Every clickable view, stored or not, forwards its clicks to the same
 * target.onClick, which then tells the views apart by id. unbind later clears only the stored
 * fields, so it expects bind to have run on the same target first.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Binds the fields and attaches the click listeners in one pass. Each findRequiredView call
     * fails with an exception that includes the quoted field or method description if the id is
     * absent from source, so a layout missing any of these ids stops binding at that point.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks the found view against the field's declared type and reports the same
        // description on a mismatch.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.clear_cache_size_tv, "field 'clearCacheSizeTv'");
        target.clearCacheSizeTv = finder.castView(view, R.id.clear_cache_size_tv, "field 'clearCacheSizeTv'");
        view = finder.findRequiredView(source, R.id.about_tv, "field 'aboutTv'");
        target.aboutTv = finder.castView(view, R.id.about_tv, "field 'aboutTv'");
        // The description names both the field and onClick because this view is stored and also
        // gets a listener.
        view = finder.findRequiredView(source, R.id.help_linear, "field 'help_linear' and method 'onClick'");
        target.help_linear = finder.castView(view, R.id.help_linear, "field 'help_linear'");
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been re-enabled on the main thread, so quick double taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.passdward, "field 'passdward' and method 'onClick'");
        target.passdward = finder.castView(view, R.id.passdward, "field 'passdward'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // passview is declared as a plain View, so it is assigned directly with no cast.
        view = finder.findRequiredView(source, R.id.passview, "field 'passview'");
        target.passview = view;
        view = finder.findRequiredView(source, R.id.bind_email, "field 'mBindEmail' and method 'onClick'");
        target.mBindEmail = finder.castView(view, R.id.bind_email, "field 'mBindEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_email, "field 'mEmail'");
        target.mEmail = finder.castView(view, R.id.tv_email, "field 'mEmail'");
        view = finder.findRequiredView(source, R.id.set_navi, "field 'mNaviSetting' and method 'onClick'");
        target.mNaviSetting = finder.castView(view, R.id.set_navi, "field 'mNaviSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.code, "field 'code' and method 'onClick'");
        target.code = finder.castView(view, R.id.code, "field 'code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining four ids have no field on the activity; only a click listener is attached,
        // and the view is reached later only through the View passed to onClick.
        view = finder.findRequiredView(source, R.id.exit_login_bt, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.feedback_linear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.clear_cache_linear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.about_linear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each stored view reference so the activity no longer points at the layout's views; the
     * listeners attached in bind are left on their views.
     */
    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.clearCacheSizeTv = null;
        target.aboutTv = null;
        target.help_linear = null;
        target.passdward = null;
        target.passview = null;
        target.mBindEmail = null;
        target.mEmail = null;
        target.mNaviSetting = null;
        target.code = null;
    }
}
