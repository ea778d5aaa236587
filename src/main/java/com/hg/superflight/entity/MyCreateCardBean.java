/*
 * Holds one user-made card offer: name, id, conditions, begin and end dates, price, phone number,
 * tips and an int card type, each readable and replaceable through its accessors.
 */
package com.hg.superflight.entity;

/**
 * 我秀我
 */

public class MyCreateCardBean {
	private String Name;
	private String Id;
	private String Conditions;
	private String BeginDate;
	/**
	 * Boxed Double, so it can be null; getPrice returns it as is, and unboxing a null result into
	 * a double throws NullPointerException.
	 */
	private Double Price;
	private String EndDate;
	private String Telephone;
	private String Tips;
	private int CardType;
	
	
	
	/**
	 * The id comes last among the nine arguments although it is declared second. Name, conditions
	 * and beginDate are all Strings and must be given in exactly this order, since nothing checks
	 * them.
	 */
	public MyCreateCardBean(String name, String conditions, String beginDate,
			Double price, String endDate, String telephone, String tips,
			int cardType, String id) {
		Name = name;
		Id = id;
		Conditions = conditions;
		BeginDate = beginDate;
		Price = price;
		EndDate = endDate;
		Telephone = telephone;
		Tips = tips;
		CardType = cardType;
	}
	
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getConditions() {
		return Conditions;
	}
	public void setConditions(String conditions) {
		Conditions = conditions;
	}
	public String getBeginDate() {
		return BeginDate;
	}
	public void setBeginDate(String beginDate) {
		BeginDate = beginDate;
	}
	public Double getPrice() {
		return Price;
	}
	public void setPrice(Double price) {
		Price = price;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public String getTelephone() {
		return Telephone;
	}
	public void setTelephone(String telephone) {
		Telephone = telephone;
	}
	public String getTips() {
		return Tips;
	}
	public void setTips(String tips) {
		Tips = tips;
	}
	public int getCardType() {
		return CardType;
	}
	public void setCardType(int cardType) {
		CardType = cardType;
	}
	
	
}
