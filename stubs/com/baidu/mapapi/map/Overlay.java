/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): a thing drawn on the map, kept by
 * its BaiduMap until removed.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {

    final int zIndex;
    private Bundle extraInfo;
    /** The map holding this overlay; null once removed. */
    BaiduMap map;

    Overlay(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
