/*
 * Binds MemberContactusActivity's layout. Five views are stored in fields, and eighteen views get
 * a click listener that forwards to the activity's single onClick(View), which switches on the
 * view id. The views used both ways (kucun, peisong, txguize) are looked up once, and the same
 * View receives the cast field and the listener. unbind clears only the five field references.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.cropimageview.CropImageView;

public class MemberContactusActivity$$ViewBinder<T extends MemberContactusActivity> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, since each view is needed only until its
        // field or listener is set.
        View view;
        // Each lookup throws if the id is absent from source; the quoted description is used only
        // in that error text.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.imgview, "field 'imgview'");
        target.imgview = finder.castView(view, R.id.imgview, "field 'imgview'");
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = finder.findRequiredView(source, R.id.kucun, "field 'kucun' and method 'onClick'");
        target.kucun = finder.castView(view, R.id.kucun, "field 'kucun'");
        // Butter Knife's DebouncingOnClickListener drops a click that arrives too soon after the
        // previous one, so one tap cannot fire onClick twice. Every listener here passes the
        // tapped view on, and onClick tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it; the click reaches the
                // activity instance bound here.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.peisong, "field 'peisong' and method 'onClick'");
        target.peisong = finder.castView(view, R.id.peisong, "field 'peisong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txguize, "field 'txguize' and method 'onClick'");
        target.txguize = finder.castView(view, R.id.txguize, "field 'txguize'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are click targets only. No field holds them, so only the listener
        // is attached.
        view = finder.findRequiredView(source, R.id.phine_lay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.youx_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kefu_qq, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.yijian_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.jifen, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.qvhuo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.shouhou, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.taocan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.zhifu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.jiayou, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.huibi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.chongzhi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tuikuan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.shiyong, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.chejian, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Last of the click-only views. Its id must also be handled in the activity's
                // switch, or the click falls to default and does nothing.
                target.onClick(v);
            }
        });
    }

    @Override 
    public void unbind(T target) {
        // The listeners attached in bind stay on their views; only these field references are
        // dropped.
        target.title_tv = null;
        target.imgview = null;
        target.kucun = null;
        target.peisong = null;
        target.txguize = null;
    }
}
