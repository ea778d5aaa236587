/*
 * Subscribes to the user given by follower; the value is stored exactly as passed.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * 订阅粉丝
 */

public class AttentionApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AttentionApi;
    }

    private String follower;

    public AttentionApi(String follower) {
        this.follower = follower;
    }
}
