/*
 * Collects one GoodInfo and five lists, of GoodsCate, BrandList, WorksMole, ButeList and
 * ShopGoodsCate, behind plain getters and setters, with no constructor, so every field starts
 * null.
 */
package com.android.bsch.lhproject.model;

import java.util.List;

public class FuwulistModle {
    private GoodInfo goodInfo;
    private List<GoodsCate> goodsCate;
    private List<BrandList> brandList;
    /**
     * The stationInfo property holds WorksMole elements, so code that reads or sets it must work
     * with that type.
     */
    private List<WorksMole> stationInfo;
    private List<ButeList> buteList;
    private List<ShopGoodsCate> shopGoodsCate;

    public GoodInfo getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(GoodInfo goodInfo) {
        this.goodInfo = goodInfo;
    }

    public List<GoodsCate> getGoodsCate() {
        return goodsCate;
    }

    public void setGoodsCate(List<GoodsCate> goodsCate) {
        this.goodsCate = goodsCate;
    }

    public List<BrandList> getBrandList() {
        return brandList;
    }

    /**
     * The buteList accessors sit between getBrandList and setBrandList. Each getter here returns
     * the stored list itself, so changes made through it affect this object.
     */
    public List<ButeList> getButeList() {
        return buteList;
    }

    public void setButeList(List<ButeList> buteList) {
        this.buteList = buteList;
    }

    public void setBrandList(List<BrandList> brandList) {
        this.brandList = brandList;
    }

    public List<WorksMole> getStationInfo() {
        return stationInfo;
    }

    public void setStationInfo(List<WorksMole> stationInfo) {
        this.stationInfo = stationInfo;
    }

    public List<ShopGoodsCate> getShopGoodsCate() {
        return shopGoodsCate;
    }

    public void setShopGoodsCate(List<ShopGoodsCate> shopGoodsCate) {
        this.shopGoodsCate = shopGoodsCate;
    }
}
