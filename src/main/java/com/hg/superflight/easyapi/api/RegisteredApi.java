/*
 * A registration request that combines a code, a user name and a member record serialized to JSON,
 * the same JSON-string form that LoginApi sends.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class RegisteredApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.RegisteredApi;
    }

    private String code;
    private String userName;
    private String memberJson;

    public RegisteredApi(String code, String userName, String memberJson) {
        this.code = code;
        this.userName = userName;
        this.memberJson = memberJson;
    }
}
