/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map), whose native renderer can't run
 * here: a plain surface holding its BaiduMap, which keeps the markers and overlays; an info
 * window's view is shown on it. Taps go to the map's marker and click listeners, every touch to
 * its touch listener.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** The plain surface has no zoom controls to show. */
    public void showZoomControls(boolean show) {
    }

    Point centre() {
        return new Point(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touch(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                map.tap((int) event.getX(), (int) event.getY());
            }
        }
        return true;
    }
}
