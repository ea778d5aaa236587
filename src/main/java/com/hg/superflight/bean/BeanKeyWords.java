/*
 * Holds a reply listing keyword entries, each a word and its use-status string.
 */
package com.hg.superflight.bean;

import java.util.List;

/**
 * The member's registered keywords.
 */
public class BeanKeyWords {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String word;
        /**
         * "0" while the keyword may be used.
         */
        private String useStatus;

        public String getWord() {
            return word;
        }

        /**
         * The status is a string, so compare it with "0" using equals rather than parsing it.
         */
        public String getUseStatus() {
            return useStatus;
        }
    }
}
