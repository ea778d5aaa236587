/*
 * Lists cards or coupons of one type; the type is given by typeId and is stored unchanged.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//根据卡券类型查询卡券
public class CardByTypeApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.CardByTypeApi;
    }
    private String typeId;

    public CardByTypeApi(String typeId) {
        this.typeId = typeId;
    }
}
