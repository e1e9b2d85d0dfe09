package com.android.bsch.lhproject.frament;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Page of a ViewPager that loads its data only when shown: lazyLoad runs once the view exists
 * while the page is the visible one, and again each time the page becomes visible.
 */
public abstract class Myfragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
