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
    private Boolean isPay;

    /**
     * This constructor leaves isPay null, so it is not sent and every order is listed.
     */
    public AllOrderApi(int pageNo) {
        this.pageNo = pageNo;
    }

    public AllOrderApi(int pageNo, boolean isPay) {
        this.pageNo = pageNo;
        this.isPay = isPay;
    }
}
