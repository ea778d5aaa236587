/*
 * Pages through alliance news or introduction items: type selects the list and pageNo selects the
 * page, and both are ints.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//联盟列表/简介列表
public class AllianceNewsListApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AllianceNewsListApi;
    }

    private int pageNo;

    private int type;

    public AllianceNewsListApi(int pageNo, int type) {
        this.pageNo = pageNo;
        this.type = type;
    }
}
