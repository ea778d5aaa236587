/*
 * Plain stand-in for the Baidu location SDK (com.baidu.location): the options of a
 * LocationClient. The scan span and the address flag change what the stand-in reports; mode,
 * GPS, coordinate type (the set position is bd09ll already) and direction have nothing to act
 * on here.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    /** Under 1000 ms the position is reported once; from 1000 ms on, every span. */
    int scanSpan;
    boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }
}
