package com.android.bsch.lhproject.model;

//订单详情页面进页面返回用到事件
public class OrderDetailsEvent {
}
