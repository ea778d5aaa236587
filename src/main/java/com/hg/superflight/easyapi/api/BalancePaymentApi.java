/*
 * Pays an order from the account balance: id names the order, and payPassword is held as a plain
 * String in this object.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class BalancePaymentApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.BalancePaymentApi;
    }

    private String id;
    private String payPassword;

    public BalancePaymentApi(String id, String payPassword) {
        this.id = id;
        this.payPassword = payPassword;
    }
}
