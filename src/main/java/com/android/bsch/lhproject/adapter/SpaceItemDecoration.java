/*
 * RecyclerView asks getItemOffsets about each item and insets it by outRect, so the gaps come from
 * these offsets rather than from margins in the row layouts.
 */
package com.android.bsch.lhproject.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Leaves space pixels below every item; in a grid also space between the columns. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Half of space on each side, so neighbouring columns end up space apart; an odd space
            // loses a pixel, for example 9 gives 4 + 4.
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
