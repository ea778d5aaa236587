/*
 * A request with no parameters. Only the path from Api.OutAppApi identifies it.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class OutAppApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.OutAppApi;
    }
}
