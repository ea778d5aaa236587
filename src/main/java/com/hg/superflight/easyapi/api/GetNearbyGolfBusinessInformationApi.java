/*
 * Sends a paged keyword search for nearby golf businesses. The HTTP library takes the path from
 * Api.GetNearbyGolfBusinessInformationApi and reads this object's fields as the request
 * parameters.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class GetNearbyGolfBusinessInformationApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.GetNearbyGolfBusinessInformationApi;
    }

    private int pageNo;
    /**
     * The coordinates are passed through as strings, with no parsing or range check. Note that
     * longitude comes before latitude here.
     */
    private String longitude;
    private String latitude;
    private String keyWord;

    public GetNearbyGolfBusinessInformationApi(int pageNo, String longitude, String latitude,String keyWord) {
        this.pageNo = pageNo;
        this.longitude = longitude;
        this.latitude = latitude;
        this.keyWord=keyWord;
    }
}
