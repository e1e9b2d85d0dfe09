// info of phone.php?app=mywallet&act=oilinfo (ApiService.getOilInfo)
package com.android.bsch.lhproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * Bundles a balance, lists of oil entries, cities and cars, and two counters, couponsl and
 * vouchersl. The outer class and all three nested types implement Serializable. The whole graph
 * can be written by Java serialization as long as each list implementation is serializable too.
 */
public class GetOilInfoResult implements Serializable {
    private String balance;
    private List<OilListBean> oilList;
    private List<CityListsBean> cityLists;
    private List<CarListBean> carLists;
    private String couponsl;
    private String vouchersl;
    public String getBalance() { return balance; }
    public List<OilListBean> getOilList() { return oilList; }
    public List<CityListsBean> getCityLists() { return cityLists; }
    public List<CarListBean> getCarLists() { return carLists; }
    public String getCouponsl() { return couponsl; }
    public String getVouchersl() { return vouchersl; }

    /**
     * Each oil entry pairs an id with a name and a price string.
     */
    public static class OilListBean implements Serializable {
        private String name;
        private String price;
        private String id;
        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getId() { return id; }
    }

    /**
     * Per-car balances, subsidy and voucher amounts are all strings. IsCreate is a string as well,
     * so callers compare its text rather than a boolean.
     */
    public static class CarListBean implements Serializable {
        private String licence;
        private String id;
        private String isCreate;
        private String gas_balance;
        private String allSubsidy;
        private String actVoucherSpecial;
        private String actVoucherNormal;
        private String voucherSpecial;
        public String getLicence() { return licence; }
        public String getId() { return id; }
        public String getIsCreate() { return isCreate; }
        public String getGas_balance() { return gas_balance; }
        public String getAllSubsidy() { return allSubsidy; }
        public String getActVoucherSpecial() { return actVoucherSpecial; }
        public String getActVoucherNormal() { return actVoucherNormal; }
        public String getVoucherSpecial() { return voucherSpecial; }
    }

    /**
     * A city entry carries only a name.
     */
    public static class CityListsBean implements Serializable {
        private String name;
        public String getName() { return name; }
    }
}
