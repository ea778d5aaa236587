/*
 * Response whose data is a plain list of cards rather than a paged rows object; each card has an
 * int id, a numeric price, and conditions and tips as text.
 */
package com.hg.superflight.bean;

import java.util.List;

/**
 * Cards for sale, of one type or created by the member.
 */
public class BeanCardByType {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * Because price is a double, decimal amounts are held as binary approximations.
         */
        private double price;
        private String conditions;
        private String tips;

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getConditions() {
            return conditions;
        }

        public String getTips() {
            return tips;
        }
    }
}
