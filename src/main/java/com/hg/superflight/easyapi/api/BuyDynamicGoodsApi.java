/*
 * Places an order for an item offered in a post, carrying the buyer's name and mobile, the post
 * id, and the delivery area and address.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//宝贝购买
public class BuyDynamicGoodsApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.BuyDynamicGoodsApi;
    }

    private String userName;
    private String mobile;

    private String friendsNewsId;

    private String area;

    private String address;

    /**
     * Five String arguments in a fixed order; area and address are separate values and must not be
     * swapped, since the compiler cannot tell them apart.
     */
    public BuyDynamicGoodsApi(String userName, String mobile, String friendsNewsId,
                              String area, String address) {
        this.userName = userName;
        this.mobile = mobile;
        this.friendsNewsId = friendsNewsId;
        this.area = area;
        this.address = address;
    }
}
