/*
 * Publishes an attraction listing with contact details, opening hours, ticket pricing, coordinates
 * and images. Every value is a string, set once in the constructor and sent as a parameter to
 * Api.PostAttractionsApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class PostAttractionsApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.PostAttractionsApi;
    }

    private String name;//景点名称
    private String address;//景点地址
    private String tel;//联系电话
    private String level;//等级
    private String introduce;//简介
    /**
     * The opening and closing times are free text. Nothing here checks that beginDate comes before
     * endDate.
     */
    private String beginDate;//开园时间
    private String endDate;//闭园时间
    private String attention;//提示注意
    private String ticketType;//门票类型
    /**
     * Both ticket prices are strings, so this class does not check that the discounted price is
     * lower than the original one.
     */
    private String ticketOriginalPrice;//门票原价
    private String ticketPrice;//门票优惠价
    /**
     * In this constructor latitude comes before longitude, which is the reverse of the order in
     * GetNearbyGolfBusinessInformationApi.
     */
    private String latitude;//纬度
    private String longitude;//经度
    private String coverUrl;//封面
    /**
     * imageUrls is a single String, so the caller must pack any multiple images into that one
     * value.
     */
    private String imageUrls;//景色

    public PostAttractionsApi(String name, String address, String tel, String level,
                              String introduce, String beginDate, String endDate, String attention, String ticketType,
                              String ticketOriginalPrice, String ticketPrice, String latitude, String longitude, String coverUrl, String imageUrls
    ) {
        this.name = name;
        this.address = address;
        this.tel = tel;
        this.level = level;
        this.introduce = introduce;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.attention = attention;
        this.ticketType = ticketType;
        this.ticketOriginalPrice = ticketOriginalPrice;
        this.ticketPrice = ticketPrice;
        this.latitude = latitude;
        this.longitude = longitude;
        this.coverUrl = coverUrl;
        this.imageUrls = imageUrls;
    }
}
