// info of phone.php?app=oil1&act=hikeList (ApiService.hikeList1); OilList = element of info of oil1&act=particularFiltrate (particularFiltrate2)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Describes a shop with its name, Image list, area, address, evaluate, praiseRate and cmobile,
 * plus a list of OilList products. Every member is read-only, and lists stay null when absent.
 */
public class HikeListModel {
    private String shop_name;
    private List<Image> url;
    private String company_area;
    private String company_addr;
    private String evaluate;
    private List<OilList> list;
    private String praiseRate;
    private String cmobile;
    public String getShop_name() { return shop_name; }
    public List<Image> getUrl() { return url; }
    public String getCompany_area() { return company_area; }
    public String getCompany_addr() { return company_addr; }
    public String getEvaluate() { return evaluate; }
    public List<OilList> getList() { return list; }
    public String getPraiseRate() { return praiseRate; }
    public String getCmobile() { return cmobile; }

    /**
     * Each product keeps both market_price and price as strings. Comparing them, for example "120"
     * against "99", requires parsing both first.
     */
    public static class OilList {
        private String title;
        private String market_price;
        private String price;
        private String image;
        public String getTitle() { return title; }
        public String getMarket_price() { return market_price; }
        public String getPrice() { return price; }
        public String getImage() { return image; }
    }
}
