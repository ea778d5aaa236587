/*
 * Requests the fans list; it sends no parameters, only the path from Api.FansListApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * 粉丝列表
 */

public class FansListApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.FansListApi;
    }
}
