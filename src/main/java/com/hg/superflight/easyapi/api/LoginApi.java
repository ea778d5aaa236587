/*
 * A login request that carries a member record already serialized to a JSON string, plus an
 * integer type code chosen by the caller.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class LoginApi  implements IRequestApi {
    @Override
    public String getApi() {
        return Api.LoginApi;
    }

    private String memberJson;
    private int type;


    public LoginApi(String memberJson, int type) {
      this.memberJson=memberJson;
      this.type=type;
    }
}
