/*
 * Looks up airports near a position. Distance, level and both coordinates are all held as strings
 * and are not converted here.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class AirportLbsApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AirportLbsApi;
    }

    /**
     * distance	int	937	距离
     * level	string	SJHB	等级
     * latitude	string	31.19728	纬度
     * longitude	string	121.32346	经度
     */

    private String distance;
    private String level;
    private String latitude;
    private String longitude;

    /**
     * Per the field table, coordinates are decimal text such as latitude 31.19728 and longitude
     * 121.32346, and distance is numeric text such as 937.
     */
    public AirportLbsApi(String distance, String level, String latitude, String longitude) {
        this.distance = distance;
        this.level = level;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
