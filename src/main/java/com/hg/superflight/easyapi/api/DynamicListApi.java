/*
 * Pages through posts by area or same city; the endpoint itself depends on the type string.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//区域/同城
public class DynamicListApi implements IRequestApi {
    @Override
    public String getApi() {
        // The path is computed by Api.getDynamicList from the stored type, not taken from a
        // constant.
        return Api.getDynamicList(type);
    }

    private int pageNo;

    private String type;

    public DynamicListApi(int pageNo, String type) {
        this.pageNo = pageNo;
        this.type = type;
    }
}
