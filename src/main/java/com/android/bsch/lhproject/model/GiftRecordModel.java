// element of info of phone.php?app=integralGoods&act=integralExchangeList (ApiService.integralExchangeList); shown by GiftRecordAdapter
package com.android.bsch.lhproject.model;

public class GiftRecordModel {

}
