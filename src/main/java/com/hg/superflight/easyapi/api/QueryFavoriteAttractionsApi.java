/*
 * Asks for one page of favorite attractions. The integer page number is the only parameter this
 * object carries.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class QueryFavoriteAttractionsApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.QueryFavoriteAttractionsApi;
    }

 private int pageNo;
    public QueryFavoriteAttractionsApi(int pageNo) {
     this.pageNo=pageNo;
    }
}
