package com.hg.superflight.bean;

/**
 * One news item; richTextEditor is its body as HTML.
 */
public class BeanNewsDetails {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String richTextEditor;

        public String getRichTextEditor() {
            return richTextEditor;
        }
    }
}
