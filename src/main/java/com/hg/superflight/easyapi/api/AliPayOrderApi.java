/*
 * Requests Alipay payment data for the order whose id is passed; getApi returns the path from
 * Api.AliPayOrderApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class AliPayOrderApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AliPayOrderApi;
    }

    private String id;

    public AliPayOrderApi(String id) {
        this.id = id;
    }
}
