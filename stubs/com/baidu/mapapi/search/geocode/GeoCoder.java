/*
 * Plain stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which asks Baidu's
 * servers and can't run here. The one place known is the position of PositionSetting and its
 * city, so the answers (posted to the main thread) come from it alone: a reverse geocode within
 * NEAR metres of it gets the city's address and no places; a geocode naming its city gets that
 * position, as a city-level answer; anything else is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.PositionSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;

public class GeoCoder {

    private static final double NEAR = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        String city = PositionSetting.city().replaceAll("市$", "");
        boolean known = option.city != null && option.city.contains(city)
                || option.address != null && option.address.contains(city);
        GeoCodeResult result = known
                ? new GeoCodeResult(ERRORNO.NO_ERROR, position())
                : new GeoCodeResult(ERRORNO.RESULT_NOT_FOUND, null);
        OnGetGeoCoderResultListener to = listener;
        if (to != null) {
            handler.post(() -> to.onGetGeoCodeResult(result));
        }
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng location = option.location;
        boolean near = location != null && DistanceUtil.getDistance(location, position()) <= NEAR;
        ReverseGeoCodeResult result = near
                ? new ReverseGeoCodeResult(ERRORNO.NO_ERROR, location,
                PositionSetting.province() + PositionSetting.city(), new ArrayList<>())
                : new ReverseGeoCodeResult(ERRORNO.RESULT_NOT_FOUND, location, null, null);
        OnGetGeoCoderResultListener to = listener;
        if (to != null) {
            handler.post(() -> to.onGetReverseGeoCodeResult(result));
        }
        return true;
    }

    /** Releases the listener; answers not yet delivered are dropped. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static LatLng position() {
        return new LatLng(PositionSetting.latitude(), PositionSetting.longitude());
    }
}
