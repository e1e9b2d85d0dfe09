/*
 * Maps the tapped position through parallel arrays of names and SHARE_MEDIA values and hands the
 * value to the listener, which is set after construction and optional.
 */
package com.android.bsch.lhproject.presenter;

import android.content.Context;
import android.view.Window;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Bottom popup choosing where to share: WeChat friends, WeChat Moments, QQ or Sina Weibo. The
 * choice goes to OnShareOnClick.OnShare; the screen does the sharing.
 */
public class ShareWindowImpl {
    /**
     * Must stay in the same order and length as MEDIA: index 2, "QQ好友", gives SHARE_MEDIA.QQ.
     */
    private static final String[] NAMES = {"微信好友", "微信朋友圈", "QQ好友", "新浪微博"};
    private static final SHARE_MEDIA[] MEDIA = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};

    private Window window;
    private Context context;
    private OnShareOnClick onShareOnClick;

    public interface OnShareOnClick {
        void OnShare(SHARE_MEDIA media);
    }

    public ShareWindowImpl(Window window, Context context) {
        this.window = window;
        this.context = context;
    }

    public void setOnShareOnClick(OnShareOnClick onShareOnClick) {
        this.onShareOnClick = onShareOnClick;
    }

    public void showPopWindow() {
        BottomPopup.show(window, context, "分享到", NAMES, new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                // With no listener the tap only closes the menu.
                if (onShareOnClick != null) {
                    onShareOnClick.OnShare(MEDIA[index]);
                }
            }
        });
    }
}
