// reply of phone.php?app=cart&act=reduction (ApiService.reduceGoods)
package com.android.bsch.lhproject.model;

public class ReduceGoodsResponse {
}
