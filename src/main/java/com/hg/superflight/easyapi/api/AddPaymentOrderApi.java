/*
 * Describes a new payment order built from six string values; money is held as text and is never
 * parsed here.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//添加支付订单

public class AddPaymentOrderApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AddPaymentOrderApi;
    }


    private String desc;
    private String money;
    private String orderType;
    private String tradeType;
    private String paySn;
    private String objId;

    /**
     * All six parameters are Strings, so the compiler cannot catch a mix-up; pass them in the
     * order desc, money, orderType, tradeType, paySn, objId.
     */
    public AddPaymentOrderApi(String desc, String money,
                              String orderType, String tradeType, String paySn, String objId) {
        this.desc = desc;
        this.money = money;
        this.orderType = orderType;
        this.tradeType = tradeType;
        this.paySn = paySn;
        this.objId = objId;
    }
}
