// element of info of phone.php?app=oil&act=hikeList (ApiService.hikeList); HikeList = element of info of oil1&act=particularFiltrate (particularFiltrate1)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Groups HikeList products under a name. Each product carries its image, descriptive fields,
 * market and sale prices, several hike fields and goods_id. Two selection values, is_select here
 * and is_sele on each product, can be written but have no getter in either class.
 */
public class HikeOilList {
    private String name;
    private List<HikeList> list;
    /**
     * Written only through setIs_select; nothing in this class reads it back.
     */
    private String is_select;
    public String getName() { return name; }
    public List<HikeList> getList() { return list; }
    public void setIs_select(String is_select) { this.is_select = is_select; }

    public static class HikeList {
        private String image;
        private String name;
        private String type;
        private String viscosity;
        private String market_price;
        private String capacity;
        private String price;
        private String hike_judge;
        private String hike_name;
        private String hike;
        private String goods_id;
        private String hike_id;
        /**
         * Per-product counterpart of is_select, likewise settable but not returned by any getter
         * here.
         */
        private String is_sele;
        public String getImage() { return image; }
        public String getName() { return name; }
        public String getType() { return type; }
        public String getViscosity() { return viscosity; }
        public String getMarket_price() { return market_price; }
        public String getCapacity() { return capacity; }
        public String getPrice() { return price; }
        public String getHike_judge() { return hike_judge; }
        public String getHike_name() { return hike_name; }
        public String getHike() { return hike; }
        public String getGoods_id() { return goods_id; }
        public String getHike_id() { return hike_id; }
        public void setIs_sele(String is_sele) { this.is_sele = is_sele; }
    }
}
