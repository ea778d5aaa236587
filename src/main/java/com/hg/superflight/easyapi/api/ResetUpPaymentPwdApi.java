/*
 * Resets the payment password using a code instead of the old password, unlike
 * ModifyPaymentPwdApi. The constructor takes the code first and then the new password.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class ResetUpPaymentPwdApi  implements IRequestApi {
    @Override
    public String getApi() {
        return Api.ResetUpPaymentPwdApi;
    }

    private String code, newPassword;

    public ResetUpPaymentPwdApi(String code, String newPassword) {
        this.code = code;
        this.newPassword = newPassword;
    }
}
