/*
 * EasyHttp request that sets a new login password; getApi gives the relative path from Api, and
 * the constructor fixes the code and encrypted member data.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * 忘记登录密码后重设：code 为发到手机的验证码，memberJson 为 AES 加密的 {"mobile","password"}
 */
public class ResetPwdApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.ResetPwdApi;
    }

    private String code;
    private String memberJson;

    public ResetPwdApi(String code, String memberJson) {
        this.code = code;
        this.memberJson = memberJson;
    }
}
