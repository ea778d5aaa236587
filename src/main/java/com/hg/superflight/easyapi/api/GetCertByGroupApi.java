/*
 * Lists certifications in one group. The path is Api.GetCertificationApi, and group is the only
 * value carried.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * desc  : 根据认证组别获取认证列表
 */

public class GetCertByGroupApi implements IRequestApi {

    private String group;

    public GetCertByGroupApi(String group) {
        this.group = group;
    }

    @Override
    public String getApi() {
        return Api.GetCertificationApi;
    }
}
