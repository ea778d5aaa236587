/*
 * Holds a notification list parsed by Gson: a code, then data as a list of entries, each with a
 * title, an image and an introduction, all kept as strings.
 */
package com.hg.superflight.bean;

import java.util.List;

/**
 * A page of system notifications.
 */
public class BeanSystemNotification {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String image;
        private String introduction;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
