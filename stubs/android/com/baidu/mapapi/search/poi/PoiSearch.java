// Stand-in for the Baidu map SDK's PoiSearch (com.baidu.mapapi.search.poi), which no registry
// serves: a city search answers with the places of the stand-in's place table whose name or
// address contains the keyword (RESULT_NOT_FOUND when none), later on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        List<PoiInfo> found = PlaceTable.find(option.city, option.keyword);
        int from = Math.max(0, option.pageNum - 1) * option.pageCapacity;
        if (from < found.size()) {
            result.pois.addAll(found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        PlaceTable.later(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }
}
