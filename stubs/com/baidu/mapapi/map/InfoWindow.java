/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): a view shown over the map above a
 * position, yOffset pixels down (negative: up) from it.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
