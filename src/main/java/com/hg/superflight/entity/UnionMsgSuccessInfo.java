package com.hg.superflight.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * 加入联盟成功的消息列表
 */
public class UnionMsgSuccessInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The JSON form of the reply: the caller keeps a copy parsed back from it.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The message's id.
             */
            private int id;
            private int allianceId;
            private String joinName;
            private String head;
            private String label;

            public int getId() {
                return id;
            }

            public int getAllianceId() {
                return allianceId;
            }

            public String getJoinName() {
                return joinName;
            }

            public String getHead() {
                return head;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
