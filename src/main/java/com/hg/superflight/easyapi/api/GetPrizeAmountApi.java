/*
 * A request with no parameters, whose path is a literal string rather than an Api constant.
 */
package com.hg.superflight.easyapi.api;

import com.hjq.http.config.IRequestApi;

public class GetPrizeAmountApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/invited/getCount";
    }

}
