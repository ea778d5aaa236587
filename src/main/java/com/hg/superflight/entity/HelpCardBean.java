/*
 * Holds a rescue card's end date and rescue code, both set by the constructor and changeable
 * through setters.
 */
package com.hg.superflight.entity;

/**
 * 求助卡
 */

public class HelpCardBean {
	private String endDate;
	private String rescueCode;
	private String userCardNo;
	private String userName;
	
	/**
	 * Only endDate and rescueCode are filled here; userCardNo and userName stay null.
	 */
	public HelpCardBean(String endDate, String rescueCode) {
		this.endDate = endDate;
		this.rescueCode = rescueCode;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getRescueCode() {
		return rescueCode;
	}

	public void setRescueCode(String rescueCode) {
		this.rescueCode = rescueCode;
	}
}
