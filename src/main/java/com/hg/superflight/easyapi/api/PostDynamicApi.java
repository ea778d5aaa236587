/*
 * Publishes a dynamic post carrying text, media URLs, display dimensions and optional download and
 * shop-window details. Every value is set once by the constructor and sent as a parameter to
 * Api.PostDynamicApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class PostDynamicApi implements IRequestApi {

    @Override
    public String getApi() {
        return Api.PostDynamicApi;
    }

    /*
     * content 内容
     * position 位置
     * urls 图片地址
     * websiteLink 网站链接
     * height 高
     * width 宽
     * isDownload 是否允许下载
     * downloadPrice 视频下载的价格
     * isShop 是否加入橱窗
     * shopName 商品名称
     * shopImageUrl 展示图片
     * shopPrice 商品价格
     * productDetail 商品详情
     */
    private String content;
    private String position;
    private String urls;
    /**
     * viewType, price, keyWord and digitalRmbUrl are passed through as the caller gives them.
     * Nothing here interprets these values.
     */
    private String viewType;
    private String price;
    private String websiteLink;
    private String keyWord;
    /**
     * The dimensions are plain ints with no unit or bounds check, so passing 0 sends 0.
     */
    private int height;
    private int width;
    /**
     * isDownload and isShop are int flags rather than booleans, so the caller must supply the
     * numeric values the server expects.
     */
    private int isDownload;
    private String downloadPrice;
    private int isShop;
    private String shopName;
    private String shopImageUrl;
    private String shopPrice;
    private String digitalRmbUrl;
    private String productDetail;

    /**
     * The constructor takes seventeen positional arguments that mix String and int. Neighbouring
     * Strings such as shopName, shopImageUrl and shopPrice could be swapped without a compile
     * error.
     */
    public PostDynamicApi(String content, String position, String urls, String
            viewType, String price, String websiteLink, String keyWord, int height, int
                                  width, int isDownload, String downloadPrice,
                          int isShop, String shopName, String shopImageUrl, String shopPrice, String digitalRmbUrl, String productDetail) {
        this.content = content;
        this.position = position;
        this.urls = urls;
        this.viewType = viewType;
        this.price = price;
        this.websiteLink = websiteLink;
        this.keyWord = keyWord;
        this.height = height;
        this.width = width;
        this.isDownload = isDownload;
        this.downloadPrice = downloadPrice;
        this.isShop = isShop;
        this.shopName = shopName;
        this.shopImageUrl = shopImageUrl;
        this.shopPrice = shopPrice;
        this.digitalRmbUrl = digitalRmbUrl;
        this.productDetail = productDetail;

    }
}
