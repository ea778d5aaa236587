/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): where the map looks. A status from
 * the Builder may leave target or zoom unset; applied, those keep the map's current values.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    /** The screen point of target: the middle of the map view. */
    public final Point targetScreen;
    final float zoom;

    MapStatus(LatLng target, Point targetScreen, float zoom) {
        this.target = target;
        this.targetScreen = targetScreen;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, null, zoom);
        }
    }
}
