/*
 * Requests the post types; it sends no parameters, and the path comes from Api.DynamicTypingApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class DynamicTypingApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.DynamicTypingApi;
    }
}
