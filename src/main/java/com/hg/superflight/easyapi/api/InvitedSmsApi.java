/*
 * Calls the invitation SMS endpoint, a literal path, and sends the given mobile number and user
 * name as its two parameters.
 */
package com.hg.superflight.easyapi.api;

import com.hjq.http.config.IRequestApi;

public class InvitedSmsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/invited/smsNotice";
    }

    private String mobile;
    private String userName;

    public InvitedSmsApi(String mobile, String userName) {
        this.mobile = mobile;
        this.userName = userName;
    }
}
