/*
 * Plain stand-in for the Baidu location SDK (com.baidu.location): one reported position. The
 * address parts are there only when the client's options asked for them.
 */
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;

    BDLocation(double latitude, double longitude, String province, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres: the position is set, not measured. */
    public float getRadius() {
        return 0f;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return city == null ? null : province + city;
    }
}
