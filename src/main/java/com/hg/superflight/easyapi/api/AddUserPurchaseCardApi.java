/*
 * Records a user's purchase of a card by sending only the card id; the path comes from
 * Api.AddUserPurchaseCardApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * 用户购买卡券
 */

public class AddUserPurchaseCardApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AddUserPurchaseCardApi;
    }

    private String cardId;

    public AddUserPurchaseCardApi(String cardId) {
        this.cardId = cardId;
    }
}
