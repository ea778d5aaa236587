/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): turns positions into points of the
 * map view and back, in the Web Mercator projection, the map's target in the middle of the view,
 * at 2^(18 - zoom) metres a pixel.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private static final double R = 6378137.0;

    private final LatLng target;
    private final Point centre;
    private final double pixelsPerMetre;

    Projection(LatLng target, float zoom, Point centre) {
        this.target = target;
        this.centre = centre;
        this.pixelsPerMetre = Math.pow(2, zoom - 18);
    }

    public Point toScreenLocation(LatLng latLng) {
        double dx = (x(latLng.longitude) - x(target.longitude)) * pixelsPerMetre;
        double dy = (y(latLng.latitude) - y(target.latitude)) * pixelsPerMetre;
        return new Point((int) Math.round(centre.x + dx), (int) Math.round(centre.y - dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = x(target.longitude) + (point.x - centre.x) / pixelsPerMetre;
        double y = y(target.latitude) - (point.y - centre.y) / pixelsPerMetre;
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(y / R)) - Math.PI / 2),
                Math.toDegrees(x / R));
    }

    private static double x(double longitude) {
        return R * Math.toRadians(longitude);
    }

    private static double y(double latitude) {
        return R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
