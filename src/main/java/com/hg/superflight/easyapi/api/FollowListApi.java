/*
 * Requests the follow list; it sends no parameters, only the path from Api.FollowListApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * 关注列表
 */

public class FollowListApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.FollowListApi;
    }
}
