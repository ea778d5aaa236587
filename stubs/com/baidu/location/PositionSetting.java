/*
 * Plain stand-in for the Baidu location SDK (com.baidu.location), which needs the device's
 * radios and its native code and can't run here. Not a class of the SDK: it holds the one
 * position every Baidu stand-in answers from, taken from the system properties
 * superflight.latitude / superflight.longitude (bd09ll) and superflight.province /
 * superflight.city; unset, a fixed inland position in 四川省成都市.
 */
package com.baidu.location;

public final class PositionSetting {

    private PositionSetting() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty("superflight.latitude", "30.5728"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("superflight.longitude", "104.0668"));
    }

    public static String province() {
        return System.getProperty("superflight.province", "四川省");
    }

    public static String city() {
        return System.getProperty("superflight.city", "成都市");
    }
}
