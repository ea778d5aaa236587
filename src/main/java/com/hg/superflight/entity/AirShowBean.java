/*
 * Holds one air-show listing, a plane with its details, prices and seller, as a plain mutable
 * holder: the constructor fills every field and each field then has a getter and a setter. Prices,
 * seats, range, speed and times are all kept as strings. No numeric parsing or checking happens
 * here, so any formatting is left to whoever sets or reads them.
 */
package com.hg.superflight.entity;

/**
 * 航展
 */

public class AirShowBean {
	/**
	 * The only numeric field; the string fields may hold null, since neither the constructor nor
	 * any setter checks its argument.
	 */
	private int id;
	private String planeName; // String 飞机名称
	private String planeType; // String 飞机型号
	private String planeFineness; // String 飞机净空
	private String planeImage; // String 飞机图片
	private String planeIntroduction; // String 飞机介绍
	private String planeTime; // String 飞机初始时间
	/**
	 * Kept as text like experiencePrice and earnestMoney, so any comparison or sum of these
	 * amounts needs parsing first.
	 */
	private String price; // String 原价
	private String seats; // String 飞机座位数
	private String flyingRange; // String 飞行范围
	private String speed; // String 飞机速度
	private String business; // String 商家名称
	private String originPlace; // String 出发地
	
	/**
	 * Declared before earnestMoney, but the constructor takes these two in the opposite order.
	 */
	private String experiencePrice; // String 体验费用
	private String earnestMoney; // String 定金
	
	
	/**
	 * Takes all fifteen values by position, and the last two are earnestMoney then
	 * experiencePrice, the reverse of the field order. Both are Strings, so swapping them at a
	 * call site still compiles and silently exchanges the deposit and the experience fee.
	 */
	public AirShowBean(int id, String planeName, String planeType,
			String planeFineness, String planeImage, String planeIntroduction,
			String planeTime, String price, String seats, String flyingRange,
			String speed, String business, String originPlace,
			String earnestMoney, String experiencePrice) {
		this.id = id;
		this.planeName = planeName;
		this.planeType = planeType;
		this.planeFineness = planeFineness;
		this.planeImage = planeImage;
		this.planeIntroduction = planeIntroduction;
		this.planeTime = planeTime;
		this.price = price;
		this.seats = seats;
		this.flyingRange = flyingRange;
		this.speed = speed;
		this.business = business;
		this.originPlace = originPlace;
		this.earnestMoney = earnestMoney;
		this.experiencePrice = experiencePrice;
	}

	public String getPlaneName() {
		return planeName;
	}

	public void setPlaneName(String planeName) {
		this.planeName = planeName;
	}

	public String getPlaneImage() {
		return planeImage;
	}

	public String getEarnestMoney() {
		return earnestMoney;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setEarnestMoney(String earnestMoney) {
		this.earnestMoney = earnestMoney;
	}

	public void setPlaneImage(String planeImage) {
		this.planeImage = planeImage;
	}

	public String getPlaneIntroduction() {
		return planeIntroduction;
	}

	public void setPlaneIntroduction(String planeIntroduction) {
		this.planeIntroduction = planeIntroduction;
	}

	public String getExperiencePrice() {
		return experiencePrice;
	}

	public void setExperiencePrice(String experiencePrice) {
		this.experiencePrice = experiencePrice;
	}

	public String getPlaneTime() {
		return planeTime;
	}

	public String getPlaneType() {
		return planeType;
	}

	public void setPlaneType(String planeType) {
		this.planeType = planeType;
	}

	public String getPlaneFineness() {
		return planeFineness;
	}

	public void setPlaneFineness(String planeFineness) {
		this.planeFineness = planeFineness;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSeats() {
		return seats;
	}

	public void setSeats(String seats) {
		this.seats = seats;
	}

	public String getFlyingRange() {
		return flyingRange;
	}

	public void setFlyingRange(String flyingRange) {
		this.flyingRange = flyingRange;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getBusiness() {
		return business;
	}

	public void setBusiness(String business) {
		this.business = business;
	}

	public String getOriginPlace() {
		return originPlace;
	}

	public void setOriginPlace(String originPlace) {
		this.originPlace = originPlace;
	}

	public void setPlaneTime(String planeTime) {
		this.planeTime = planeTime;
	}
	
}
