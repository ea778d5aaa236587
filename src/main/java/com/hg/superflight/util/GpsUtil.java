/*
 * Sends the user to the system location settings; NEW_TASK lets this start from a context that is
 * not an Activity, such as the application.
 */
package com.hg.superflight.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * GPS 设置
 */
public class GpsUtil {

    /**
     * 打开系统的位置信息设置，由用户开启 GPS
     */
    public static void openGPS(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
