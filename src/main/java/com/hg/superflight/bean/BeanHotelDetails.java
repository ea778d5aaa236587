/*
 * Holds one hotel's data with no result code. The cover image is a single string, while the other
 * pictures come as a list of ImagesBean wrappers, each holding one url.
 */
package com.hg.superflight.bean;

import java.util.List;

/**
 * One hotel: name, address, phone, cover image and its pictures.
 */
public class BeanHotelDetails {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String address;
        private String tel;
        private String defaultImage;
        /**
         * Each element wraps one url string, so callers read getUrl on each element. The list
         * itself stays null unless assigned.
         */
        private List<ImagesBean> images;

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
