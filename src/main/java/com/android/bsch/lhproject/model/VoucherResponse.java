// info of phone.php?app=mywallet&act=voucherList, gasVoucherList, invaliDvoucherList; ListBean is the info of act=voucherInfo
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Only wraps list. getList returns the stored list itself, which can be null when unset, so guard
 * before looping.
 */
public class VoucherResponse {
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }
    /**
     * ListBean holds fourteen read-only strings. Its references car_id, gas_id and img_id are text
     * and are not resolved to objects here.
     */
    public static class ListBean {
        private String id;
        private String car_id;
        private String gas_id;
        private String type;
        private String tag;
        private String sign;
        /**
         * status and act_status are two separate strings, and neither is derived from the other,
         * so code that decides what to show must check each one.
         */
        private String status;
        private String act_status;
        private String licence;
        private String material_code;
        private String num;
        private String add_time;
        private String vouch_gifprom;
        private String img_id;
        public String getId() { return id; }
        public String getCar_id() { return car_id; }
        public String getGas_id() { return gas_id; }
        public String getType() { return type; }
        public String getTag() { return tag; }
        public String getSign() { return sign; }
        public String getStatus() { return status; }
        public String getAct_status() { return act_status; }
        public String getLicence() { return licence; }
        public String getMaterial_code() { return material_code; }
        public String getNum() { return num; }
        public String getAdd_time() { return add_time; }
        public String getVouch_gifprom() { return vouch_gifprom; }
        public String getImg_id() { return img_id; }
    }
}
