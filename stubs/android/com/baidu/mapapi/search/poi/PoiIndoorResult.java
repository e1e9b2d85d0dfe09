// Stand-in for the Baidu map SDK's PoiIndoorResult (com.baidu.mapapi.search.poi): the answer to an
// indoor search, which this app never asks; there for OnGetPoiSearchResultListener.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
