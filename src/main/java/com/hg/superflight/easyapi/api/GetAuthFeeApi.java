/*
 * Asks for the certification fee for the given authYear and type; both are held as strings and
 * stored unchanged.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * 获取认证费用
 */

public class GetAuthFeeApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.GetAuthFeeApi;
    }
    private String authYear;
    private String type;

    public GetAuthFeeApi(String authYear, String type) {
        this.authYear = authYear;
        this.type = type;
    }
}
