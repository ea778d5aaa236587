/*
 * A request with no parameters. Only the path from Api.NewsApi identifies it.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class NewsApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.NewsApi;
    }
}
