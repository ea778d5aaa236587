/*
 * Sends one mobile number to the path in Api.SmsStatusApi. The number is a String and is passed on
 * unchecked.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class SmsStatusApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.SmsStatusApi;
    }

    private String mobile;

    public SmsStatusApi(String mobile) {
        this.mobile = mobile;
    }
}
