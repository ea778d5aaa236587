package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * 结伴游、旅伴拼车共用订单
 */

public class AllOrderApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AllOrderApi;
    }

    private int pageNo;
    private boolean isPay;

    /**
     * This constructor leaves isPay false, the same as passing false to the other one.
     */
    public AllOrderApi(int pageNo) {
        this.pageNo = pageNo;
    }

    public AllOrderApi(int pageNo, boolean isPay) {
        this.pageNo = pageNo;
        this.isPay = isPay;
    }
}
