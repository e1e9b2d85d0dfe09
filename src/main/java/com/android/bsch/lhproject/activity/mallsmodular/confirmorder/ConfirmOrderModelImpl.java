package com.android.bsch.lhproject.activity.mallsmodular.confirmorder;

/**
 * 确认订单界面的ModelImpl层
 */

public class ConfirmOrderModelImpl {
}
