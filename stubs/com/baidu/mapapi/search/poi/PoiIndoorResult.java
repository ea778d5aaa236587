/*
 * Plain stand-in for the Baidu map search SDK (com.baidu.mapapi.search): a kind of answer the
 * stand-in never gives (no detail or indoor search is made).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {

    private PoiIndoorResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
