/*
 * Describes one entry in a user's spending history. It is a mutable holder of strings for the
 * counterpart's name, the amount, the date and the kinds of consumption and account, plus an int
 * for the counterpart's picture.
 */
package com.hg.superflight.entity;

/**
 * 用户消费记录
 */

public class ConsumptionRecords {
	/**
	 * Not set by the constructor, so it stays 0 until setObjectHeadpic is called.
	 */
	private int ObjectHeadpic; // 对象头像
	private String ObjectName; // String 对象名称
	private String ConsumptionAmount; // String 消费金额
	private String ConsumptionDate; // String 消费日期
	private String ConsumptionType; // String 消费类型
	private String AccountType; // String 账户类型

	/**
	 * The fields start with capital letters, so these bare assignments work only because each
	 * parameter name differs from its field in case. Renaming a parameter to match its field would
	 * make the line assign the parameter to itself and leave the field null.
	 */
	public ConsumptionRecords(String objectName, String consumptionAmount,
			String consumptionDate, String consumptionType, String accountType) {
		ObjectName = objectName;
		ConsumptionAmount = consumptionAmount;
		ConsumptionDate = consumptionDate;
		ConsumptionType = consumptionType;
		AccountType = accountType;
	}

	public int getObjectHeadpic() {
		return ObjectHeadpic;
	}

	public void setObjectHeadpic(int objectHeadpic) {
		ObjectHeadpic = objectHeadpic;
	}

	public String getObjectName() {
		return ObjectName;
	}

	public void setObjectName(String objectName) {
		ObjectName = objectName;
	}

	public String getConsumptionAmount() {
		return ConsumptionAmount;
	}

	public void setConsumptionAmount(String consumptionAmount) {
		ConsumptionAmount = consumptionAmount;
	}

	public String getConsumptionDate() {
		return ConsumptionDate;
	}

	public void setConsumptionDate(String consumptionDate) {
		ConsumptionDate = consumptionDate;
	}

	public String getConsumptionType() {
		return ConsumptionType;
	}

	public void setConsumptionType(String consumptionType) {
		ConsumptionType = consumptionType;
	}

	public String getAccountType() {
		return AccountType;
	}

	public void setAccountType(String accountType) {
		AccountType = accountType;
	}

}
