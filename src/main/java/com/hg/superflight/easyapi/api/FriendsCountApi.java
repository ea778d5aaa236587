/*
 * Requests the friends count; it sends no parameters beyond the path returned by getApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class FriendsCountApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.FriendsCountApi;
    }
}
