/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), whose native engine can't run here:
 * the stand-ins need no set-up, so both calls do nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    /** The stand-ins work in bd09ll only. */
    public static void setCoordType(CoordType coordType) {
    }
}
