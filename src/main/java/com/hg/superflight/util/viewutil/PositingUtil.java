/*
 * Builds the Baidu location client settings: GPS on, high-accuracy mode, bd09ll coordinates, a
 * request every 5000 ms, and address and device direction in each result.
 */
package com.hg.superflight.util.viewutil;

import com.baidu.location.LocationClientOption;

/**
 * 百度定位参数
 */
public class PositingUtil {

    /**
     * 高精度、百度经纬度坐标、每 5 秒定位一次、带地址和方向
     */
    public static LocationClientOption setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        // 打开GPS
        option.setOpenGps(true);
        // 设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置返回经纬度坐标类型为百度经纬度坐标
        option.setCoorType("bd09ll");
        // 设置发起定位请求的间隔时间为5000ms
        option.setScanSpan(5000);
        // 需要地址信息
        option.setIsNeedAddress(true);
        // 需要设备方向结果
        option.setNeedDeviceDirect(true);
        return option;
    }
}
