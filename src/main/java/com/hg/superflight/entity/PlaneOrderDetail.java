/*
 * Nested holder classes, declared without any fields or methods.
 */
package com.hg.superflight.entity;

/**
 * 机票订单详情
 */
public class PlaneOrderDetail {

    public static class DataBean {

        public static class AirtiecketsBean {
        }
    }
}
