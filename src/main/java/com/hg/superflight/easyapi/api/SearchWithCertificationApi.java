/*
 * A certification-filtered search that sends one free-text key, in the same single-key form that
 * SearchFriendsApi uses.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class SearchWithCertificationApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.SearchWithCertificationApi;
    }

private String key;

    public SearchWithCertificationApi(String key) {
     this.key=key;
    }
}
