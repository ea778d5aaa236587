/*
 * A friend search that sends a single free-text key. This class passes the key through without
 * checking it.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class SearchFriendsApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.SearchFriendsApi;
    }

    private String key;

    public SearchFriendsApi(String key) {
        this.key = key;
    }
}
