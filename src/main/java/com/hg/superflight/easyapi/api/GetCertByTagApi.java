/*
 * Looks up certification fees by tag; code is the single value carried, and the path is
 * Api.GetCertificationByTagApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * desc  : 根据认证标签获取认证费用
 */
public class GetCertByTagApi implements IRequestApi {

    private String code;

    public GetCertByTagApi(String code) {
        this.code = code;
    }

    @Override
    public String getApi() {
        return Api.GetCertificationByTagApi;
    }

}
