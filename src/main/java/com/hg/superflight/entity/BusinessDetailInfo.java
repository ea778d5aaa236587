/*
 * Holds the reply for one business's details: data gives the join record, the member names and
 * heads, and whether the business is in an alliance.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 商家详情
 */
public class BusinessDetailInfo {
    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The business's own fields live in this nested object, so a null join means none of its
         * id, name or introduction is available.
         */
        private JoinBean join;
        /**
         * Names of the members of the business.
         */
        private List<String> names;
        /**
         * Head picture URLs of the members.
         */
        private List<String> heads;
        /**
         * False both when the server says so and when the key is absent.
         */
        private boolean alliance;

        public JoinBean getJoin() {
            return join;
        }

        /**
         * names and heads are separate lists; nothing here ties their lengths or order together,
         * so pairing them by index is an assumption of the caller.
         */
        public List<String> getNames() {
            return names;
        }

        public List<String> getHeads() {
            return heads;
        }

        public boolean isAlliance() {
            return alliance;
        }

        public static class JoinBean {
            private String id;
            private String name;
            private String label;
            private String region;
            private String introduction;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }

            public String getRegion() {
                return region;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
