/*
 * Fetches one news item by its integer id, which is the only parameter this object carries.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class NewsByIdApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.NewsByIdApi;
    }

    private int newsId;

    public NewsByIdApi(int newsId) {
        this.newsId = newsId;
    }
}
