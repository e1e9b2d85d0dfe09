// Stand-in for the leochuan layout managers' CenterSnapHelper (com.leochuan): after a drag or a
// fling, the carousel settles with one item in the centre.
package com.leochuan;

import android.support.v7.widget.RecyclerView;

public class CenterSnapHelper extends RecyclerView.OnFlingListener {

    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener settle = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            CarouselLayoutManager lm = carousel();
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lm != null) {
                snapTo(Math.round(lm.offset / (float) lm.interval()));
            }
        }
    };

    public void attachToRecyclerView(RecyclerView view) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(settle);
            recyclerView.setOnFlingListener(null);
        }
        recyclerView = view;
        if (view != null) {
            view.addOnScrollListener(settle);
            view.setOnFlingListener(this);
        }
    }

    private CarouselLayoutManager carousel() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        return lm instanceof CarouselLayoutManager ? (CarouselLayoutManager) lm : null;
    }

    private void snapTo(int index) {
        CarouselLayoutManager lm = carousel();
        int dx = index * lm.interval() - lm.offset;
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }

    /** A fling moves one item on in its direction. */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        CarouselLayoutManager lm = carousel();
        if (lm == null || velocityX == 0) {
            return false;
        }
        float at = lm.offset / (float) lm.interval();
        snapTo(velocityX > 0 ? (int) Math.floor(at) + 1 : (int) Math.ceil(at) - 1);
        return true;
    }
}
