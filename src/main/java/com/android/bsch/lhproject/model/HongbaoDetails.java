// info of phone.php?app=hongbao&act=hongbaoDetails1 (ApiService.hongbaoDetails)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Combines left_days, a list of Commodity goods and a Content pair of title and text. This class
 * is not Serializable even though Commodity is, so only the goods elements can be serialized on
 * their own.
 */
public class HongbaoDetails {
    private String left_days;
    private List<Commodity> goods;
    private Content content;
    public String getLeft_days() { return left_days; }
    public List<Commodity> getGoods() { return goods; }
    public Content getContent() { return content; }

    public static class Content {
        private String title;
        private String content;
        public String getTitle() { return title; }
        public String getContent() { return content; }
    }
}
