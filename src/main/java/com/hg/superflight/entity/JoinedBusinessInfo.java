/*
 * Holds the list of joined businesses, each row with its id, running member, name and address, and
 * can turn itself back into JSON.
 */
package com.hg.superflight.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * 加盟商家列表
 */
public class JoinedBusinessInfo {
    /**
     * code and status are two separate outcome fields; nothing here ties one to the other.
     */
    private int code;
    private boolean status;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The JSON form of the reply: the caller parses its copy back from it.
     */
    @Override
    public String toString() {
        // A new Gson is made on each call and walks the whole object, so the nested rows appear in
        // the text; with default settings, null fields are left out.
        return new Gson().toJson(this);
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String id;
            /**
             * The member who runs the business.
             */
            private String memberId;
            private String name;
            private String address;

            public String getId() {
                return id;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
