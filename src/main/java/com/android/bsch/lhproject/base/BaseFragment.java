/*
 * Abstract fragment base that inflates a layout chosen by the subclass, binds its annotated views
 * with ButterKnife, and then hands control to two subclass hooks. onCreateView first detaches any
 * earlier rootView from its old parent and then inflates a fresh one. onViewCreated then calls
 * onInitView before onInit, so view setup always comes before logic. rootView is kept as a field
 * so that findViewById and subclasses can reach views after creation.
 */
package com.android.bsch.lhproject.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    public interface OnLoadListener {
        void onLoadComplete();
    }

    /**
     * Public and set through setOnLoadListener; it stays null until set, and subclasses decide
     * when onLoadComplete is called.
     */
    public OnLoadListener onLoadListener;

    protected View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 从旧的父布局中移除之前的rootView
        if (rootView != null) {
            // A view that is still attached to its old parent cannot be added to a new one, so the
            // stale rootView is removed before it is replaced.
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager attaches the returned view itself.
        rootView = inflater.inflate(getRootViewId(), container, false);
        try {
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            // Any binding failure is wrapped with the concrete class name, so the crash names the
            // subclass whose layout lacks a bound view.
            throw new RuntimeException("View binding failed for " + getClass().getName(), e);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onInitView runs before onInit, so the logic in onInit can rely on views already being
        // set up.
        onInitView(savedInstanceState, view);
        onInit();
    }
    /**
     * 获取rootView的布局id
     */
    protected abstract int getRootViewId();

    /**
     * @param savedInstanceState
     * @see Fragment#onViewCreated(View, Bundle)
     */
    protected abstract void onInitView(Bundle savedInstanceState, View rootView);

    /**
     * 逻辑使用
     */
    protected abstract void onInit();

    /**
     * Intent 启动activity
     *
     * @param c class
     */
    protected void launch(Class c) {
        startActivity(new Intent(getActivity(), c));
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void onUpdate() {
    }

    public View findViewById(int id){
        // This works only after onCreateView has set rootView; before that, rootView is null and
        // the call throws NullPointerException.
        return rootView.findViewById(id);
    }


}
