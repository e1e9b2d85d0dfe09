/*
 * Has one method, so it can be supplied as an anonymous class.
 */
package com.android.bsch.lhproject.interfaces;

/**
 * 未加载成功回调刷新的接口
 */
public interface OnRefreshListener {
    void onRefresh();
}
