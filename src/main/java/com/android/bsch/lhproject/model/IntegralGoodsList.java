package com.android.bsch.lhproject.model;

// element of info of phone.php?app=integralGoods&act=integralGoodsList (ApiService.getJifenList)
public class IntegralGoodsList {
}
