/*
 * Plain stand-in for the Baidu map search SDK (com.baidu.mapapi.search): a place found.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
