/*
 * Fetches one page of collected posts, chosen by pageNo; no other filter is carried.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//动态收藏列表
public class DynamicCollectionListApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.DynamicCollectionListApi;
    }

    private int pageNo;

    public DynamicCollectionListApi(int pageNo) {
        this.pageNo = pageNo;
    }
}
