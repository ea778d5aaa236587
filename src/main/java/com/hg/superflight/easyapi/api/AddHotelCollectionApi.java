/*
 * Adds a hotel to the collection; the hotel is identified by the single id string passed to the
 * constructor.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class AddHotelCollectionApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AddHotelCollectionApi;
    }

    private String id;

    public AddHotelCollectionApi(String id) {
        this.id = id;
    }
}
