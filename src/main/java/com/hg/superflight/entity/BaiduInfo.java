/*
 * Carries one aircraft's map position, with latitude and longitude as doubles, along with its
 * type, number, data and image as strings, through getters and setters. It is Serializable so it
 * can be written and read with Java serialization.
 */
package com.hg.superflight.entity;

import java.io.Serializable;

/**
 * Without an explicit serialVersionUID the runtime derives one from the class shape, so adding or
 * removing a field stops older serialized copies from reading back.
 */
@SuppressWarnings("serial")
public class BaiduInfo implements Serializable {

	private double latitude;
	private double longitude;
	private String airtype;
	private String airnumber;
	private String airdata;
	private String airimg;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getAirtype() {
		return airtype;
	}

	public void setAirtype(String airtype) {
		this.airtype = airtype;
	}

	public String getAirnumber() {
		return airnumber;
	}

	public void setAirnumber(String airnumber) {
		this.airnumber = airnumber;
	}

	public String getAirdata() {
		return airdata;
	}

	public void setAirdata(String airdata) {
		this.airdata = airdata;
	}

	public String getAirimg() {
		return airimg;
	}

	public void setAirimg(String airimg) {
		this.airimg = airimg;
	}

}
