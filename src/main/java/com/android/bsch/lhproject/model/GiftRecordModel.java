// element of info of phone.php?app=integralGoods&act=integralExchangeList (ApiService.integralExchangeList); shown by GiftRecordAdapter
package com.android.bsch.lhproject.model;

public class GiftRecordModel {
    private String title;
    private String point;
    private String add_time;

    public String getTitle() {
        return title;
    }

    public String getPoint() {
        return point;
    }

    public String getAdd_time() {
        return add_time;
    }
}
