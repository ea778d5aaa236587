/*
 * Looks up entries for a single member. The member id is the only parameter, and it is read from
 * this object's field.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * 商户注册卡券ID列表
 */
public class MerchantVoucherIdListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Api.MerchantVoucherIdListApi;
    }

    private String memberId;

    public MerchantVoucherIdListApi(String memberId) {
        this.memberId = memberId;
    }
}
