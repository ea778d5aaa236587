/*
 * A request with no parameters. Only the path from Api.InsuranceListApi identifies it, since the
 * object has no fields to send.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class InsuranceListApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.InsuranceListApi;
    }
}
