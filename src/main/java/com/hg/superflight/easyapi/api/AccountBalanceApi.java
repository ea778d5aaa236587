/*
 * Describes the balance request, which sends no parameters; its path comes from
 * Api.AccountBalanceApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//消费余额相关接口
public class AccountBalanceApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AccountBalanceApi;
    }

}
