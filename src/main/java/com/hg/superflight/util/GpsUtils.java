/*
 * Keeps one process-wide location helper, built on the application context, that reports device
 * position to a single listener. getLngAndLat picks GPS if it is enabled, otherwise network, hands
 * the last known fix to the listener at once, and registers the shared locationListener for
 * updates. That listener forwards each change through mOnLocationListener. removeUpdates stops the
 * updates and drops the listener, undoing what getLngAndLat set up.
 */
package com.hg.superflight.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

/**
 * 系统定位：取最近一次的位置，之后的位置变化也告诉监听者
 */
public class GpsUtils {

    private static GpsUtils instance;

    private final Context mContext;
    private LocationManager locationManager;
    private OnLocationResultListener mOnLocationListener;

    private GpsUtils(Context context) {
        mContext = context;
    }

    public static synchronized GpsUtils getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the singleton does not hold on to an Activity
            // that was passed in.
            instance = new GpsUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 有最近一次的位置时立即（同步）回调 onLocationResult；随后每次位置变化回调 OnLocationChange。
     * 没有可用的定位方式或没有定位权限时不回调
     */
    public void getLngAndLat(OnLocationResultListener onLocationResultListener) {
        // This replaces any earlier listener, so when two callers use the helper only the last one
        // hears updates.
        mOnLocationListener = onLocationResultListener;
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        String provider = null;
        // Only enabled providers are listed, and only GPS or network is ever chosen from them.
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            return;
        }
        try {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && mOnLocationListener != null) {
                mOnLocationListener.onLocationResult(location);
            }
            // 只保留一个位置监听
            locationManager.removeUpdates(locationListener);
            // minTime is 3000 ms and minDistance is 1 m. Passing the main Looper makes callbacks
            // run on the UI thread even when this is called from another thread.
            locationManager.requestLocationUpdates(provider, 3000, 1, locationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            LogUtil.e("GpsUtils", "没有定位权限：" + e.getMessage());
        }
    }

    /**
     * 界面关闭时调用：停止位置更新，放开监听者
     */
    public void removeUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Once the listener is null, a location callback still queued reaches nobody.
        mOnLocationListener = null;
    }

    /**
     * One listener object serves the helper's whole life, which lets removeUpdates find and remove
     * the same registration.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mOnLocationListener != null) {
                mOnLocationListener.OnLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }
}
