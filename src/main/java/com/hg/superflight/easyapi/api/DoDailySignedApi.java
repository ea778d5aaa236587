/*
 * EasyHttp request for the daily sign-in: getApi gives the relative path from Api, and the
 * constructor fixes the coordinates and place text sent with it.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//每日签到
public class DoDailySignedApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.DoDailySignedApi;
    }

    private double latitude;
    private double longitude;
    private String location;

    public DoDailySignedApi(double latitude, double longitude, String location) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
    }
}
