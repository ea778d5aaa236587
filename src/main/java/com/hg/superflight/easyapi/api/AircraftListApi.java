/*
 * Fetches one page of the aircraft list; pageNo is stored unchanged, with no lower bound applied.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class AircraftListApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AircraftListApi;
    }

    private int pageNo;

    public AircraftListApi(int pageNo) {
        this.pageNo = pageNo;
    }
}
