package com.hg.superflight.bean;

/**
 * The member's invite prizes: how many were earned and how many can still be claimed.
 */
public class BeanGetSelfPrize {

    private int code;
    private AmountInfo data;

    public int getCode() {
        return code;
    }

    public AmountInfo getData() {
        return data;
    }

    public static class AmountInfo {
        private int count;
        private int canCount;

        public int getCount() {
            return count;
        }

        public int getCanCount() {
            return canCount;
        }
    }
}
