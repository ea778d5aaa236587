package com.hg.superflight.bean;

/**
 * The newest app version: versionCode as text, url relative to the server's base URL.
 */
public class BeanApkInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versionCode;
        private String url;

        public String getVersionCode() {
            return versionCode;
        }

        public String getUrl() {
            return url;
        }
    }
}
