/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): a circle on the map, radius in
 * metres.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

final class Circle extends Overlay {

    final LatLng center;
    final int radius;
    final int fillColor;
    final Stroke stroke;

    Circle(LatLng center, int radius, int fillColor, Stroke stroke) {
        super(0);
        this.center = center;
        this.radius = radius;
        this.fillColor = fillColor;
        this.stroke = stroke;
    }
}
