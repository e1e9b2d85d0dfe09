// element of info of phone.php?app=mywallet&act=getWithdrawInfo (ApiService.getWithdrawInfo); shown by GetCashAdapter
package com.android.bsch.lhproject.model;

public class GetCashListResponse {
    private String id;
    private String name;
    private String positive_money;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPositive_money() {
        return positive_money;
    }
}
