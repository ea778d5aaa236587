/*
 * Holds one tour order for display: description, date, price, picture, head count, insurance,
 * start place and an int state. The constructor sets every value, and each value has a getter and
 * a setter. Only the state is numeric. Price and head count stay as text, so any sum or numeric
 * sort must parse them first.
 */
package com.hg.superflight.entity;

public class TourOrderBean {
    private String OrderDesc;
    private String OrderDate;
    private String OrderPrice;
    private String OrderPic;
    private String OrderPeopleNum;
    /**
     * Stored as a plain int that cannot be null; callers decide what each number means.
     */
    private  int OrderState;
    private String OrderInsurance;


    public String getStartPlace() {
        return StartPlace;
    }

    public void setStartPlace(String startPlace) {
        StartPlace = startPlace;
    }

    /**
     * Declared between methods; its position does not affect the constructor that assigns it.
     */
    private String StartPlace;

    /**
     * Argument order matters. Seven of the eight arguments are strings, so swapping two still
     * compiles and stores values in the wrong fields.
     */
    public TourOrderBean(String orderDesc, String orderDate, String orderPrice, String orderPic, String orderPeopleNum, int orderState, String orderInsurance, String startPlace) {
        OrderDesc = orderDesc;
        OrderDate = orderDate;
        OrderPrice = orderPrice;
        OrderPic = orderPic;
        OrderPeopleNum = orderPeopleNum;
        OrderState = orderState;
        OrderInsurance = orderInsurance;
        StartPlace = startPlace;
    }

    public String getOrderInsurance() {
        return OrderInsurance;
    }

    public void setOrderInsurance(String orderInsurance) {
        OrderInsurance = orderInsurance;
    }

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int orderState) {
        OrderState = orderState;
    }

    public String getOrderPeopleNum() {
        return OrderPeopleNum;
    }

    public void setOrderPeopleNum(String orderPeopleNum) {
        OrderPeopleNum = orderPeopleNum;
    }

    public String getOrderPic() {
        return OrderPic;
    }

    public void setOrderPic(String orderPic) {
        OrderPic = orderPic;
    }

    public String getOrderDesc() {
        return OrderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        OrderDesc = orderDesc;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getOrderPrice() {
        return OrderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        OrderPrice = orderPrice;
    }
}
