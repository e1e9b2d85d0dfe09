/*
 * Bundles three lists, of BrandList, GoodsCate and ButeList items. Getters return the stored list
 * itself and setters keep the passed reference, so a change to that list through either side is
 * seen by both. Each list is null until set.
 */
package com.android.bsch.lhproject.model;

import java.util.List;

public class Serviceprovider  {
    private List<BrandList> brandList;
    private List<GoodsCate> goodsCate;

    public List<BrandList> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandList> brandList) {
        this.brandList = brandList;
    }

    public List<GoodsCate> getGoodsCate() {
        return goodsCate;
    }

    public void setGoodsCate(List<GoodsCate> goodsCate) {
        this.goodsCate = goodsCate;
    }

    public List<ButeList> getButeList() {
        return buteList;
    }

    public void setButeList(List<ButeList> buteList) {
        this.buteList = buteList;
    }

    private List<ButeList> buteList;

}
