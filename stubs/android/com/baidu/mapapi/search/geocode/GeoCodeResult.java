// Stand-in for the Baidu map SDK's GeoCodeResult (com.baidu.mapapi.search.geocode): the answer to
// an address-to-point search. This app never asks one, so the stand-in never makes one; the class
// is there for OnGetGeoCoderResultListener.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    public String getAddress() {
        return null;
    }
}
