// Stand-in for the Baidu map SDK's SearchResult (com.baidu.mapapi.search.core): the outcome code
// every search answer carries.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
