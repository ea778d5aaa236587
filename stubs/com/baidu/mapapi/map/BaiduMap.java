/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi.map), whose native renderer can't run
 * here: the map of a MapView, keeping its type, status, location data, overlays, info window and
 * listeners. It starts over the position of PositionSetting at zoom 12. A status change is
 * applied at once (no animation) and told to the status listener; a tap on the view goes to the
 * marker under it, else to the map click listener.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.location.PositionSetting;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final MapView view;
    private int mapType;
    private LatLng target = new LatLng(PositionSetting.latitude(), PositionSetting.longitude());
    private float zoom = 12;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    final List<Overlay> overlays = new ArrayList<>();
    private InfoWindow infoWindow;
    private OnMapClickListener onMapClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapTouchListener onMapTouchListener;

    BaiduMap(MapView view) {
        this.view = view;
        setMapType(MAP_TYPE_NORMAL);
    }

    /** The plain surface shows the type by its colour. */
    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.setBackgroundColor(mapType == MAP_TYPE_SATELLITE ? 0xFF3B5323 : 0xFFF1EEE8);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * Only stored: this stub draws no location layer, unlike the Baidu SDK, which shows this
     * position on the map while the layer is enabled.
     */
    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, view.centre(), zoom);
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        OnMapStatusChangeListener listener = onMapStatusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(getMapStatus());
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        placeInfoWindow();
        if (listener != null) {
            MapStatus status = getMapStatus();
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view.centre());
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.remove();
        }
        hideInfoWindow();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        hideInfoWindow();
        this.infoWindow = infoWindow;
        view.addView(infoWindow.view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    /** Centres the info window's view above its position, moved by its y offset. */
    private void placeInfoWindow() {
        if (infoWindow == null) {
            return;
        }
        View window = infoWindow.view;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        window.measure(unspecified, unspecified);
        Point point = getProjection().toScreenLocation(infoWindow.position);
        window.setTranslationX(point.x - window.getMeasuredWidth() / 2f);
        window.setTranslationY(point.y + infoWindow.yOffset - window.getMeasuredHeight());
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    /**
     * Only passes the touch on: in this stub no drag or pinch moves or zooms the map, unlike the
     * Baidu SDK, whose gestures change the status and tell the status listener.
     */
    void touch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }

    void tap(int x, int y) {
        Marker marker = markerAt(x, y);
        if (marker != null) {
            if (onMarkerClickListener != null) {
                onMarkerClickListener.onMarkerClick(marker);
            }
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(getProjection().fromScreenLocation(new Point(x, y)));
        }
    }

    /**
     * The topmost marker whose icon covers the point; an icon stands centred on top of its
     * position.
     */
    private Marker markerAt(int x, int y) {
        Projection projection = getProjection();
        Marker hit = null;
        for (Overlay overlay : overlays) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            if (marker.icon == null || marker.getPosition() == null
                    || (hit != null && hit.zIndex > marker.zIndex)) {
                continue;
            }
            Drawable icon = view.getContext().getDrawable(marker.icon.resourceId);
            Point point = projection.toScreenLocation(marker.getPosition());
            int half = icon.getIntrinsicWidth() / 2;
            if (x >= point.x - half && x <= point.x + half
                    && y >= point.y - icon.getIntrinsicHeight() && y <= point.y) {
                hit = marker;
            }
        }
        return hit;
    }
}
