/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): a point of interest printed on the
 * map. The plain surface prints none, so none is ever clicked.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
