/*
 * Copies each required view from the source into the matching field of a StationselectionActivity,
 * and routes clicks on the two arrow images to its onViewClicked method. unbind later clears the
 * same eighteen fields. bind must run before any of those fields are read. A new @Bind field in
 * the activity therefore needs one line in bind and one in unbind.
 */
package com.android.bsch.lhproject.activity.citycenter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.tab.PagerSlidingTabStrip;

public class StationselectionActivity$$ViewBinder<T extends StationselectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field if the id is absent from the
        // source. castView fails if the view is not of the field's type. So layout ids and field
        // types must stay in step with the activity.
        target.tabs = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
        target.pager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
        target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.top_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_tv, "field 'top_tv'"), R.id.top_tv, "field 'top_tv'");
        target.xiCar_id = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xiCar_id, "field 'xiCar_id'"), R.id.xiCar_id, "field 'xiCar_id'");
        target.xiCar_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xiCar_time, "field 'xiCar_time'"), R.id.xiCar_time, "field 'xiCar_time'");
        target.xiCar_neme = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xiCar_neme, "field 'xiCar_neme'"), R.id.xiCar_neme, "field 'xiCar_neme'");
        target.available = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.available, "field 'available'"), R.id.available, "field 'available'");
        target.reservation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.reservation, "field 'reservation'"), R.id.reservation, "field 'reservation'");
        target.useless = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.useless, "field 'useless'"), R.id.useless, "field 'useless'");
        target.button = (Button) finder.castView((View) finder.findRequiredView(source, R.id.button, "field 'button'"), R.id.button, "field 'button'");
        target.xiCar_id_misoshu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xiCar_id_misoshu, "field 'xiCar_id_misoshu'"), R.id.xiCar_id_misoshu, "field 'xiCar_id_misoshu'");
        target.rl_selection_time = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_selection_time, "field 'rl_selection_time'"), R.id.rl_selection_time, "field 'rl_selection_time'");
        target.rl_tops = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_tops, "field 'rl_tops'"), R.id.rl_tops, "field 'rl_tops'");
        target.rl_tips_root = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_tips_root, "field 'rl_tips_root'"), R.id.rl_tips_root, "field 'rl_tips_root'");
        target.ll_selection_setbg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_selection_setbg, "field 'll_selection_setbg'"), R.id.ll_selection_setbg, "field 'll_selection_setbg'");
        // A shared local, so each clickable view is looked up once and then used both for its
        // field and for its click listener.
        View view;
        // The description names both the field and the click method, so a missing view reports
        // every binding that depends on it.
        view = (View) finder.findRequiredView(source, R.id.user_massess_img, "field 'user_massess_img' and method 'onViewClicked'");
        target.user_massess_img = (ImageView) finder.castView(view, R.id.user_massess_img, "field 'user_massess_img'");
        // DebouncingOnClickListener ignores a repeat click that arrives before it has re-enabled
        // itself. A quick double tap therefore moves the shown date only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both arrows share onViewClicked, which tells them apart by view id.
                target.onViewClicked(view);
            }
        });

        // Same pattern as the image above: one lookup serves both the field and the listener for
        // the left arrow.
        view = (View) finder.findRequiredView(source, R.id.user_massess_left, "field 'user_massess_left' and method 'onViewClicked'");
        target.user_massess_left = (ImageView) finder.castView(view, R.id.user_massess_left, "field 'user_massess_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Sets every field that bind filled back to null, so the activity no longer holds the views.
     * The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tabs = null;
        target.pager = null;
        target.time = null;
        target.top_tv = null;
        target.xiCar_id = null;
        target.xiCar_time = null;
        target.xiCar_neme = null;
        target.available = null;
        target.reservation = null;
        target.useless = null;
        target.button = null;
        target.xiCar_id_misoshu = null;
        target.rl_selection_time = null;
        target.rl_tops = null;
        target.rl_tips_root = null;
        target.ll_selection_setbg = null;
        target.user_massess_img = null;
        target.user_massess_left = null;
    }
}
