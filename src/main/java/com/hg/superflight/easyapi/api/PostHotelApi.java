/*
 * Publishes a hotel listing with contact details, price, level, an introduction, coordinates and
 * images. All values are strings sent to Api.PostHotelApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class PostHotelApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.PostHotelApi;
    }
    private String name;//酒店名称
    private String address;//酒店地址
    private String tel;//联系电话
    private String price;//酒店价格
    private String level;//等级
    private String introduce;//介绍
    private String latitude;//纬度
    private String longitude;//经度
    private String coverUrl;//封面
    private String imageUrls;//图片

    /**
     * The ten String arguments are assigned by position. Price sits between tel and level, and
     * latitude again comes before longitude.
     */
    public PostHotelApi(String name, String address, String tel,String price,String level,String introduce, String latitude, String longitude, String coverUrl, String imageUrls) {
        this.name = name;
        this.address = address;
        this.tel = tel;
        this.price=price;
        this.level=level;
        this.introduce=introduce;
        this.latitude = latitude;
        this.longitude = longitude;
        this.coverUrl = coverUrl;
        this.imageUrls = imageUrls;
    }
}
