// Stand-in for the Baidu map SDK's PoiCitySearchOption (com.baidu.mapapi.search.poi): a keyword
// search in a city, one page of results.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageCapacity = 10;
    int pageNum;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int capacity) {
        pageCapacity = capacity;
        return this;
    }

    /** Pages are counted from 1 here; 0 also gives the first page. */
    public PoiCitySearchOption pageNum(int num) {
        pageNum = num;
        return this;
    }
}
