/*
 * Asks for one page of merchants. Unlike the integer page numbers in other requests here, this
 * page number is a String, so callers convert it first.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class MerchantListApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.MerchantListApi;
    }
    private String pageNo;

    public MerchantListApi(String pageNo) {
        this.pageNo = pageNo;
    }
}
