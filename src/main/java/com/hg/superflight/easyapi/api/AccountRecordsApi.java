/*
 * Requests one page of balance records; pageNo is the only value it carries, and the path comes
 * from Api.AccountRecordsApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//消费余额相关接口
public class AccountRecordsApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AccountRecordsApi;
    }

    private int pageNo;

    public AccountRecordsApi(int pageNo) {
        this.pageNo = pageNo;
    }
}
