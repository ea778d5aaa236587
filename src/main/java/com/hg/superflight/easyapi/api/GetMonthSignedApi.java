/*
 * Requests signed records for one month; the month string is stored unchanged and not parsed.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class GetMonthSignedApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.GetMonthSignedApi;
    }

    private String month;

    public GetMonthSignedApi(String month) {
        this.month = month;
    }
}
