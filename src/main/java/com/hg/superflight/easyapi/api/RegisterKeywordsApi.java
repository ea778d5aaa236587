/*
 * Registers a word for a period at a price. All three values are strings, so the caller must
 * format the year and price.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * 注册关键词
 */
public class RegisterKeywordsApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.RegisterKeywordsApi;
    }

    private String word;
    private String year;
    private String price;

    public RegisterKeywordsApi(String word, String year, String price) {
        this.word = word;
        this.year = year;
        this.price = price;
    }
}
