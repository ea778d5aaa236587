/*
 * Asks to add a friend identified by a mobile number; the number is kept as given, with no
 * validation.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//添加朋友
public class AddFriendApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AddFriendApi;
    }

    private String mobile;

    public AddFriendApi(String mobile) {
        this.mobile = mobile;
    }
}
