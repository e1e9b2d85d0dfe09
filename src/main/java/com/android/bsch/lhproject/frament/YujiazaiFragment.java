/*
 * Abstract base for fragments that load on demand and build their view from a layout id.
 * Visibility changes from setUserVisibleHint set isVisible and call onVisible, which triggers
 * lazyLoad, or they call onInvisible. onCreateView inflates getRootViewId() and binds ButterKnife
 * fields to it. onViewCreated then calls onInitView before onInit, so bound views are ready for
 * both.
 */
package com.android.bsch.lhproject.frament;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.base.BaseFragment;

public abstract class YujiazaiFragment extends Fragment {

    protected boolean isVisible;
    protected View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detaches a view left from an earlier creation; rootView is then replaced by a fresh
        // inflation either way.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        rootView = inflater.inflate(getRootViewId(), container, false);
        // A binding failure is rethrown here so it surfaces where it happens.
        try {
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            throw new IllegalStateException("View binding failed for " + getClass().getName(), e);
        }

        return rootView;
    }

    protected abstract int getRootViewId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onInitView gets the view first, so onInit can rely on anything it sets up.
        onInitView(savedInstanceState, view);
        onInit();
    }

    protected abstract void onInitView(Bundle savedInstanceState, View rootView);

    protected abstract void onInit();

    protected void launch(Class clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public BaseFragment.OnLoadListener onLoadListener;

    public void setOnLoadListener(BaseFragment.OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Searches rootView, so it may be called only after onCreateView has run; before that rootView
     * is null.
     */
    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * 更新数据
     */
    public void onUpdate() {
    }

    /**
     * Single callback signalling that loading has finished.
     */
    public interface OnLoadListener {
        void onLoadComplete();
    }
}
