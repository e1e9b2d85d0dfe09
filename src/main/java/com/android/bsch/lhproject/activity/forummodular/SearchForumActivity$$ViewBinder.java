/*
 * Binds SearchForumActivity's views after inflation. bind looks up each required view by id, casts
 * it to the field's type and stores it on the target. Four of these views are wired to the
 * target's single onClick method through debouncing listeners. unbind clears the view fields
 * again.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.EditTextContent;

public class SearchForumActivity$$ViewBinder<T extends SearchForumActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is absent from the
        // layout, and castView fails when the view is not of the field's type, so a layout change
        // must keep these ids and widget types.
        target.myPostsXrecyle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.my_posts_xrecyle, "field 'myPostsXrecyle'"), R.id.my_posts_xrecyle, "field 'myPostsXrecyle'");
        target.searchEt = (EditTextContent) finder.castView((View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
        target.search = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
        target.time_search = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.time_search, "field 'time_search'"), R.id.time_search, "field 'time_search'");
        // A view that is both a field and a click target is looked up once, and the same instance
        // serves as the field and carries the listener.
        View start_time_view = (View) finder.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'onClick'");
        target.start_time = (TextView) finder.castView(start_time_view, R.id.start_time, "field 'start_time'");
        // The debouncing listener drops rapid repeat taps and then forwards to target.onClick,
        // which switches on the view id.
        start_time_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View  end_time_view= (View) finder.findRequiredView(source, R.id.end_time, "field 'end_time' and method 'onClick'");
        target.end_time = (TextView) finder.castView(end_time_view, R.id.end_time, "field 'end_time'");
        end_time_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View  confirm_view= (View) finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = (TextView) finder.castView(confirm_view, R.id.confirm, "field 'confirm'");
        confirm_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // 内部绑定事件
        View  ll_bar_view= (View) finder.findRequiredView(source, R.id.ll_bar, "method 'onClick'");
        // ll_bar only gets a listener and has no field, so unbind has nothing to clear for it.
        ll_bar_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the seven fields are cleared; the click listeners set in bind stay on their views.
        target.myPostsXrecyle = null;
        target.searchEt = null;
        target.search = null;
        target.time_search =null;
        target.start_time =null;
        target.end_time = null;
        target.confirm = null;
    }
}
