// Stand-in for the Baidu map SDK's PoiDetailResult (com.baidu.mapapi.search.poi): the answer to a
// place-detail search, which this app never asks; there for OnGetPoiSearchResultListener.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
