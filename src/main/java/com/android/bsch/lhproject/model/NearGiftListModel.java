// info of phone.php?app=user&act=nearGiftList (ApiService.nearGiftList)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Wraps the list rs of id and name pairs. rs is null when never assigned, so callers check it
 * before iterating.
 */
public class NearGiftListModel {
    private List<NearGiftListList> rs;
    public List<NearGiftListList> getRs() { return rs; }
    public static class NearGiftListList {
        private String id;
        private String name;
        public String getId() { return id; }
        public String getName() { return name; }
    }
}
