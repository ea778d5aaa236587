/*
 * A request with no parameters to the invitation list path, which is given as a literal string.
 */
package com.hg.superflight.easyapi.api;

import com.hjq.http.config.IRequestApi;

public class GetRankingListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/invited/getList";
    }
}
