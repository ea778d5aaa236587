/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map): the map view drawn in a texture;
 * here the same plain surface as MapView.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
