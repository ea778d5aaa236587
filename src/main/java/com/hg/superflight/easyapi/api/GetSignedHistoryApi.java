/*
 * Asks for one page of signed history. The page number and page size are sent as strings, so the
 * caller must format both numbers.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class GetSignedHistoryApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.GetSignedHistoryApi;
    }

    private String pageNo;
    private String pageSize;

    public GetSignedHistoryApi(String pageNo,String pageSize) {
      this.pageNo=pageNo;
      this.pageSize=pageSize;
    }
}
