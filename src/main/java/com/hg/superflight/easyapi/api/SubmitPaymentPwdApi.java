/*
 * Sets a payment password from a single value. Unlike the modify and reset requests, it needs
 * neither the old password nor a code.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class SubmitPaymentPwdApi  implements IRequestApi {
    @Override
    public String getApi() {
        return Api.SubmitPaymentPwdApi;
    }

    private String password;

    public SubmitPaymentPwdApi(String password) {
        this.password = password;
    }
}
