/*
 * Sends a single url string to the path in Api.SetBaUrlApi. The value is passed on without any
 * format check here.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class SetBaUrlApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.SetBaUrlApi;
    }

    private String url;

    public SetBaUrlApi(String url) {
        this.url = url;
    }
}
