/*
 * Sends a request with no parameters to the path held in Api.GetLatelySignedApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class GetLatelySignedApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.GetLatelySignedApi;
    }
}
