/*
 * Lists insurance options from a reply: data holds one SafeData per option with its id, title,
 * firm name, logo and price. The price stays the text it arrived as, so any sum or comparison must
 * parse it first.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 保险种类列表
 */
public class SafeType {
    private List<SafeData> data;

    public List<SafeData> getData() {
        return data;
    }

    public static class SafeData {
        private int id;
        private String title;
        private String firmName;
        private String logo;
        private String price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getFirmName() {
            return firmName;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }
    }
}
