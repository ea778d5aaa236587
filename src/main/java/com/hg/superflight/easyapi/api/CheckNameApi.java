/*
 * Submits a real-name entry made of authType and authName. Both are plain strings and nothing is
 * checked locally before the request.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * 实名校验
 */

public class CheckNameApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.CheckNameApi;
    }


    private String authType;
    private String authName;

    public CheckNameApi(String authType, String authName) {
        this.authType = authType;
        this.authName = authName;
    }
}
