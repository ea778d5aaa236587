/*
 * Carries the fields for creating a card or coupon. Every value, including price and the dates, is
 * kept as a String exactly as passed, with no parsing or checks.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//添加卡券
public class AddCardApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AddCardApi;
    }

    private String name;
    private String conditions;
    private String beginDate;
    private String endDate;
    private String telephone;
    private String tips;
    private String price;
    private String cardType;

    /**
     * The arguments must follow the field order. Swapping beginDate and endDate, or price and
     * cardType, still compiles because every parameter is a String.
     */
    public AddCardApi(String name, String conditions, String beginDate,
                      String endDate, String telephone, String tips, String price, String cardType) {
        this.name = name;
        this.conditions = conditions;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.telephone = telephone;
        this.tips = tips;
        this.price = price;
        this.cardType = cardType;
    }
}
