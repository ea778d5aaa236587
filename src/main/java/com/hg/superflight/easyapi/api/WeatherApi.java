/*
 * Queries weather for a city, sending the city and a key as parameters.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

public class WeatherApi implements IRequestApi, IRequestHost {
    @Override
    public String getApi() {
        return Api.WeatherApi;
    }
    /**
     * Because this class implements IRequestHost, the library sends this request to
     * WapConstant.WETHER instead of the app's default host.
     */
    @Override
    public String getHost() {
        return WapConstant.WETHER;
    }
    private String city;
    private String key;
    public WeatherApi(String city,String key) {
        this.city = city;
        this.key=key;
    }
}
