/*
 * Sends a single id string to the path in Api.WeChatOrderApi. That id is the only parameter this
 * object carries.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class WeChatOrderApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.WeChatOrderApi;
    }

    private String id;

    public WeChatOrderApi(String id) {
        this.id = id;
    }
}
