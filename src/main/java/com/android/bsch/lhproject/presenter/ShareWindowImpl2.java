/*
 * Wraps BottomPopup with two items under the title "分享到" and turns the tapped position into a
 * SHARE_MEDIA for the optional listener set after construction.
 */
package com.android.bsch.lhproject.presenter;

import android.content.Context;
import android.view.Window;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share popup for the WeChat-only share of the goods page: WeChat friends or WeChat Moments.
 */
public class ShareWindowImpl2 {
    private Window window;
    private Context context;
    private OnShareOnClick onShareOnClick;

    public interface OnShareOnClick {
        void OnShare(SHARE_MEDIA media);
    }

    public ShareWindowImpl2(Window window, Context context) {
        this.window = window;
        this.context = context;
    }

    public void setOnShareOnClick(OnShareOnClick onShareOnClick) {
        this.onShareOnClick = onShareOnClick;
    }

    public void showPopWindow() {
        BottomPopup.show(window, context, "分享到", new String[]{"微信好友", "微信朋友圈"}, new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                if (onShareOnClick != null) {
                    // Index 0 gives WEIXIN; any other index, here only 1, gives WEIXIN_CIRCLE.
                    onShareOnClick.OnShare(index == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });
    }
}
