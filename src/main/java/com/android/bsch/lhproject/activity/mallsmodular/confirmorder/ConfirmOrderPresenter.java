package com.android.bsch.lhproject.activity.mallsmodular.confirmorder;

/**
 * 确认订单界面的Presenter层
 */

public interface ConfirmOrderPresenter {
}
