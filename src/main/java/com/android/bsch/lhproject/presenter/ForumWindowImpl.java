/*
 * Builds the three labels from the post's current state each time the menu opens and turns the
 * tapped index into one listener call. The listener is set after construction; without one, a
 * choice only closes the menu.
 */
package com.android.bsch.lhproject.presenter;

import android.content.Context;
import android.view.Window;

import com.android.bsch.lhproject.model.CardList;

/**
 * Bottom popup of a forum post's arrow: share, like / unlike and collect / uncollect (the labels
 * follow the post's th_num and cl_num, "1" meaning done). Each choice hands the post and its row
 * back to OnForumSelectClick.
 */
public class ForumWindowImpl {
    private Window window;
    private Context context;
    /**
     * Null until setOnForumSelectClick; checked at each tap, so it can be set after the menu
     * opens.
     */
    private OnForumSelectClick onForumSelectClick;

    public interface OnForumSelectClick {
        void forumShare(CardList cardList, int position);

        void forumPraise(CardList cardList, int position);

        void forumCollection(CardList cardList, int position);
    }

    public ForumWindowImpl(Window window, Context context) {
        this.window = window;
        this.context = context;
    }

    public void setOnForumSelectClick(OnForumSelectClick onForumSelectClick) {
        this.onForumSelectClick = onForumSelectClick;
    }

    /**
     * cardList must be non-null. Anything other than "1", null included, counts as not done, so it
     * shows "点赞" or "收藏"; the labels do not change while the menu is open.
     */
    public void showPopWindow(final CardList cardList, final int position) {
        String[] items = {"分享",
                "1".equals(cardList.getTh_num()) ? "取消点赞" : "点赞",
                "1".equals(cardList.getCl_num()) ? "取消收藏" : "收藏"};
        BottomPopup.show(window, context, null, items, new BottomPopup.OnItem() {
            @Override
            public void onItem(int index) {
                if (onForumSelectClick == null) {
                    return;
                }
                if (index == 0) {
                    onForumSelectClick.forumShare(cardList, position);
                } else if (index == 1) {
                    onForumSelectClick.forumPraise(cardList, position);
                } else {
                    onForumSelectClick.forumCollection(cardList, position);
                }
            }
        });
    }
}
