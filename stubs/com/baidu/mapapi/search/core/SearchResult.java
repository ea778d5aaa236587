/*
 * Plain stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which asks Baidu's
 * servers and can't run here: a search answer and its error code.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }
}
