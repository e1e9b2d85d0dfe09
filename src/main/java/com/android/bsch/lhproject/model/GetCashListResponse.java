// element of info of phone.php?app=mywallet&act=getWithdrawInfo (ApiService.getWithdrawInfo); shown by GetCashAdapter
package com.android.bsch.lhproject.model;

public class GetCashListResponse {

}
