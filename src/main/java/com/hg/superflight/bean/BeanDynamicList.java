package com.hg.superflight.bean;

import java.util.List;

/**
 * A page of dynamics (posts and videos).
 */
public class BeanDynamicList {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One dynamic. viewPermissions "0" marks a paid video, "1" one the member may watch.
         */
        public static class RowsBean {
            private String id;
            private String content;
            private String videoUrl;
            private String viewPermissions;
            private int viewType;
            private double price;
            private MemberBean member;
            private List<FriendsNewsLikeCustomizesBean> friendsNewsLikeCustomizes;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getViewPermissions() {
                return viewPermissions;
            }

            public void setViewPermissions(String viewPermissions) {
                this.viewPermissions = viewPermissions;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public double getPrice() {
                return price;
            }

            public MemberBean getMember() {
                return member;
            }

            public List<FriendsNewsLikeCustomizesBean> getFriendsNewsLikeCustomizes() {
                return friendsNewsLikeCustomizes;
            }

            /**
             * The author.
             */
            public static class MemberBean {
                private String id;

                public String getId() {
                    return id;
                }
            }

            /**
             * One like, with the member who gave it.
             */
            public static class FriendsNewsLikeCustomizesBean {
                private MemberBeanX member;

                public MemberBeanX getMember() {
                    return member;
                }

                public static class MemberBeanX {
                    private String headPic;
                    private String userName;

                    public String getHeadPic() {
                        return headPic;
                    }

                    public String getUserName() {
                        return userName;
                    }
                }
            }
        }
    }
}
