/*
 * Fetches one page of hotels around a position given as latitude and longitude strings, optionally
 * filtered by hotel name.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//获取酒店列表
public class GetHotelApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.GetHotelApi;
    }

    private int pageNo;
    private String latitude;
    private String longitude;
    /**
     * 搜索的酒店名，空时不筛选
     */
    private String query;

    /**
     * As the field note says, an empty query means no name filter. The constructor stores every
     * value unchanged.
     */
    public GetHotelApi(int pageNo, String latitude, String longitude, String query) {
        this.pageNo = pageNo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.query = query;
    }
}
