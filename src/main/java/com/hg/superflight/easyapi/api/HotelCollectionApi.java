/*
 * Asks for one page of hotel collection entries. The integer page number is the only parameter
 * this object carries.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class HotelCollectionApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.HotelCollectionApi;
    }

  private int pageNo;

    public HotelCollectionApi(int pageNo) {
       this.pageNo=pageNo;
    }
}
