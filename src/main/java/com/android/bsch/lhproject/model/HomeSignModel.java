// info of phone.php?app=article&act=whether1 (ApiService.whether)
package com.android.bsch.lhproject.model;

public class HomeSignModel {
    private String num;
    public String getNum() { return num; }
}
