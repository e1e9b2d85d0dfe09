package com.android.bsch.lhproject.model;

import java.util.List;

// info of phone.php?app=user&act=nearGiftList (ApiService.nearGiftList)
public class NearGiftListModel {
    private List<NearGiftListList> rs;
    public List<NearGiftListList> getRs() { return rs; }
    public static class NearGiftListList {
    }
}
