package com.android.bsch.lhproject.activity.mallsmodular.confirmorder;

/**
 * 确认订单界面的Model层
 */

public interface ConfirmOrderModel {
}
