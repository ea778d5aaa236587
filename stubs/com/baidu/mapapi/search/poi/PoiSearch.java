/*
 * Plain stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which asks Baidu's
 * servers and can't run here. No places are known here, so a nearby search is answered (on the
 * main thread) with RESULT_NOT_FOUND and no places. destroy() stops later searches from being
 * answered; one already made is still answered.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult.ERRORNO;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        OnGetPoiSearchResultListener to = listener;
        if (to != null) {
            handler.post(() -> to.onGetPoiResult(new PoiResult(ERRORNO.RESULT_NOT_FOUND, null)));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
