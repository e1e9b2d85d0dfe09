// info of phone.php?app=goods&act=productList (ApiService.getApplicationRecordList)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Wraps the single list of the reply. getList returns null when the key is absent, so check it
 * before iterating.
 */
public class ApplicationRecordModel {
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String add_time;
        private String goods_name;
        /**
         * num and status are ints while the rest are strings, so a non-numeric value for either
         * cannot be read into these fields.
         */
        private int num;
        private String type;
        private String content;
        private int status;
        public String getAdd_time() { return add_time; }
        public String getGoods_name() { return goods_name; }
        public int getNum() { return num; }
        public String getType() { return type; }
        public String getContent() { return content; }
        public int getStatus() { return status; }
    }
}
