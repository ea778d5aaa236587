/*
 * Changes the payment password by sending the old and new values together. Both are Strings, so
 * swapping them in the constructor would still compile.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class ModifyPaymentPwdApi  implements IRequestApi {
    @Override
    public String getApi() {
        return Api.ModifyPaymentPwdApi;
    }
    private String oldPassword;
    private String newPassword;

    public ModifyPaymentPwdApi(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
