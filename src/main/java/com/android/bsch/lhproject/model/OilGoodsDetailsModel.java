package com.android.bsch.lhproject.model;

public class OilGoodsDetailsModel {
}
