/*
 * Paged response of dynamics: data.rows holds one row per dynamic, with its content, an optional
 * video with its view permission and price, the author, the likes, image paths, comments and
 * optional goods fields. The comments reuse BeanCommentList's comment type. viewPermissions,
 * viewType and the like list have setters, so code can change a loaded row in place. A like can
 * also be built locally with the two-argument constructor of FriendsNewsLikeCustomizesBean.
 */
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
            /**
             * A double, so the same binary rounding applies as to the other prices.
             */
            private double price;
            private MemberBean member;
            /**
             * Null if the response omits it; the setter swaps in a whole new list.
             */
            private List<FriendsNewsLikeCustomizesBean> friendsNewsLikeCustomizes;
            /**
             * Paths of the images (after the server's address), the comments, and the goods
             * when isShop is 1.
             */
            private List<String> urls;
            /**
             * Same element type as BeanCommentList's entries, so one comment adapter can serve
             * both.
             */
            private List<BeanCommentList.DataBean.CommentsListBean> commentsList;
            /**
             * An int flag rather than a boolean; shopName, shopPrice and shopImageUrl below are
             * the goods fields it refers to.
             */
            private int isShop;
            private String shopName;
            private double shopPrice;
            private String shopImageUrl;
            private String digitalRmbUrl;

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

            public void setFriendsNewsLikeCustomizes(List<FriendsNewsLikeCustomizesBean> friendsNewsLikeCustomizes) {
                // Stores the given list itself, not a copy, so later changes to the caller's list
                // also show in this row.
                this.friendsNewsLikeCustomizes = friendsNewsLikeCustomizes;
            }

            public List<String> getUrls() {
                return urls;
            }

            public List<BeanCommentList.DataBean.CommentsListBean> getCommentsList() {
                return commentsList;
            }

            public int getIsShop() {
                return isShop;
            }

            public String getShopName() {
                return shopName;
            }

            public double getShopPrice() {
                return shopPrice;
            }

            public String getShopImageUrl() {
                return shopImageUrl;
            }

            public String getDigitalRmbUrl() {
                return digitalRmbUrl;
            }

            /**
             * The author.
             */
            public static class MemberBean {
                private String id;
                private String headPic;
                private String userName;

                public String getId() {
                    return id;
                }

                public String getHeadPic() {
                    return headPic;
                }

                public String getUserName() {
                    return userName;
                }
            }

            /**
             * One like, with the member who gave it.
             */
            public static class FriendsNewsLikeCustomizesBean {
                private MemberBeanX member;

                /**
                 * Leaves member null, so getMember returns null for a like that was neither
                 * deserialized nor built with the two-argument constructor.
                 */
                public FriendsNewsLikeCustomizesBean() {
                }

                /**
                 * A like by the member with this avatar and name.
                 */
                public FriendsNewsLikeCustomizesBean(String headPic, String userName) {
                    // Creates a new MemberBeanX and writes its private fields directly. An
                    // enclosing class may access a nested class's private fields, and MemberBeanX
                    // has no setters.
                    member = new MemberBeanX();
                    member.headPic = headPic;
                    member.userName = userName;
                }

                public MemberBeanX getMember() {
                    return member;
                }

                /**
                 * Separate from MemberBean above: it carries only avatar and name, with no id, so
                 * a like cannot be matched to a member id.
                 */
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
