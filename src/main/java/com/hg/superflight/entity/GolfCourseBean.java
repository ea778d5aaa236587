/*
 * Describes one golf course for display, with a name, a distance as text, an address and a Baidu
 * map LatLng coordinate.
 */
package com.hg.superflight.entity;

import com.baidu.mapapi.model.LatLng;

/**
 * 高尔夫球场
 */

public class GolfCourseBean {
	/**
	 * The fields are public as well as having getters and setters, so other code may change them
	 * directly without going through the setters.
	 */
	public String mGolfCourseName;
	public String mGolfCourseDistance;
	public LatLng mGolfCourseLocation; // 经纬度
	public String mGolfCourseAddress;

	/**
	 * The argument order is name, distance, address, location, which differs from the order the
	 * fields are declared in. The three strings can be swapped at a call site without any compile
	 * error.
	 */
	public GolfCourseBean(String golfCourseName, String golfCourseDistance,
			String golfCourseAddress, LatLng golfCourseLocation) {
		mGolfCourseName = golfCourseName;
		mGolfCourseDistance = golfCourseDistance;
		mGolfCourseAddress = golfCourseAddress;
		mGolfCourseLocation = golfCourseLocation;
	}

	public String getGolfCourseName() {
		return mGolfCourseName;
	}

	public void setGolfCourseName(String golfCourseName) {
		mGolfCourseName = golfCourseName;
	}

	public String getGolfCourseDistance() {
		return mGolfCourseDistance;
	}

	public void setGolfCourseDistance(String golfCourseDistance) {
		mGolfCourseDistance = golfCourseDistance;
	}

	public String getGolfCourseAddress() {
		return mGolfCourseAddress;
	}

	public void setGolfCourseAddress(String golfCourseAddress) {
		mGolfCourseAddress = golfCourseAddress;
	}

	public LatLng getGolfCourseLocation() {
		return mGolfCourseLocation;
	}

	public void setGolfCourseLocation(LatLng golfCourseLocation) {
		mGolfCourseLocation = golfCourseLocation;
	}
}
