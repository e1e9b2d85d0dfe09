// info of phone.php?app=QRCodeGoods&act=orderConfirmData_CNPC (ApiService.OrderConfirmData_CNPC)
package com.android.bsch.lhproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * A confirmation payload that reuses OrderConfirmNewModel.AddrInfo and CompanyInfo for addrs and
 * company_info. Because those types are Serializable, this class can be serialized as well.
 */
public class OrderConfirmNewModel2 implements Serializable {
    private List<GoodsDtl> goodsDtl;
    private List<OrderConfirmNewModel.AddrInfo> addrs;
    private OrderConfirmNewModel.CompanyInfo company_info;
    private String pickup_type;
    private String pay;
    public List<GoodsDtl> getGoodsDtl() { return goodsDtl; }
    public List<OrderConfirmNewModel.AddrInfo> getAddrs() { return addrs; }
    public OrderConfirmNewModel.CompanyInfo getCompany_info() { return company_info; }
    public String getPickup_type() { return pickup_type; }
    public String getPay() { return pay; }
    /**
     * GoodsDtl has getters only and names its image img_url, where OrderConfirmNewModel.Goods uses
     * url, so the two goods types cannot be swapped without mapping fields.
     */
    public static class GoodsDtl implements Serializable {
        private String id;
        private String shop_id;
        private String title;
        private String img_url;
        private String price;
        private String max_discount;
        public String getId() { return id; }
        public String getShop_id() { return shop_id; }
        public String getTitle() { return title; }
        public String getImg_url() { return img_url; }
        public String getPrice() { return price; }
        public String getMax_discount() { return max_discount; }
    }
}
