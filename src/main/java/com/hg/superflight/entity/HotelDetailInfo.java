/*
 * Holds the reply for one hotel's details: data gives its text fields, a default image and a list
 * of further images.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 酒店详情
 */
public class HotelDetailInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String address;
        private String tel;
        /**
         * A single picture held apart from images; nothing here says whether it also appears in
         * that list.
         */
        private String defaultImage;
        /**
         * Each entry only wraps a url, so showing the pictures means mapping the list to getUrl
         * values; the list may be null.
         */
        private List<ImagesBean> images;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
