package com.android.bsch.lhproject.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate sets the layout from getRootViewId, binds it with
 * ButterKnife, then calls onCreateView and onInit in that order. While enableSliding is true a
 * swipe from the left edge to the right closes the screen.
 */
public abstract class BaseActivity extends FragmentActivity {

    private ProgressDialog loadingDialog;
    private float slideStartX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getRootViewId() != 0) {
            setContentView(getRootViewId());
            ButterKnife.bind(this);
        }
        onCreateView(savedInstanceState);
        onInit();
    }

    /**
     * 获取布局id; 0 means the screen sets no layout of its own.
     */
    protected int getRootViewId() {
        return 0;
    }

    /**
     * Runs after the layout is set and bound, before onInit.
     */
    public abstract void onCreateView(Bundle savedInstanceState);

    /**
     * 逻辑使用
     */
    protected abstract void onInit();

    protected boolean enableSliding() {
        return true;
    }

    protected boolean fullScreen() {
        return false;
    }

    /**
     * Intent 启动activity
     */
    protected void launch(Class c) {
        startActivity(new Intent(this, c));
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (enableSliding()) {
            float density = getResources().getDisplayMetrics().density;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                slideStartX = ev.getX() < 24 * density ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && slideStartX >= 0
                    && ev.getX() - slideStartX > getResources().getDisplayMetrics().widthPixels / 3) {
                slideStartX = -1;
                finish();
            }
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
