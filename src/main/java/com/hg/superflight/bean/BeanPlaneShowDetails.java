/*
 * Holds a reply with three text fields for one plane, each returned as-is and null unless
 * assigned.
 */
package com.hg.superflight.bean;

/**
 * Texts of one air-show plane: introduction, features, advantage.
 */
public class BeanPlaneShowDetails {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Has no setters, so the values come only from the reply the object is built from.
     */
    public static class DataBean {
        private String introduction;
        private String features;
        private String advantage;

        public String getIntroduction() {
            return introduction;
        }

        public String getFeatures() {
            return features;
        }

        public String getAdvantage() {
            return advantage;
        }
    }
}
